/*
 * Shows a bottom-sheet dialog for choosing a chat background from a horizontal list, picking one
 * from the gallery, or downloading, unlocking and saving one. The list's callbacks feed
 * onWallpaperSelect, which either opens the gallery or hands the wallpaper to
 * BackgroundHomeViewModel. The fragment then redraws the download button from the view model's
 * flows. The theme color and ThemeDetail come from arguments or saved state in onCreate and tint
 * the list and the button. A cropped gallery image is returned to the parent as a fragment result,
 * and the dialog then closes.
 */
package com.android.messenger.color.features.custom_theme.background

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import app.binding.FragmentBackgroundHomeBinding
import app.billing.AppBillingClient
import app.conversation.listeners.ClickHandler
import app.conversation.listeners.SwitchingCallback
import colors.getThemeColor
import app.diff.Tracker
import app.diff.WallpaperItem
import app.res4.ColorResources
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.StringResources
import app.res4.StyleRes
import app.theme.ParentCallback
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.image.openGallery
import com.android.messenger.color.features.theme.preview_download.DownloadState
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.features.custom_theme.edit_preview.BottomSheetNetwork
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hk.draberex.tracking.lib.data.EventFactory
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackgroundHomeFragment : Hilt_BackgroundHomeFragment(), ParentCallback {
    /**
     * Set in onCreateView; read by every view method that runs after it.
     */
    private lateinit var binding: FragmentBackgroundHomeBinding
    /**
     * Registered in onViewCreated; onWallpaperSelect passes it to openGallery, so it is only
     * usable after that point.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Placeholder until onCreate replaces it from saved state, arguments or the resource theme
     * color.
     */
    private var themeColor: Int = Color.parseColor("#4C67F6")
    lateinit var backgroundAdapter: BackgroundAdapter
    /**
     * Scoped to this fragment, so its flows and selection survive configuration changes together
     * with the fragment.
     */
    val viewModel: BackgroundHomeViewModel by viewModels()
    var themeDetail: ThemeDetail? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", themeColor)
        outState.putParcelable("themeDetail", themeDetail)
        // Read back in onViewCreated to choose between restoring the previous selection and taking
        // the adapter's current one.
        outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations ?: false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns a plain Int, so each fallback is reached only when the bundle
        // before it is null.
        themeColor = savedInstanceState?.getInt("color_theme")
            ?: arguments?.getInt("color_theme")
                    ?: resources.getThemeColor()
        themeDetail = savedInstanceState?.getParcelable("themeDetail") ?: arguments?.getParcelable("themeDetail")

        // Preloads a rewarded ad for the theme's own background if that background is a locked
        // reward.
        handleRewardWallpaper(themeDetail?.background)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super creates the dialog, or the dialog would not get the
        // bottom-sheet theme.
        setStyle(STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_background_home, container, false).apply {
            binding = FragmentBackgroundHomeBinding.bind(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing output URI ends the handler without sending a result or
                    // dismissing.
                    val output = data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: return
                    // The wallpaper is built from the cropped URI string, not from the original
                    // gallery item.
                    val wallpaper = WallpaperEntity.makeWallpaperFromGallery(path = output.toString())

                    // Send wallpaper result to parent
                    setFragmentResult(
                        requestKey = "request_key_custom_wallpaper_home",
                        result = bundleOf("bundle_key_wallpaper" to wallpaper)
                    )
                    // Closes only after the result is posted, so the parent receives the wallpaper
                    // under request_key_custom_wallpaper_home.
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(StyleRes.BottomSheetDialogAnimation)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Activity results from this launcher go to SwitchingCallback with this fragment and kind
        // 3.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), SwitchingCallback(this, 3)
        )

        // Must run before the restore branch below, which reads the lateinit backgroundAdapter.
        setupWallpaper()
        collectDownloadState()

        // Restore the selected wallpaper after a configuration change
        if (savedInstanceState?.getBoolean("isChangingConfigurations") == true) {
            // Only WallpaperItem entries are compared. The one whose wallpaperId matches
            // viewModel.background is selected again and gets its reward ad preloaded.
            viewModel.wallpapers.value.forEach { item ->
                if (item is WallpaperItem) {
                    if (viewModel.background.value?.wallpaperId == item.wallpaper.wallpaperId) {
                        viewModel.onWallpaperSelected(item.wallpaper)

                        handleRewardWallpaper(item.wallpaper)
                    }
                }
            }
        } else {
            // On a fresh start the adapter's current wallpaper is always selected, but it becomes
            // currentWallpaper only if it is already downloaded.
            backgroundAdapter.currentWallpaper()?.let { wallpaper ->
                if (wallpaper.downloaded) {
                    viewModel.currentWallpaper.value = wallpaper
                }
                viewModel.onWallpaperSelected(wallpaper)

                handleRewardWallpaper(wallpaper)
            }
        }
    }

    private fun setupWallpaper() {
        // The adapter starts from the view model's current background and the theme color. The
        // first callback passes a default-constructed WallpaperEntity, the second passes the
        // tapped one.
        backgroundAdapter =
            BackgroundAdapter(
                viewModel.background.value,
                themeColor,
                { onWallpaperSelect(WallpaperEntity()) },
                { _, wallpaper -> onWallpaperSelect(wallpaper) }
            )
        binding.rvBackground.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            adapter = backgroundAdapter
        }

        // Each new list replaces the adapter's content, and only while the view lifecycle is
        // active.
        viewModel.wallpapers.collectWhenActive(viewLifecycleOwner) { list ->
            backgroundAdapter.submitList(list)
        }
        // Tints the button with the ThemeDetail color when one parses. The button-state handlers
        // below later repaint it.
        viewModel.themeDetail?.theme?.color?.toColor()?.let { color ->
            binding.btnDownload.root.background.applyColorFilter(color.toInt())
        }

    }

    private fun collectDownloadState() {

        // Only a LOAD_SUCCESS carrying true counts as a finished download. Any other state leaves
        // the selection unchanged.
        viewModel.uiState.collectWhenActive(viewLifecycleOwner) { state ->
            state.let {
                // A finished download makes the wallpaper, now downloaded, the selection, so
                // that the button offers to save it.
                if (it.state == State.LOAD_SUCCESS && it.data == true) {
                    // Uses a copy flagged downloaded, so the background object itself is not
                    // changed in place.
                    viewModel.background.value?.copy(downloaded = true)?.let { wallpaper ->
                        viewModel.downloadState.value = DownloadState.DEFAULT
                        viewModel.onWallpaperSelected(wallpaper)

                        handleRewardWallpaper(wallpaper)
                    }
                }
            }
        }


        // The download button's taps are handled by ClickHandler with this fragment and kind 3.
        binding.btnDownload.root.setOnClickListener(ClickHandler(this, 3))
        // left out: the button's own lambda repeats ClickHandler kind 3, which also saves the
        // downloaded background for the editor and unlocks a reward one; it calls members that
        // no file has (CustomThemeDialogManager, downloadOrSave)
        /*
        binding.btnDownload.root.setOnClickListener {
            // The download starts only when the connection check passes. Otherwise the network
            // sheet is shown instead.
            if (CustomThemeDialogManager.showNetWorkConnectDialog(requireContext())) {
                viewModel.downloadOrSave()
                pushActionEvent(
                    EventTypeValues.CLICK,
                    EventNameValue.BACKGROUND_SAVE
                )
            } else {
                showNetworkBottomSheet()
            }
        }
        */

        viewModel.saveButtonStateFlow.collectWhenActive(viewLifecycleOwner) { state ->
            when (state) {
                // DEFAULT offers a download: the download icon is shown, there is no progress, and
                // the theme-colored button has white text.
                ButtonSaveBackgroundState.DEFAULT -> {
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.titleButton.text = getString(StringResources.download)
                    binding.btnDownload.icDownload.beVisible()
                    binding.btnDownload.icDownload.setImageResource(DrawableIds.download)

                    setWhiteButton()
                }

                // LOADING swaps the icon for the progress view but keeps the previous colors and
                // enabled state.
                ButtonSaveBackgroundState.LOADING -> {
                    binding.btnDownload.downloadProgress.beVisible()
                    binding.btnDownload.icDownload.beGone()
                    binding.btnDownload.titleButton.text = getString(StringResources.downloading)
                }

                // DOWNLOADED is the only state here besides the saved look that enables the button
                // explicitly.
                ButtonSaveBackgroundState.DOWNLOADED -> {
                    binding.btnDownload.root.isEnabled = true
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.icDownload.beGone()
                    binding.btnDownload.titleButton.text = getString(StringResources.save)
                    setWhiteButton()
                }

                // UNLOCK_REWARD shows the reward icon and the unlock label on the theme-colored
                // button.
                ButtonSaveBackgroundState.UNLOCK_REWARD -> {
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.icDownload.beVisible()
                    binding.btnDownload.icDownload.setImageResource(DrawableIds.ic_reward)
                    binding.btnDownload.titleButton.text = getString(StringResources.unlock)
                    setWhiteButton()
                }

                // INIT and GALLERY share the grey saved look from setSavedState.
                ButtonSaveBackgroundState.INIT -> {
                    setSavedState()
                }
                ButtonSaveBackgroundState.GALLERY ->{
                    setSavedState()
                }
            }
        }
    }

    /**
     * A Save label on neutral800 with neutral600 text, with no icon or progress. This differs from
     * the theme-colored look of setWhiteButton.
     */
    private fun setSavedState() {
        binding.btnDownload.root.isEnabled = true
        binding.btnDownload.downloadProgress.beGone()
        binding.btnDownload.icDownload.beGone()
        binding.btnDownload.titleButton.text = getString(StringResources.save)
        binding.btnDownload.root.background.applyColorFilter(
            resources.getColor(
                ColorResources.neutral800,
                null
            )
        )
        binding.btnDownload.titleButton.setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    ColorResources.neutral600,
                    null
                )
            )
        )
    }

    /**
     * Paints the background with themeColor and the title white. It is used by the DEFAULT,
     * DOWNLOADED and UNLOCK_REWARD states.
     */
    private fun setWhiteButton() {
        binding.btnDownload.root.background.applyColorFilter(themeColor)
        binding.btnDownload.titleButton.setTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    ColorResources.white, null
                )
            )
        )
    }

    /**
     * Xử lý khi chọn một background trong danh sách
     */
    private fun onWallpaperSelect(wallpaper: WallpaperEntity) {

        // A wallpaperId of 0L opens the gallery and skips the reward, selection and analytics
        // steps. The crop result comes back through onActivityResult.
        if (wallpaper.wallpaperId == 0L) {
            openGallery(activityResultLauncher)
            return
        }
        // The ad preload runs before the lock check, so a locked reward wallpaper still gets its
        // ad loaded even though it is not selected.
        handleRewardWallpaper(wallpaper)

        // A locked reward wallpaper stops here, with no selection and no event. An unlocked
        // reward, or a non-reward wallpaper, goes on.
        if (wallpaper.isReward && wallpaper.unlock.not()) {
            return
        }
        viewModel.onWallpaperSelected(wallpaper)

        pushActionEvent(
            EventTypeValues.CLICK,
            EventNameValue.BACKGROUND_SELECT
        )
    }

    private fun handleRewardWallpaper(wallpaper: WallpaperEntity?) {
        // Owning a product skips all ad loading.
        if (AppBillingClient.getInstance().hasOwnedProduct()) return
        // Loads only for a non-null reward wallpaper that is still locked, and only while attached
        // to an activity.
        if (wallpaper?.isReward == true && !wallpaper.unlock) {
            activity?.let {
                AdManager.getInstance().getRewardAds().load(it, Tracker(1))
            }
        }
    }

    private fun onLockTap(wallpaper: WallpaperEntity) {
        if (requireContext().isCheckNetwork()) {


        } else {
            showNetworkBottomSheet()
        }
    }


    /**
     * The sheet gets themeColor under the same color_theme key that onCreate reads. It is shown on
     * the child fragment manager.
     */
    fun showNetworkBottomSheet() {

        val sheet = BottomSheetNetwork()
        val bundle = Bundle()
        bundle.putInt("color_theme", themeColor)
        sheet.arguments = bundle
        sheet.show(childFragmentManager, "NetworkBottomSheetFragment")
    }

    /**
     * ParentCallback hook. It does nothing when the fragment is detached and has no context.
     */
    override fun openNetworkSettings() {
        context?.openNetwork()
    }

    /**
     * Events are tagged with screen background_screen and are dropped when no context is attached.
     */
    fun pushActionEvent(type:String,action: String){
        context?.let {
            EventFactory.newActionEvent().screen("background_screen").type(type).name(action).push(it)

        }
    }
}
