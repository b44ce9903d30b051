/*
 * Builds view models for a ViewModelProvider, switching on the kind fixed at construction. params
 * must match that kind: a component builder for kind 0, a Context for kind 1 and an array of
 * DeferredValue otherwise, or create throws ClassCastException. For kind 0, each create call makes
 * a new scope component, rebuilds the class-name map of providers and takes the view model from
 * it, then hooks a fresh RetainedLifecycle to the model's clearing. Kind 1 reaches the app
 * component through the application, and the third mode picks the first initializer whose key
 * equals the requested class.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.components.EntryPointLookup
import app.components.ViewModelComponentBuilder
import app.context.AppContexts
import app.di.AppComponent
import app.di.RetainedComponent
import app.di.ViewModelScopeComponent
import app.extras.DeferredValue
import app.inject.Provider2
import app.retained.RetainedComponentBuilderEntryPoint
import app.retained.RetainedComponentViewModel
import com.google.common.collect.ImmutableMap
import java.io.Closeable

/**
 * Kind 0 creates view models from the view model component's provider map,
 * kind 1 creates the holder of the retained component,
 * any other kind uses the given initializers.
 */
class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Its runtime type depends on kind, and create casts it without checking.
     */
    private val params: Any?
    private val kind: Int

    constructor(params: Any?, kind: Int) : super() {
        this.kind = kind
        this.params = params
    }

    /**
     * Any kind other than 0 and 1 would select the same initializer lookup.
     */
    constructor(vararg keys: DeferredValue) : this(keys, 2)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (kind) {
        0 -> {
            // A new lifecycle is made for each created model, and the closeable added below
            // dispatches its clearing.
            val lifecycle = RetainedLifecycle()
            // Reads the saved state from the extras, so the extras must carry the keys the
            // lifecycle library needs for this; otherwise createSavedStateHandle throws.
            val savedStateHandle = extras.createSavedStateHandle()
            val builder = params as ViewModelComponentBuilder
            val component = ViewModelScopeComponent(builder.appComponent, builder.retainedComponent, savedStateHandle)
            // The lookup result is cast back to ViewModelScopeComponent, so it must return that
            // type.
            val viewModelComponent =
                EntryPointLookup.get(ViewModelMapsEntryPoint::class.java, component) as ViewModelScopeComponent
            // Keys are fully qualified class names compared with modelClass.name. Moving or
            // renaming a listed class without changing its key here makes the lookup miss and
            // create throw. The builder rejects duplicate keys when build is called. Two entries
            // come from the app component rather than the scope component, and both the map and
            // the scope component are rebuilt on every call.
            val viewModelMap = ImmutableMap.builderWithExpectedSize<String, Provider2<*>>(28)
                .put("com.android.messenger.color.features.setting.appearance.AppearanceViewModel", viewModelComponent.appearanceViewModel)
                .put("com.android.messenger.color.features.custom_theme.background.BackgroundChatViewModel", viewModelComponent.backgroundChatViewModel)
                .put("com.android.messenger.color.features.custom_theme.background.BackgroundHomeViewModel", viewModelComponent.backgroundHomeViewModel)
                .put("com.android.messenger.color.features.custom_theme.bubble_chat.BubbleChatViewModel", viewModelComponent.bubbleChatViewModel)
                .put("com.android.messenger.color.features.font.ChooseFontViewModel", viewModelComponent.chooseFontViewModel)
                .put("com.android.messenger.color.features.custom_theme.color_text.ColorTextViewModel", viewModelComponent.colorTextViewModel)
                .put("com.android.messenger.color.features.contact.ContactViewModel", viewModelComponent.contactViewModel)
                .put("com.android.messenger.color.features.conversation.ConversationViewModel", viewModelComponent.conversationViewModel)
                .put("com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeViewModel", viewModelComponent.editPreviewThemeViewModel)
                .put("com.android.messenger.color.features.custom_theme.edit_theme.EditThemeViewModel", viewModelComponent.editThemeViewModel)
                .put("com.android.messenger.color.core.base_simple.activities.FontAppModel", viewModelComponent.appComponent.fontAppModel)
                .put("com.android.messenger.color.features.home.HomeViewModel", viewModelComponent.homeViewModel)
                .put("com.android.messenger.color.features.language.LanguageViewModel", viewModelComponent.languageViewModel)
                .put("com.android.messenger.color.features.more.MoreViewModel", viewModelComponent.moreViewModel)
                .put("com.android.messenger.color.features.my_theme.MyThemeViewModel", viewModelComponent.myThemeViewModel)
                .put("com.android.messenger.color.features.explore.NewThemeExploreViewModel", viewModelComponent.newThemeExploreViewModel)
                .put("com.android.messenger.color.features.private_messages.PrivateMessagesViewModel", viewModelComponent.privateMessagesViewModel)
                .put("com.android.messenger.color.app.models.RoutingViewModel", viewModelComponent.routingViewModel)
                .put("com.android.messenger.color.features.started.started_theme.StartChooseThemeViewModel", viewModelComponent.startChooseThemeViewModel)
                .put("com.android.messenger.color.features.sticker_detail.StickerDetailViewModel", viewModelComponent.stickerDetailViewModel)
                .put("com.android.messenger.color.features.sticker.StickerViewModel", viewModelComponent.stickerviewModel)
                .put("com.android.messenger.color.core.base_simple.activities.ThemeAppModel", viewModelComponent.appComponent.themeAppModel)
                .put("com.android.messenger.color.features.theme.ThemeExploreListViewModel", viewModelComponent.themeExploreListViewModel)
                .put("com.android.messenger.color.features.theme.ThemeExploreViewModel", viewModelComponent.themeExploreViewModel)
                .put("com.android.messenger.color.features.theme.preview_download.ThemePreviewViewModel", viewModelComponent.themePreviewViewModel)
                .put("com.android.messenger.color.features.thread.ThreadAdsViewModel", viewModelComponent.threadAdsViewModel)
                .put("com.android.messenger.color.features.thread.ThreadViewModel", viewModelComponent.threadViewModel)
                .put("com.android.messenger.color.features.webview.WebViewViewModel", viewModelComponent.webViewViewModel)
                .build()
            // Null for any class not in the map, which makes the provider check below throw.
            val provider = viewModelMap[modelClass.name]
            // Null when the extras carry no callback under this key.
            val creationCallback = extras[ViewModelFactoryKeys.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
            EntryPointLookup.get(ViewModelMapsEntryPoint::class.java, component)
            val assistedFactory: Any? = ImmutableMap.of<String, Any>()[modelClass.name]
            val viewModel: ViewModel
            if (assistedFactory == null) {
                // A supplied callback is rejected before the provider is checked, so even a listed
                // class throws when a callback is passed.
                if (creationCallback != null) {
                    throw IllegalStateException(
                        "Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel."
                    )
                }
                if (provider == null) {
                    throw IllegalStateException(
                        "Expected the @HiltViewModel-annotated class " + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                    )
                }
                // Each call asks the provider anew; whether that returns a fresh instance depends
                // on the provider.
                viewModel = provider.get() as ViewModel
            } else {
                if (provider != null) {
                    throw AssertionError(
                        "Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                    )
                }
                if (creationCallback == null) {
                    throw IllegalStateException(
                        "Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras."
                    )
                }
                viewModel = creationCallback(assistedFactory) as ViewModel
            }
            // addCloseable runs the closeable when the view model is cleared, so the lifecycle's
            // clear callbacks fire at that point.
            viewModel.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
            // Unchecked cast: a provider returning another class fails where the caller uses the
            // result.
            viewModel as T
        }

        1 -> {
            // Only the application context of the passed context is used below, and the lookup
            // result is cast to AppComponent before its appComponent is read.
            val context = params as Context
            val appComponent = (EntryPointLookup.get(
                RetainedComponentBuilderEntryPoint::class.java,
                AppContexts.getApplication(context.applicationContext)
            ) as AppComponent).appComponent
            // The requested class is not checked, so asking this mode for any other view model
            // yields an object of the wrong type.
            RetainedComponentViewModel(RetainedComponent(appComponent)) as T
        }

        else -> {
            // The vararg constructor stores an array here, which is what this cast expects.
            val keys = params as Array<DeferredValue>
            var match: DeferredValue? = null
            val key = modelClass.kotlin
            // A linear scan in order, so with repeated keys the earlier entry wins. Example: with
            // keys for A, B and a second B, asking for B uses the first B.
            for (pair in keys) {
                if (pair.key == key) {
                    match = pair
                    break
                }
            }
            // A missing match, a null initializer and an initializer returning null all end in the
            // same exception.
            match?.initializer?.invoke(extras) as T?
                ?: throw IllegalArgumentException("No initializer set for given class ${key.qualifiedName}")
        }
    }
}
