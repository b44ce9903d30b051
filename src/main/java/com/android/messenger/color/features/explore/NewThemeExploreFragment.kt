/*
 * Shows a six-column grid of recommended themes, stickers and fonts from an activity-scoped view
 * model, and turns each item click into an analytics event plus a navigation action. EventBus is
 * registered in onCreate, unregistered in onDestroyView and re-registered in onViewCreated, so a
 * purchase event can close the screen while a view exists. onViewCreated builds the adapter, then
 * collects four streams: recommended themes into the adapter, the DIY theme-loading state, the
 * overall UI state with nested network and no-data checks, and a "show_rate" flag that opens the
 * rating sheet. The DIY button calls getThemeActive, and the SUCCESS branch of the theme-active
 * collector resets the state to INIT before navigating to the theme editor.
 */
package com.android.messenger.color.features.explore

import app.conversation.listeners.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.AppBillingClient
import com.android.messenger.color.R
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.databinding.FragmentNewThemeExploreBinding
import com.android.messenger.color.features.setting.rate.RatingBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import app.home.navigation.ActionHomeFragmentToChooseFontFragment
import app.home.navigation.ActionHomeFragmentToEditThemeFragment
import app.home.navigation.ActionHomeFragmentToOldThemeExploreFragment
import app.home.navigation.ActionHomeFragmentToPreviewThemeDownloadFragment
import app.home.navigation.HomeToStickerDetailAction
import events.RefreshProVersion
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.RemoteConfig

@AndroidEntryPoint
class NewThemeExploreFragment : Hilt_NewThemeExploreFragment<FragmentNewThemeExploreBinding>() {
    /**
     * Assigned only in onViewCreated and read by the recommended-themes collector, so touching it
     * before the view is created throws.
     */
    lateinit var newThemeExploreAdapter2: NewThemeExplore2Adapter

    override fun getLayoutRes(): Int {
        return R.layout.fragment_new_theme_explore
    }

    override val showInterConfigKey: String get() {
        return "inter_select_new_theme_explore"
    }

    override val screen: String get() {
        return "new_explore_screen"
    }


    /**
     * The inflated view is bound and stored in _binding before binding is read and returned to the
     * caller.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewThemeExploreBinding {
        val root = inflater.inflate(R.layout.fragment_new_theme_explore, container, false)
        _binding = FragmentNewThemeExploreBinding.bind(root)
        return binding
    }

    private var eventBus: EventBus? = null

    /**
     * The try swallows the exception EventBus throws when the same subscriber is registered twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus = EventBus.getDefault()
        try {
            eventBus!!.register(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Unregistering with the view means the subscription must be restored in onViewCreated,
     * because onCreate does not run again when the view is recreated from the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        eventBus?.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the navigation icon disappears as soon as a product is
        // owned, even after returning from another screen.
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            binding.toolbarExplore.navigationIcon = null
        }

    }

    /**
     * MAIN delivery lets close() touch the UI directly, and events whose isPurchased is false are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(event: RefreshProVersion) {
        if (event.isPurchased) {
            close()
        }
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        initialPadding: Insets?,
        initialMargin: Insets?,
        keyboardInsets: Insets
    ) {
        (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = 0
            this.bottomMargin = 0
            rootView.layoutParams = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-registers after a view recreation, when onDestroyView has already unregistered this
        // subscriber.
        if (eventBus?.isRegistered(this) == false) {
            eventBus?.register(this)
        }

        // DIY theme button
        binding.diyThemes.root.setDebouncedClickListener {
            pushActionEvent(
                "click", "btn_diy_theme"
            )
            // The result arrives through themeActiveStateFlow and is handled by the collector
            // further down.
            viewModel.getThemeActive(context)
        }

        val activity = requireActivity()
        // Falls back to the colorPrimary resource when there is no theme model or its color is
        // null.
        val colorPrimary = themeAppModel?.primaryColor?.value
            ?: resources.getColor(R.color.colorPrimary, null)
        val adapter = NewThemeExplore2Adapter(
            activity,
            colorPrimary,
            onItemClick = { categoryEntity ->
                pushActionEvent(
                    "click",
                    "btn_new_theme_category_" + categoryEntity.categoryId
                )
                findNavController().safeNavigate(
                    ActionHomeFragmentToOldThemeExploreFragment(categoryEntity)
                )
            },
            onPreviewClick = { themeDetail ->
                pushActionEvent(
                    "click",
                    "btn_new_theme_theme_detail_" + themeDetail.theme.categoryId
                )
                val navController = findNavController()
                val action = ActionHomeFragmentToPreviewThemeDownloadFragment(themeDetail)
                if (RemoteConfig.getInstance().isEnabled("show_inter_ads_settings_after")){
                    navController.safeNavigate(action)
                }else{
                    navController.safeNavigateWithAds(action)
                }
            },
            onClickShowPayment = {
                ClickHandler(this, 17).onClick(requireView())
            },
            onDownloadClick = { tabIndex ->
                when (tabIndex) {
                    1 -> {
                        pushActionEvent(
                            "click",
                            "btn_sticker_sticker"
                        )
                        findNavController().safeNavigate(
                            ActionOnlyNavDirections(R.id.action_homeFragment_to_stickerFragment)
                        )
                    }

                    2 -> {
                        pushActionEvent(
                            "click",
                            "btn_sticker_font"
                        )
                        findNavController().safeNavigate(
                            ActionHomeFragmentToChooseFontFragment(0)
                        )
                    }

                    else -> {
                        pushActionEvent(
                            "click",
                            "btn_sticker_theme"
                        )
                        findNavController().safeNavigate(ActionHomeFragmentToOldThemeExploreFragment(null))
                    }
                }

            }, onApplyClick = { stickerDetail ->
                pushActionEvent(
                    "click",
                    "btn_sticker_id_" + stickerDetail.sticker.stickerId
                )
                findNavController().safeNavigate(
                    HomeToStickerDetailAction(stickerDetail)
                )
            },
            onRewardClick = { categoryId ->
                pushActionEvent(
                    "click",
                    "btn_new_theme_category_" + categoryId
                )
                lifecycleScope.launch {
                    val category = viewModel.getCategoryById(categoryId)
                    findNavController().safeNavigate(
                        ActionHomeFragmentToOldThemeExploreFragment(
                            category
                        )
                    )
                }
            }, onFontClick = { fontId ->
                pushActionEvent(
                    "click",
                    "btn_font_id_" + fontId
                )
                findNavController().safeNavigate(
                    ActionHomeFragmentToChooseFontFragment(fontId)
                )
            }
        )
        newThemeExploreAdapter2 = adapter

        // Each position's width in columns comes from the adapter. For example, a provider value
        // of 6 fills a row, and a value of 2 fits three items per row.
        binding.rvTopicTheme.layoutManager = GridLayoutManager(context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanSize = adapter.spanSizeProvider(position, spanCount)
                    return spanSize
                }
            }

        }
        binding.rvTopicTheme.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a submission still in progress when a newer list arrives, and
            // the view lifecycle scope stops collection when the view is destroyed.
            viewModel.recommendedThemes.collectLatest { list ->
                newThemeExploreAdapter2.submitListModel(list)
            }
        }
        binding.toolbarExplore.inflateMenu(R.menu.menu_explore)
        // Every menu item closes the screen, whichever item was tapped.
        binding.toolbarExplore.setOnMenuItemClickListener {
            close()
            true
        }
        val callback = View.OnClickListener { close() }

        binding.toolbarExplore.setNavigationOnClickListener(callback)

        binding.layoutNoNetwork.btnNetWorkSetting.setDebouncedClickListener {
            context?.let { openNetwork(it) }
        }

        themeAppModel?.primaryColor?.value?.let {
            binding.layoutNoNetwork.btnNetWorkSetting.background.applyColorFilter(it)
        }

        viewModel.themeActiveStateFlow.collectWhenActive(
            this.viewLifecycleOwner
        ) { state ->
            when (state) {
                LoadThemActiveState.LOADING -> {
                    binding.viewLoading.beVisible()
                }

                LoadThemActiveState.SUCCESS -> {

                    // Resetting to INIT before navigating means a restarted collection, such as
                    // one after returning to this view, does not see SUCCESS again and navigate a
                    // second time.
                    viewModel.themeActiveState.value = LoadThemActiveState.INIT

                    // If currentTheme is null, nothing navigates, but the loader is still hidden.
                    viewModel.currentTheme?.let { theme ->
                        findNavController().safeNavigate(
                            ActionHomeFragmentToEditThemeFragment(
                                theme
                            )
                        )
                    }
                    binding.viewLoading.beGone()
                }

                else -> {
                    binding.viewLoading.beGone()
                }
            }
        }

        binding.layoutNoDataToDisplay.btnRetry.setDebouncedClickListener {
            // Setting LOADING first shows the loader and hides the no-data layout before the sync
            // starts.
            viewModel.uiState.value = UiState.LOADING
            viewModel.syncThemeDataNetwork(context)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The inner isOnline collections suspend indefinitely, so collectLatest is what
            // cancels them when a new UI state arrives. Without it, later states would never be
            // handled.
            viewModel.uiState.collectLatest { uiState ->
                when (uiState) {
                    UiState.LOADING -> {
                        binding.viewLoading.beVisible()
                        binding.layoutNoDataToDisplay.root.beGone()
                    }

                    UiState.FAILED -> {
                        pushActionEvent(
                            "view", "load_failed"
                        )
                        binding.viewLoading.beGone()
                        // FAILED hides the grid and the DIY button; checkNetwork makes them
                        // visible again only when online with data to show.
                        binding.diyThemes.root.beGone()
                        binding.rvTopicTheme.beGone()
                        // check network
                        viewModel.isOnline.collectLatest {
                            checkNetwork(it)
                        }
                    }

                    UiState.SUCCESS -> {
                        binding.viewLoading.beGone()
                        // check network
                        viewModel.isOnline.collectLatest {
                            checkNetwork(it)
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        //Rate
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Defaults to false, so the sheet opens only after some destination writes true under
        // "show_rate" on this back-stack entry.
        savedStateHandle?.getStateFlow<Boolean>("show_rate", false)
            ?.collectWhenActive(viewLifecycleOwner) { result ->
                if (result) {
                    val colorPrimary = themeAppModel?.primaryColor?.value
                        ?: resources.getColor(R.color.colorPrimary, null)
                    val bundle = Bundle()
                    // run is called on the Unit that putInt returns and only groups the sheet
                    // creation; the bundle carries the theme color to the sheet.
                    bundle.putInt("color_theme", colorPrimary).run {
                        RatingBottomSheet().apply {
                            arguments = bundle
                        }.show(
                            childFragmentManager, "RatingBottomSheetFragment"
                        )
                    }

                    // Reset result after handling it
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("show_rate")
                }
            }
        // native
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            // Owners of a product have the view model's native ad cleared each time the view is
            // created.
            viewModel.clearNativeAd()
        }
    }

    /**
     * Called from inside the isOnline collectors: a new isOnline value cancels the noDataToDisplay
     * collection started here. Online with data shows the grid and DIY button, online without data
     * shows the retry layout, and offline shows only the network-settings layout.
     */
    private suspend fun checkNetwork(isOnline: Boolean) {
        if (isOnline) {
            viewModel.noDataToDisplay.collectLatest { isTrue ->
                if (isTrue) {
                    binding.layoutNoDataToDisplay.root.beVisible()
                    binding.layoutNoNetwork.root.beGone()
                } else {
                    binding.layoutNoDataToDisplay.root.beGone()
                    binding.layoutNoNetwork.root.beGone()
                    binding.rvTopicTheme.beVisible()
                    binding.diyThemes.root.beVisible()
                }
            }
        } else {
            binding.rvTopicTheme.beGone()
            binding.layoutNoNetwork.root.beVisible()
            binding.layoutNoDataToDisplay.root.beGone()
            binding.diyThemes.root.beGone()
        }

    }

    /**
     * Scoped to the activity, so the state and flows survive view recreation and are shared with
     * other fragments of the same activity that request this view model.
     */
    val viewModel by activityViewModels<NewThemeExploreViewModel>()
}
