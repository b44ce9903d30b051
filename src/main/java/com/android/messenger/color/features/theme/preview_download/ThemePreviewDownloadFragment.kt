/*
 * Shows a theme preview screen with up to three preview images, a rating row, a list of
 * recommended themes and one action button that downloads the theme, unlocks it through a reward
 * ad, or applies it. The view model's flows are collected while the view lifecycle is active.
 * Download results are turned into button states, and the button state decides both how the button
 * looks and which branch its click handler takes. The fragment and view model share `ready`, the
 * selected theme and the button and download states. `onCreate` must run before `onViewCreated`,
 * because it sets the billing client and the ad flag that the view setup reads.
 */
package com.android.messenger.color.features.theme.preview_download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.AdManager
import app.billing.AppBillingClient
import com.android.messenger.color.app.App
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.dialogs.DialogRequestSMSDefault
import com.android.messenger.color.core.base_simple.extensions.showSnackBarNotification
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.features.custom_theme.edit_preview.BottomSheetNetwork
import com.android.messenger.color.features.extensions.backWithAdsOrPop
import com.lanrivio.base.ads.nav_ext.BaseAdsNavigationFragment
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.ads.provider.base.showAds
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ConstraintToolbarBinding
import app.binding.DownloadProgressBinding
import app.binding.RadioGroupDialogBinding
import display.getSystemBarHeight
import app.conversation.binding.RowBinding
import app.theme.ParentCallback
import preview.ImagePreviewDirection
import app.theme.preview.ThemePreviewAdapter
import preview.ThemePreviewListener
import app.res4.ColorResources
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.diff.Tracker

/**
 * Fragment entry point that also receives preview callbacks (`ThemePreviewListener`) and parent
 * callbacks (`ParentCallback`) such as done and network settings.
 */
@AndroidEntryPoint
class ThemePreviewDownloadFragment :
    Hilt_ThemePreviewDownloadFragment<ConstraintToolbarBinding>(),
    ThemePreviewListener,
    ParentCallback {

    val viewModel by viewModels<ThemePreviewViewModel>()

    /**
     * Assigned in `onCreate`, which the fragment lifecycle runs before `onViewCreated` reads it to
     * hide the bottom ad frame.
     */
    lateinit var appBillingClient: AppBillingClient
    /**
     * Read once from remote config in `onCreate`; it decides at the end of `onViewCreated` whether
     * the large native ad is shown for users who own no product.
     */
    private var nativePreviewEnabled: Boolean = false
    /**
     * Assigned in `onViewCreated`; its own click lambda reads `adapter.selectedPosition`, which
     * works because clicks can only arrive after the assignment.
     */
    lateinit var adapter: PreviewRecommendationAdapter

    override fun getLayoutRes(): Int =
        LayoutRes.fragment_theme_preview_download

    /**
     * Screen name reported through the base class, taken from the `SCREEN` constant.
     */
    override val screen: String
        get() = SCREEN

    /**
     * Remote config key for the interstitial setting, taken from `SHOW_INTER_CONFIG_KEY`.
     */
    override val showInterConfigKey: String
        get() = SHOW_INTER_CONFIG_KEY

    /**
     * Builds the binding by hand from the inflated layout; any missing required view throws a
     * `NullPointerException` naming that view's resource.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintToolbarBinding {
        // Binds the layout's views, failing on the first required one that is missing
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )

        val view = inflater.inflate(LayoutRes.fragment_theme_preview_download, container, false)
        val adFrameBottom =
            ViewBindings.findChildViewById<FrameLayout>(view, ResourceIds.ad_frame_bottom)
                ?: throw missingView(view, ResourceIds.ad_frame_bottom)
        ViewBindings.findChildViewById<NestedScrollView>(view, ResourceIds.content_scroll)
            ?: throw missingView(view, ResourceIds.content_scroll)
        val downloadThemeView =
            ViewBindings.findChildViewById<View>(view, ResourceIds.download_theme)
                ?: throw missingView(view, ResourceIds.download_theme)
        val downloadProgress = ViewBindings.findChildViewById<ProgressBar>(
            downloadThemeView,
            ResourceIds.download_progress
        ) ?: throw missingView(downloadThemeView, ResourceIds.download_progress)
        val icDownload = ViewBindings.findChildViewById<AppCompatImageView>(
            downloadThemeView,
            ResourceIds.ic_download
        ) ?: throw missingView(downloadThemeView, ResourceIds.ic_download)
        // The download include's root is cast to `ConstraintLayout`, so a different root type in
        // the layout throws `ClassCastException` here.
        val llDownload = downloadThemeView as ConstraintLayout
        val titleButton = ViewBindings.findChildViewById<MyTextView>(
            downloadThemeView,
            ResourceIds.title_button
        ) ?: throw missingView(downloadThemeView, ResourceIds.title_button)
        val downloadTheme = DownloadProgressBinding(
            llDownload,
            downloadProgress,
            icDownload,
            llDownload,
            titleButton,
            1
        )
        val layoutThemeInfoView =
            ViewBindings.findChildViewById<View>(view, ResourceIds.layout_theme_info)
                ?: throw missingView(view, ResourceIds.layout_theme_info)
        // The theme info include is bound through `RowBinding.bindRating`; its second and third
        // views are later cast to `RatingBar` and `MyTextView` to show the rating.
        val layoutThemeInfo = RowBinding.bindRating(layoutThemeInfoView)
        val layoutThemeRecommendView =
            ViewBindings.findChildViewById<View>(view, ResourceIds.layout_theme_recommend)
                ?: throw missingView(view, ResourceIds.layout_theme_recommend)
        val llRecommend = ViewBindings.findChildViewById<LinearLayout>(
            layoutThemeRecommendView,
            ResourceIds.ll_recommend
        ) ?: throw missingView(layoutThemeRecommendView, ResourceIds.ll_recommend)
        val rvTheme = ViewBindings.findChildViewById<RecyclerView>(
            layoutThemeRecommendView,
            ResourceIds.rvTheme
        ) ?: throw missingView(layoutThemeRecommendView, ResourceIds.rvTheme)
        ViewBindings.findChildViewById<MyTextView>(
            layoutThemeRecommendView,
            ResourceIds.tv_theme_help_title
        ) ?: throw missingView(layoutThemeRecommendView, ResourceIds.tv_theme_help_title)
        val layoutThemeRecommend = RadioGroupDialogBinding(
            layoutThemeRecommendView as LinearLayout,
            llRecommend,
            rvTheme,
            20
        )
        val previewToolbar =
            ViewBindings.findChildViewById<MyToolbar>(view, ResourceIds.preview_toolbar)
                ?: throw missingView(view, ResourceIds.preview_toolbar)
        val themePreview =
            ViewBindings.findChildViewById<RecyclerView>(view, ResourceIds.theme_preview)
                ?: throw missingView(view, ResourceIds.theme_preview)
        // The binding is stored in `_binding` before `binding` is returned on the next line.
        _binding = ConstraintToolbarBinding(
            view as ConstraintLayout,
            adFrameBottom,
            downloadTheme,
            layoutThemeInfo,
            layoutThemeRecommend,
            previewToolbar,
            themePreview
        )
        return binding
    }

    /**
     * Always reports the back press as handled, after `backWithAdsOrPop` decides how to leave the
     * screen.
     */
    override fun onBack(): Boolean {
        backWithAdsOrPop()
        return true
    }

    /**
     * Finishing the flow returns to home and sets a flag there that says whether to ask for a
     * rating.
     */
    override fun onDoneInternal() {
        pushActionEvent("click", "btn_done")

        // Remote config gives a list of run counts. For example, with the list [1, 3], a current
        // `applyThemeRunCount` of 3 writes true and a count of 2 writes false.
        val showRateRunCounts = FirebaseConfigUtil.getListToIntConfigs(KEY_SHOW_RATE)
        // The flag is written to home's entry, which the pop below leaves on top for the tabs to
        // read.
        findNavController().getBackStackEntry(ResourceIds.homeFragment).savedStateHandle?.set(
            "show_rate",
            showRateRunCounts.contains(activity?.getBaseConfig()?.applyThemeRunCount)
        )
        // `inclusive = false` keeps the home entry on the stack, so the flag written just above
        // stays readable.
        findNavController().popBackStackWithAds(ResourceIds.homeFragment, inclusive = false)
    }

    override fun openNetworkSettings() {
        context?.openNetwork()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken once per fragment creation, so a config change while the screen is open takes
        // effect only when the fragment is created again.
        nativePreviewEnabled =
            FirebaseConfigUtil.getBooleanConfigs(NATIVE_PREVIEW_ENABLED)

        appBillingClient = AppBillingClient.getInstance()
        // Loads a reward ad in advance only for users without an owned product, and only if the
        // view model already holds a reward theme at this point; otherwise nothing is loaded here.
        if (!appBillingClient.hasOwnedProduct()) {
            activity?.let { safeActivity ->
                viewModel.themeDetailUiState.value.data?.theme?.let { theme ->
                    if (theme.isReward) {
                        // Reward
                        val rewardAds = AdManager.getInstance().getRewardAds()
                        rewardAds.load(safeActivity, Tracker(4))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar back arrow goes through `onBack`, so it behaves the same as a system back
        // press.
        binding.previewToolbar.setNavigationBackClick({ onBack() })
        if (appBillingClient.hasOwnedProduct()) {
            binding.adFrameBottom.beGone()
        }

        // A tapped preview image opens the image preview with every image of the list plus the
        // tapped one; both lambda arguments are cast to `String` types and throw if they are
        // something else.
        val previewAdapter = ThemePreviewAdapter { image, images ->
            findNavController().safeNavigate(
                ImagePreviewDirection(
                    (images as List<String>).toTypedArray(),
                    image as String
                )
            )
        }
        binding.themePreview.adapter = previewAdapter

        // Each new theme state refreshes the preview thumbnails and the rating row.
        viewModel.themeDetailUiState.collectWhenActive(viewLifecycleOwner) { uiState ->
            uiState.data?.theme?.imageThumbPreview?.take(3)?.let { list ->
                previewAdapter.submitList(list)
            }
            // With no rating in the data, 4.5 is used, so the row shows four and a half stars and
            // the text "4.5".
            val rate = uiState.data?.theme?.rate ?: 4.5f

            (binding.layoutThemeInfo.secondaryView as RatingBar).rating = rate
            (binding.layoutThemeInfo.tertiaryView as MyTextView).text = "$rate"
        }

        // Selecting a recommended theme is refused with a toast while a download is in progress,
        // so the selection can't change under a running download.
        adapter =
            PreviewRecommendationAdapter { themeDetail, position ->
                if (viewModel.buttonStateFlow.value != ButtonState.LOADING) {
                    // The view model gets the new theme both as its field and in
                    // `themeDetailState`, and recomputes the button state for it.
                    viewModel.run {
                        this.themeDetail = themeDetail
                        themeDetailState.value = themeDetail
                        updateButtonState(themeDetail)
                    }
                    // Both the old and the new rows are redrawn; for example, moving from position
                    // 2 to 5 calls `notifyItemChanged` for 2 and then for 5.
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(oldPosition) // Cập nhật item cũ
                    adapter.notifyItemChanged(adapter.selectedPosition)
                } else {
                    showToast(StringResources.theme_loading_please)
                }
            }
        (binding.layoutThemeRecommend.secondView as RecyclerView).adapter = adapter
        // Each list from `recommendedThemes` replaces the adapter's list; a null `data` goes
        // straight to `submitList`.
        viewModel.recommendedThemes.collectWhenActive(viewLifecycleOwner) {
            adapter.submitList(it.data)
        }

        (binding.layoutThemeRecommend.firstView as LinearLayout).setOnClickListener {
        }

        // Sets the first button state before any collector runs.
        viewModel.updateButtonState(null)
        // A second collector on the same theme state recomputes the button state only when
        // `downloadEnabled` is true, then tints the button.
        viewModel.themeDetailUiState.collectWhenActive(viewLifecycleOwner) { uiState ->
            if (viewModel.downloadEnabled) {
                viewModel.updateButtonState(null)
            }

            // Tint order: the theme's own color, then the app theme's primary color, then the
            // `colorPrimary` resource.
            binding.downloadTheme.container.background.applyColorFilter(
                uiState.data?.theme?.color?.toColor()
                    ?: themeAppModel?.primaryColor?.value
                    ?: resources.getColor(ColorResources.colorPrimary, null)
            )
        }

        // Turns each download result into button and download states; states other than loading,
        // success and failure are ignored.
        viewModel.downloadUiState.collectWhenActive(viewLifecycleOwner) { uiState ->
            when (uiState.state) {
                State.LOADING -> {
                    viewModel.run {
                        buttonState.value = ButtonState.LOADING
                    }
                }

                // On success the button switches to apply and `downloadState` goes back to
                // `DEFAULT`; the theme id is logged with the event.
                State.LOAD_SUCCESS -> {
                    viewModel.run {
                        buttonState.value = ButtonState.DOWNLOADED
                        downloadState.value = DownloadState.DEFAULT
                    }

                    val themeId =
                        viewModel.themeDetailUiState.value.data?.theme?.themeId

                    pushActionEvent("click", "download_done_${themeId}")
                }

                State.LOAD_FAILED -> {
                    // `ready` is set only when the user starts a download. The failure snackbar is
                    // therefore shown once per started download, and clearing `ready` stops
                    // repeats from later failure emissions.
                    if (viewModel.ready) {
                        if (context != null) {
                            context?.showSnackBarNotification(
                                binding.root,
                                getString(StringResources.download_fail),
                                DrawableIds.ic_download_fail,
                                context?.getSystemBarHeight()
                            )
                        }
                        viewModel.ready = false
                    }
                    val themeId =
                        viewModel.themeDetailUiState.value.data?.theme?.themeId

                    pushActionEvent("click", "download_error_${themeId}")
                    viewModel.run {
                        // Any failure puts the button back to download and sets `downloadState` to
                        // `DOWNLOAD_FAIL`, whether or not the snackbar was shown.
                        buttonState.value = ButtonState.DEFAULT
                        downloadState.value = DownloadState.DOWNLOAD_FAIL
                    }
                }

                else -> {// do nothing
                }
            }
        }

        // Click behavior depends on the current value of `buttonStateFlow`, read at the time of
        // the click.
        binding.downloadTheme.container.setDebouncedClickListener {
            when (viewModel.buttonStateFlow.value) {
                // Unlocking needs a network. When online, it loads a reward ad and opens the
                // unlock sheet tinted with the app's primary color; when offline, it shows the
                // network sheet instead.
                ButtonState.UNLOCK_BY_REWARD -> {
                    // Kiểm tra trạng thái mạng cho Reward
                    if (context?.isCheckNetwork() == true) {
                        val primaryColor =
                            themeAppModel?.primaryColor?.value
                                ?: resources.getColor(ColorResources.colorPrimary, null)

                        // Show reward ad
                        activity?.let {
                            val rewardAds = AdManager.getInstance().getRewardAds()
                            rewardAds.load(
                                it,
                                Tracker(3)
                            )
                        }

                        val bundle = Bundle().apply {
                            putInt("color_theme", primaryColor)
                        }

                        val themeUnlockBottomSheetFragment =
                            ThemeUnlockBottomSheetFragment().apply {
                                arguments = bundle
                            }
                        themeUnlockBottomSheetFragment.show(childFragmentManager, "theme_unlock")
                    } else {
                        showNetworkBottomSheet(this)
                    }
                }

                // Applying needs the app to be the default SMS app; otherwise it only shows the
                // request dialog and applies nothing.
                ButtonState.DOWNLOADED -> {
                    val themeId =
                        viewModel.themeDetailUiState.value.data?.theme?.themeId
                    pushActionEvent("click", "btn_apply_${themeId}")
                    activity?.let { safeActivity ->
                        if (safeActivity.isDefaultSMSApp()) {
                            // Nothing is applied when the view model has no theme data. A missing
                            // wallpaper, bubble or background is passed as id 0L.
                            viewModel.themeDetailUiState.value.data?.let { themeDetail ->
                                viewModel.updateActiveTheme(
                                    themeDetail.theme.themeId,
                                    themeDetail.wallpaper?.wallpaperId ?: 0L,
                                    themeDetail.bubble?.bubbleId ?: 0L,
                                    themeDetail.background?.wallpaperId ?: 0L
                                )

                                // After the theme is applied, the view model re-selects the same
                                // theme so the button state is recomputed for it.
                                viewModel.run {
                                    this.themeDetail = themeDetail
                                    themeDetailState.value = themeDetail
                                    updateButtonState(themeDetail)
                                }

                                // Clears the explore badge flag in shared preferences under
                                // `SHOW_BADGE_EXPLORE`.
                                App.instance.getSharedPrefs().set(SHOW_BADGE_EXPLORE, false)

                                themeAppModel?.isBusy?.value = true

                                // The success dialog uses the applied theme's color, or the
                                // `colorPrimary` resource when the theme has no color.
                                val color = themeDetail.theme.color?.toColor()
                                    ?: resources.getColor(ColorResources.colorPrimary, null)

                                val bundle = Bundle().apply {
                                    putInt("color_theme", color)
                                }

                                val applyThemeSuccessDialog =
                                    ApplyThemeSuccessDialog().apply {
                                        arguments = bundle
                                    }
                                applyThemeSuccessDialog.show(
                                    childFragmentManager,
                                    "ApplyThemeBottomSheetFragment"
                                )
                            }
                        } else {
                            DialogRequestSMSDefault().show(
                                childFragmentManager,
                                "PermissionBottomSheetFragment"
                            )
                        }
                    }
                }

                ButtonState.ADDED -> {
                }

                else -> {
                    if (context?.isCheckNetwork() == true) {
                        viewModel.run {
                            ready = true
                            downloadState.value = DownloadState.DOWNLOAD
                        }
                        val themeId =
                            viewModel.themeDetailUiState.value.data?.theme?.themeId

                        pushActionEvent("click", "btn_download_${themeId}")
                    } else {
                        showNetworkBottomSheet(this)
                    }
                }
            }
        }

        // Draws the button for each state. The progress bar shows only while loading. The icon
        // shows only for download (download icon) and reward unlock (reward icon). The title is
        // always visible.
        viewModel.buttonStateFlow.collectWhenActive(viewLifecycleOwner) {
            when (it) {
                ButtonState.DEFAULT -> {
                    binding.downloadTheme.run {
                        downloadProgress.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringResources.download)
                        icDownload.beVisible()
                        icDownload.setImageResource(DrawableIds.download)
                    }
                }

                ButtonState.ADDED -> {
                    binding.downloadTheme.run {
                        downloadProgress.beGone()
                        icDownload.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringResources.applied)
                    }
                }

                ButtonState.DOWNLOADED -> {
                    binding.downloadTheme.run {
                        downloadProgress.beGone()
                        icDownload.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringResources.apply_theme)
                    }
                }

                ButtonState.LOADING -> {
                    binding.downloadTheme.run {
                        downloadProgress.beVisible()
                        icDownload.beGone()
                        titleButton.beVisible()
                        titleButton.text = getString(StringResources.downloading)
                    }
                }

                ButtonState.UNLOCK_BY_REWARD -> {
                    binding.downloadTheme.run {
                        downloadProgress.beGone()
                        icDownload.beVisible()
                        icDownload.setImageResource(DrawableIds.ic_reward)
                        titleButton.beVisible()
                        titleButton.text = getString(StringResources.download)
                    }
                }

                else -> {
                }
            }
        }

        // Owners of a product never get the bottom ad. Other users get a large native ad only when
        // the remote flag read in `onCreate` is on.
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            binding.adFrameBottom.beGone()
        } else if (nativePreviewEnabled) {
            showAds(this, binding.adFrameBottom, BaseAdsType.NATIVE_LARGE)
        }
    }

    companion object {
        /**
         * Static helper that takes the fragment explicitly. It tints the sheet with the app
         * theme's primary color, or the `colorPrimary` resource when that is missing, and shows it
         * in the fragment's child fragment manager.
         */
        fun showNetworkBottomSheet(themePreviewDownloadFragment: ThemePreviewDownloadFragment) {
            val primaryColor =
                themePreviewDownloadFragment.themeAppModel?.primaryColor?.value
                    ?: themePreviewDownloadFragment.resources.getColor(
                        ColorResources.colorPrimary,
                        null
                    )
            val bundle = Bundle().apply {
                putInt("color_theme", primaryColor)
            }
            val bottomSheetNetworkFragment =
                BottomSheetNetwork().apply {
                    arguments = bundle
                }
            bottomSheetNetworkFragment.show(
                themePreviewDownloadFragment.childFragmentManager,
                "NetworkBottomSheetFragment"
            )
        }

        /**
         * Shared preferences key that is set to false whenever a theme is applied.
         */
        private const val SHOW_BADGE_EXPLORE = "key.badge.explore"
        /**
         * Remote config key that enables the native ad on this screen.
         */
        private const val NATIVE_PREVIEW_ENABLED = "enable_native_theme_preview_page"

        internal const val SCREEN = "theme_preview_screen"
        internal const val SHOW_INTER_CONFIG_KEY = "inter_apply_theme"
        /**
         * Remote config key whose list of run counts decides when `show_rate` is true.
         */
        internal const val KEY_SHOW_RATE = "show_rating_bar"
    }
}
