/*
 * Implements the per-view-model component that Hilt's view model factory asks for the map of view
 * model providers. It is created with the singleton component, a retained component and the
 * SavedStateHandle of one view model, and it builds 26 ViewModelFactory providers, each tagged
 * with an id from 0 to 25 and given both the singleton component and this component.
 * getHiltViewModelMap then binds class names to those factories and routes FontAppModel and
 * ThemeAppModel to singleton providers instead. The class names here must match the key set in
 * RoutingActivityComponent.viewModelFactory().
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponent implements ViewModelFactoriesEntryPoint, GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent {
  /**
   * Passed to every factory and read directly for the FontAppModel and ThemeAppModel providers,
   * whose cached instances are therefore shared by all view model components.
   */
  public final SingletonComponent singletonComponent;

  /**
   * The handle of the one view model this component serves; each ViewModelFactory receives this
   * component, so the handle is reachable from them.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Fields factoryProvider through factoryProvider25 carry ids 0 to 25 in order, and the id is the
   * only constructor argument that differs between them.
   */
  public final ViewModelFactory factoryProvider;

  public final ViewModelFactory factoryProvider1;

  public final ViewModelFactory factoryProvider2;

  public final ViewModelFactory factoryProvider3;

  public final ViewModelFactory factoryProvider4;

  public final ViewModelFactory factoryProvider5;

  public final ViewModelFactory factoryProvider6;

  public final ViewModelFactory factoryProvider7;

  public final ViewModelFactory factoryProvider8;

  public final ViewModelFactory factoryProvider9;

  public final ViewModelFactory factoryProvider10;

  public final ViewModelFactory factoryProvider11;

  public final ViewModelFactory factoryProvider12;

  public final ViewModelFactory factoryProvider13;

  public final ViewModelFactory factoryProvider14;

  public final ViewModelFactory factoryProvider15;

  public final ViewModelFactory factoryProvider16;

  public final ViewModelFactory factoryProvider17;

  public final ViewModelFactory factoryProvider18;

  public final ViewModelFactory factoryProvider19;

  public final ViewModelFactory factoryProvider20;

  public final ViewModelFactory factoryProvider21;

  public final ViewModelFactory factoryProvider22;

  public final ViewModelFactory factoryProvider23;

  public final ViewModelFactory factoryProvider24;

  public final ViewModelFactory factoryProvider25;

  public ViewModelComponent(SingletonComponent singletonComponentParam,
      ActivityRetainedComponent activityRetainedComponentParam,
      SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponentParam;
    this.savedStateHandle = savedStateHandleParam;
    // Factories receive this while the constructor is still running; singletonComponent and
    // savedStateHandle are already assigned above, but later factory fields are not yet set, so
    // nothing may read them during construction.
    this.factoryProvider = new ViewModelFactory(singletonComponentParam, this, 0);
    this.factoryProvider1 = new ViewModelFactory(singletonComponentParam, this, 1);
    this.factoryProvider2 = new ViewModelFactory(singletonComponentParam, this, 2);
    this.factoryProvider3 = new ViewModelFactory(singletonComponentParam, this, 3);
    this.factoryProvider4 = new ViewModelFactory(singletonComponentParam, this, 4);
    this.factoryProvider5 = new ViewModelFactory(singletonComponentParam, this, 5);
    this.factoryProvider6 = new ViewModelFactory(singletonComponentParam, this, 6);
    this.factoryProvider7 = new ViewModelFactory(singletonComponentParam, this, 7);
    this.factoryProvider8 = new ViewModelFactory(singletonComponentParam, this, 8);
    this.factoryProvider9 = new ViewModelFactory(singletonComponentParam, this, 9);
    this.factoryProvider10 = new ViewModelFactory(singletonComponentParam, this, 10);
    this.factoryProvider11 = new ViewModelFactory(singletonComponentParam, this, 11);
    this.factoryProvider12 = new ViewModelFactory(singletonComponentParam, this, 12);
    this.factoryProvider13 = new ViewModelFactory(singletonComponentParam, this, 13);
    this.factoryProvider14 = new ViewModelFactory(singletonComponentParam, this, 14);
    this.factoryProvider15 = new ViewModelFactory(singletonComponentParam, this, 15);
    this.factoryProvider16 = new ViewModelFactory(singletonComponentParam, this, 16);
    this.factoryProvider17 = new ViewModelFactory(singletonComponentParam, this, 17);
    this.factoryProvider18 = new ViewModelFactory(singletonComponentParam, this, 18);
    this.factoryProvider19 = new ViewModelFactory(singletonComponentParam, this, 19);
    this.factoryProvider20 = new ViewModelFactory(singletonComponentParam, this, 20);
    this.factoryProvider21 = new ViewModelFactory(singletonComponentParam, this, 21);
    this.factoryProvider22 = new ViewModelFactory(singletonComponentParam, this, 22);
    this.factoryProvider23 = new ViewModelFactory(singletonComponentParam, this, 23);
    this.factoryProvider24 = new ViewModelFactory(singletonComponentParam, this, 24);
    this.factoryProvider25 = new ViewModelFactory(singletonComponentParam, this, 25);
  }

  /**
   * View model class name to its provider, 28 entries: the 26 factories of this component in id
   * order, plus FontAppModel and ThemeAppModel from the singleton component.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on each call, but its values are the same provider fields. Factory ids
    // skip the two singleton entries: HomeViewModel is the twelfth key yet maps to id 10, because
    // FontAppModel at position eleven uses the singleton provider, and ThemeExploreListViewModel,
    // the twenty-third key, maps to id 20 after ThemeAppModel takes position twenty-two. The
    // expected size of 28 only presizes the builder. buildOrThrow throws IllegalArgumentException
    // on a repeated key, so a name added twice fails the first time the map is requested. The
    // unchecked casts rely on each provider yielding a ViewModel subclass.
    return (Map) ImmutableMap.<String, Provider>builderWithExpectedSize(28)
        .put("com.android.messenger.color.features.setting.appearance.AppearanceViewModel", (Provider) factoryProvider)
        .put("com.android.messenger.color.features.custom_theme.background.BackgroundChatViewModel", (Provider) factoryProvider1)
        .put("com.android.messenger.color.features.custom_theme.background.BackgroundHomeViewModel", (Provider) factoryProvider2)
        .put("com.android.messenger.color.features.custom_theme.bubble_chat.BubbleChatViewModel", (Provider) factoryProvider3)
        .put("com.android.messenger.color.features.font.ChooseFontViewModel", (Provider) factoryProvider4)
        .put("com.android.messenger.color.features.custom_theme.color_text.ColorTextViewModel", (Provider) factoryProvider5)
        .put("com.android.messenger.color.features.contact.ContactViewModel", (Provider) factoryProvider6)
        .put("com.android.messenger.color.features.conversation.ConversationViewModel", (Provider) factoryProvider7)
        .put("com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeViewModel", (Provider) factoryProvider8)
        .put("com.android.messenger.color.features.custom_theme.edit_theme.EditThemeViewModel", (Provider) factoryProvider9)
        .put("com.android.messenger.color.core.base_simple.activities.FontAppModel", (Provider) singletonComponent.fontAppModelProvider)
        .put("com.android.messenger.color.features.home.HomeViewModel", (Provider) factoryProvider10)
        .put("com.android.messenger.color.features.language.LanguageViewModel", (Provider) factoryProvider11)
        .put("com.android.messenger.color.features.more.MoreViewModel", (Provider) factoryProvider12)
        .put("com.android.messenger.color.features.my_theme.MyThemeViewModel", (Provider) factoryProvider13)
        .put("com.android.messenger.color.features.explore.NewThemeExploreViewModel", (Provider) factoryProvider14)
        .put("com.android.messenger.color.features.private_messages.PrivateMessagesViewModel", (Provider) factoryProvider15)
        .put("com.android.messenger.color.app.models.RoutingViewModel", (Provider) factoryProvider16)
        .put("com.android.messenger.color.features.started.started_theme.StartChooseThemeViewModel", (Provider) factoryProvider17)
        .put("com.android.messenger.color.features.sticker_detail.StickerDetailViewModel", (Provider) factoryProvider18)
        .put("com.android.messenger.color.features.sticker.StickerViewModel", (Provider) factoryProvider19)
        .put("com.android.messenger.color.core.base_simple.activities.ThemeAppModel", (Provider) singletonComponent.themeAppModelProvider)
        .put("com.android.messenger.color.features.theme.ThemeExploreListViewModel", (Provider) factoryProvider20)
        .put("com.android.messenger.color.features.theme.ThemeExploreViewModel", (Provider) factoryProvider21)
        .put("com.android.messenger.color.features.theme.preview_download.ThemePreviewViewModel", (Provider) factoryProvider22)
        .put("com.android.messenger.color.features.thread.ThreadAdsViewModel", (Provider) factoryProvider23)
        .put("com.android.messenger.color.features.thread.ThreadViewModel", (Provider) factoryProvider24)
        .put("com.android.messenger.color.features.webview.WebViewViewModel", (Provider) factoryProvider25)
        .buildOrThrow();
  }
}
