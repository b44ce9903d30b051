/*
 * Implements the activity-level component for RoutingActivity and BaseAppActivity, created by
 * ActivityRetainedComponent's builder with the singleton and retained components as parents. It
 * injects the activity's ThemeAppModel from the singleton component, gives Hilt's view model
 * factory the set of injectable view model keys, and builds fragment components that point back to
 * it. Fragment components delegate their view model factory to this class, so the activity and its
 * fragments use one key set. No state is kept beyond the two parent references.
 */
package app.di;

import com.android.messenger.color.app.activities.RoutingActivity;
import com.android.messenger.color.app.activities.RoutingActivity_GeneratedInjector;
import com.android.messenger.color.app.activities.RoutingActivity_MembersInjector;
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel;
import com.android.messenger.color.core.ui.base.BaseAppActivity;
import com.android.messenger.color.core.ui.base.BaseAppActivity_GeneratedInjector;
import com.google.common.collect.ImmutableSet;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;
import enums.ViewModelFactoryProvider;

public final class RoutingActivityComponent implements RoutingActivity_GeneratedInjector,
    BaseAppActivity_GeneratedInjector, FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent {
  public final SingletonComponent singletonComponent;

  /**
   * The parent retained component, despite the field name; it is passed along with the singleton
   * component to the builder made in viewModelFactory().
   */
  public final ActivityRetainedComponent activityComponent;

  /**
   * Alias of this, captured by the anonymous fragment builder as the parent of every fragment
   * component.
   */
  public final RoutingActivityComponent component = this;

  public RoutingActivityComponent(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  // Keys of the injectable view models, paired with the factory that builds them
  public final ViewModelFactoryProvider viewModelFactory() {
    // Builds a new provider object on every call. The 28 keys must match, one for one, the keys of
    // ViewModelComponent.getHiltViewModelMap(), which lists the same names in the same order.
    // Hilt's view model factory compares a requested class name with this set, so a name missing
    // here is not created through Hilt, and a name present here but absent from the map has no
    // provider to build it.
    return new ViewModelFactoryProvider(15, ImmutableSet.<String>of("com.android.messenger.color.features.setting.appearance.AppearanceViewModel", "com.android.messenger.color.features.custom_theme.background.BackgroundChatViewModel", "com.android.messenger.color.features.custom_theme.background.BackgroundHomeViewModel", "com.android.messenger.color.features.custom_theme.bubble_chat.BubbleChatViewModel", "com.android.messenger.color.features.font.ChooseFontViewModel", "com.android.messenger.color.features.custom_theme.color_text.ColorTextViewModel", "com.android.messenger.color.features.contact.ContactViewModel", "com.android.messenger.color.features.conversation.ConversationViewModel", "com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeViewModel", "com.android.messenger.color.features.custom_theme.edit_theme.EditThemeViewModel", "com.android.messenger.color.core.base_simple.activities.FontAppModel", "com.android.messenger.color.features.home.HomeViewModel", "com.android.messenger.color.features.language.LanguageViewModel", "com.android.messenger.color.features.more.MoreViewModel", "com.android.messenger.color.features.my_theme.MyThemeViewModel", "com.android.messenger.color.features.explore.NewThemeExploreViewModel", "com.android.messenger.color.features.private_messages.PrivateMessagesViewModel", "com.android.messenger.color.app.models.RoutingViewModel", "com.android.messenger.color.features.started.started_theme.StartChooseThemeViewModel", "com.android.messenger.color.features.sticker_detail.StickerDetailViewModel", "com.android.messenger.color.features.sticker.StickerViewModel", "com.android.messenger.color.core.base_simple.activities.ThemeAppModel", "com.android.messenger.color.features.theme.ThemeExploreListViewModel", "com.android.messenger.color.features.theme.ThemeExploreViewModel", "com.android.messenger.color.features.theme.preview_download.ThemePreviewViewModel", "com.android.messenger.color.features.thread.ThreadAdsViewModel", "com.android.messenger.color.features.thread.ThreadViewModel", "com.android.messenger.color.features.webview.WebViewViewModel"), new ViewModelFactoryProvider(16, singletonComponent, activityComponent));
  }

  /**
   * The view model factory Hilt's DefaultViewModelFactories builds for this activity and its
   * fragments, from the keys and builder of viewModelFactory().
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Calls viewModelFactory() once and reads both keys and builder from that one object, so the
    // pair stays consistent; each call of this method creates a fresh InternalFactoryFactory.
    ViewModelFactoryProvider viewModelFactory = viewModelFactory();
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelFactory.getKeys(), viewModelFactory.getBuilder());
  }

  @Override
  public final void injectRoutingActivity(RoutingActivity activity) {
    // ThemeAppModel comes from the singleton component's DoubleCheck provider, so every
    // RoutingActivity receives the same instance for as long as that singleton component lives.
    RoutingActivity_MembersInjector.injectThemeAppModel(activity, ((ThemeAppModel) singletonComponent.themeAppModelProvider.get()));
  }

  /**
   * Hilt calls this for BaseAppActivity instances, and the body sets nothing on them.
   */
  @Override
  public final void injectBaseAppActivity(BaseAppActivity activity) {
  }

  /**
   * Builds the fragment-level component for one fragment hosted by this activity.
   */
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      private Fragment fragment;

      @Override
      public FragmentComponentBuilder fragment(Fragment fragmentParam) {
        this.fragment = Preconditions.checkNotNull(fragmentParam);
        return this;
      }

      @Override
      public BaseAppFragmentComponent build() {
        // Throws with this message when fragment() was not called first; the fragment is only
        // checked, and the new component receives the singleton component and this activity
        // component.
        Preconditions.checkNotNull(fragment, "fragment must be set");
        return new BaseAppFragmentComponent(singletonComponent, component);
      }
    };
  }
}
