package app.di;

import app.attachments.AttachmentsInjector;
import app.billing.BillingInjector;
import app.listeners.ChooseFontComponent;
import app.colour.ColourInjector;
import app.contacts.ContactsInjector;
import app.contacts.ContactsListener;
import app.conversation.ConversationEventListener;
import app.conversation.ConversationListener;
import app.coupon.CouponInjector;
import app.diff.DiffInjector;
import app.diff.DiffListener;
import app.editsupport.EditSupportInjector;
import app.fontsize.FontSizeComponent;
import app.fonttext.FontTextComponent;
import app.gallery.GalleryInjector;
import app.history.HistoryInjector;
import app.home.navigation.HomeComponent;
import app.home.HomeListener;
import app.home.navigation.ResendBottomSheetComponent;
import app.language.LanguageSettingsListener;
import app.more.MoreInjector;
import app.permission.PermissionInjector;
import app.photoargs.PhotoArgsInjector;
import app.photoargs.PhotoArgsListener;
import app.profile.ProfileInjector;
import app.purchase.PurchaseInjector;
import app.rating.RatingInjector;
import app.search.SearchInjector;
import app.settings.SettingsInjector;
import app.settings.SettingsListener;
import app.sticker.StickerInjector;
import app.stickerlist.StickerListInjector;
import app.soltabex.SoltaBexInjector;
import app.stickersearch.StickerSearchInjector;
import app.theme.ThemeFragmentInjector;
import app.theme.ThemeListener;
import app.theme.preview.PreviewDownloadListener;
import app.theme.preview.PreviewInjector;
import app.theme.preview.PreviewListener;
import app.theme.preview.PreviewNavigator;
import app.theme2.Theme2Injector;
import app.theme2.Theme2Listener;
import app.themeui.ThemeUiListener;
import app.ui.lists.NewThemeExploreComponent;
import app.viewmodel.ViewModelListener;

import com.android.messenger.color.core.ui.base.BaseAppFragment;
import com.android.messenger.color.core.ui.base.BaseAppFragment_GeneratedInjector;

import components.ManagedComponent;

/**
 * A single class implements every fragment's injector and listener interface. A new fragment needs
 * its interface added here to be injectable through this component.
 */
public final class BaseAppFragmentComponent implements BaseAppFragment_GeneratedInjector,
    ContactsInjector, ContactsListener, ConversationListener, ConversationEventListener,
    DiffInjector, DiffListener, GalleryInjector, ColourInjector, ThemeFragmentInjector, ThemeListener,
    EditSupportInjector, PhotoArgsInjector, PhotoArgsListener, NewThemeExploreComponent,
    ChooseFontComponent, FontSizeComponent, FontTextComponent, HomeComponent,
    ResendBottomSheetComponent, HomeListener, SettingsInjector, SettingsListener, LanguageSettingsListener,
    MoreInjector, ThemeUiListener, PermissionInjector, ProfileInjector, PurchaseInjector,
    CouponInjector, BillingInjector, RatingInjector, SearchInjector, SoltaBexInjector,
    StickerSearchInjector, StickerInjector, StickerListInjector, Theme2Injector, Theme2Listener,
    PreviewInjector, PreviewListener, PreviewDownloadListener, PreviewNavigator, AttachmentsInjector,
    HistoryInjector, ViewModelListener, ManagedComponent {
  public final SingletonComponent singletonComponent;

  /**
   * The parent must be a RoutingActivityComponent rather than any activity component, so fragments
   * built this way reach activity bindings only through it.
   */
  public final RoutingActivityComponent activityComponent;

  public BaseAppFragmentComponent(SingletonComponent singletonComponentParam,
      RoutingActivityComponent activityComponentParam) {
    this.singletonComponent = singletonComponentParam;
    this.activityComponent = activityComponentParam;
  }

  @Override
  public final void injectBaseAppFragment(BaseAppFragment fragment) {
  }
}
