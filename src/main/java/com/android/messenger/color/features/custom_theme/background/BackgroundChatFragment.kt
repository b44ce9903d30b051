/*
 * Shows a bottom sheet where the user picks a chat background from a wallpaper list or from a
 * cropped gallery image. The starting colour and ThemeDetail come from saved state first, then
 * from the fragment arguments. The view model's wallpapers flow fills the adapter, and its uiState
 * and saveButton flows set the look of the single action button. Item clicks go through
 * selectWallpaper, and locked reward wallpapers also show a reward ad unless a product is owned. A
 * cropped image is sent to the parent under "request_key_custom_wallpaper_CHAT" and the sheet
 * closes.
 */
package com.android.messenger.color.features.custom_theme.background

import ads.AdManager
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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import app.conversation.listeners.SwitchingCallback
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.utility.image.openGallery
import com.android.messenger.color.features.theme.preview_download.DownloadState
import app.binding.FragmentBackgroundChatBinding
import app.conversation.listeners.ClickHandler
import app.diff.WallpaperItem
import app.res4.R
import app.theme.ParentCallback
import app.billing.AppBillingClient
import colors.getThemeColor
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.features.custom_theme.edit_preview.BottomSheetNetwork
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hk.draberex.tracking.lib.data.EventFactory
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackgroundChatFragment : Hilt_BackgroundChatFragment(), ParentCallback {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws, as lateinit does.
     */
    lateinit var binding: FragmentBackgroundChatBinding
    val viewModel: BackgroundChatViewModel by viewModels()
    /**
     * Restored in onCreate and written back in onSaveInstanceState under "themeDetail".
     */
    var themeDetail: ThemeDetail? = null
    /**
     * Built in onViewCreated from the view model's current wallpaper and selectedColor.
     */
    lateinit var backgroundAdapter: BackgroundAdapter
    /**
     * Null until onViewCreated registers the crop result handler.
     */
    var imageCropLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * onCreate always overwrites this starting value before any view uses it.
     */
    var selectedColor: Int = Color.parseColor("#4C67F6")
    // The gallery's pick goes on to the crop screen (SwitchingCallback kind 2).
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchingCallback(this, 2))


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog is built with it.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, so the theme colour is used only when both
        // bundles are null. An arguments bundle without "color_theme" yields 0.
        selectedColor = savedInstanceState?.getInt("color_theme")
            ?: arguments?.getInt("color_theme")
                    ?: resources.getThemeColor()
        themeDetail = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "themeDetail", ThemeDetail::class.java) as ThemeDetail?
        } ?: arguments?.let {
            BundleCompat.getParcelable(it, "themeDetail", ThemeDetail::class.java) as ThemeDetail?
        }
        // If the theme's background is a locked reward wallpaper, a reward ad is offered as soon
        // as the fragment is created.
        promptRewardUnlock(themeDetail?.background)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment hands the root back to the framework to
        // attach.
        val binding = FragmentBackgroundChatBinding.inflate(
            inflater, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.BottomSheetDialogAnimation)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With dragging off, the sheet cannot be swiped away, so it leaves through dismiss or
            // the dialog's own handling.
            isDraggable = false
            state = 3
        }
        // Only RESULT_OK with an output Uri counts. The Uri string becomes a gallery
        // WallpaperEntity that is posted to the parent before the sheet closes. A cancelled crop
        // leaves the sheet open.
        imageCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) != null) {
                    val uri =
                        it.data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                            ?: return@registerForActivityResult
                    val entity =
                        WallpaperEntity.makeWallpaperFromGallery(path = uri.toString())
                    setFragmentResult(
                        "request_key_custom_wallpaper_CHAT",
                        bundleOf("bundle_key_wallpaper" to entity)
                    )
                    dismiss()
                }
            }
        }
        backgroundAdapter = BackgroundAdapter(
            viewModel.wallpaperFlow.value,
            selectedColor,
            onItemClick = { pos, wallpaper ->
                if (AppBillingClient.getInstance().hasOwnedProduct()) {
                    // An owned product marks the wallpaper as unlocked on a copy, so it is
                    // selected with no ad shown.
                    val wallpaper = wallpaper.copy(unlock = true)
                    viewModel.selectWallpaper(wallpaper)
                    return@BackgroundAdapter
                }
                if (wallpaper.isReward && !wallpaper.unlock) {
                    activity?.let {
                        // The wallpaper is selected only inside the reward callback. If there is
                        // no activity or the callback never runs, the selection stays as it was.
                        // The reward unlocks the selected wallpaper (BackgroundSaveCallback).
                        viewModel.selectWallpaper(wallpaper)
                        AdManager.getInstance().getRewardAds().show(
                            it, BackgroundSaveCallback(this, it, 0)
                        )
                    }
                } else {
                    // Free wallpapers and reward wallpapers that are already unlocked are selected
                    // directly.
                    viewModel.selectWallpaper(wallpaper)
                }
            }, onGalleryClick = {
                openGallery(galleryLauncher)
            })
        binding.rvBackground.adapter = backgroundAdapter
        viewModel.wallpapers.collectWhenActive(viewLifecycleOwner) {
            // Each emission replaces the adapter's list, so selection changes show up through new
            // lists.
            backgroundAdapter.submitList(it)
        }
        // Tints the button from the view model's theme colour when toColor returns an Int.
        // Otherwise the background keeps its own tint.
        viewModel.themeDetail?.theme?.color?.toColor()?.let { intColor: Int ->
            binding.btnDownload.root.background.applyColorFilter(intColor)
        }
        viewModel.uiState.collectWhenActive(viewLifecycleOwner) {
            when (it.state) {
                // While downloading, a spinner replaces the icon and the label reads
                // "downloading".
                State.LOADING -> {
                    binding.btnDownload.apply {
                        downloadProgress.beVisible()
                        icDownload.beGone()
                        titleButton.text = getString(R.string.downloading)
                    }
                }
                // On failure the button goes back to its download look in the selected colour, so
                // the user can try again.
                State.LOAD_FAILED -> {
                    binding.btnDownload.apply {
                        downloadProgress.beGone()
                        titleButton.text = getString(R.string.download)
                        icDownload.beVisible()
                        icDownload.setImageResource(R.drawable.download)
                    }
                    applySelectedColor()
                }
                // A finished download makes the wallpaper, now downloaded, the selection, so that
                // the button offers to save it.
                State.LOAD_SUCCESS -> if (it.data == true) {
                    // downloadState is reset before the reselect that marks the wallpaper
                    // downloaded.
                    viewModel.downloadState.value = DownloadState.DEFAULT
                    viewModel.wallpaperFlow.value?.let { wallpaper ->
                        viewModel.selectWallpaper(wallpaper.copy(downloaded = true))
                    }
                }
                else -> {}
            }
        }
        binding.btnDownload.root.setOnClickListener(ClickHandler(this, 2))
        // saveButton decides the button's final look. Each branch sets visibility and text itself,
        // because the earlier state may have left any mix behind.
        viewModel.saveButton.collectWhenActive(viewLifecycleOwner) {
            when (it) {
                // INIT and GALLERY share the grey save look. DOWNLOADED keeps the save label but
                // uses the selected colour.
                ButtonSaveBackgroundState.INIT -> {
                    showSaveButton()
                }
                ButtonSaveBackgroundState.DOWNLOADED -> {
                    binding.btnDownload.apply {
                        root.isEnabled = true
                        downloadProgress.beGone()
                        icDownload.beGone()
                        titleButton.text = getString(R.string.save)
                        applySelectedColor()
                    }
                }
                ButtonSaveBackgroundState.LOADING -> {
                    binding.btnDownload.apply {
                        downloadProgress.beVisible()
                        icDownload.beGone()
                        titleButton.text = getString(R.string.downloading)
                    }
                }
                ButtonSaveBackgroundState.GALLERY -> {
                    showSaveButton()
                }
                // DEFAULT is the download look, the same as a failed download.
                ButtonSaveBackgroundState.DEFAULT -> {
                    binding.btnDownload.apply {
                        downloadProgress.beGone()
                        titleButton.text = getString(R.string.download)
                        icDownload.beVisible()
                        icDownload.setImageResource(R.drawable.download)
                    }
                    applySelectedColor()
                }
                // A locked reward wallpaper shows the reward icon and the "unlock" label in the
                // selected colour.
                ButtonSaveBackgroundState.UNLOCK_REWARD -> {
                    binding.btnDownload.apply {
                        downloadProgress.beGone()
                        icDownload.beVisible()
                        icDownload.setImageResource(R.drawable.ic_reward)
                        titleButton.text = getString(R.string.unlock)
                    }
                    applySelectedColor()
                }
            }
        }
        // Restore the selected wallpaper after a configuration change
        if (savedInstanceState != null && savedInstanceState.isActivityBeingRecreated()) {
            // map is used only for its side effect. The list entry whose wallpaperId matches the
            // view model's current wallpaper is selected again, and its reward prompt is shown
            // again after recreation.
            viewModel.wallpapers.value.map { item ->
                if (item is WallpaperItem &&
                    item.wallpaper.wallpaperId == viewModel.wallpaperFlow.value?.wallpaperId
                ) {
                    viewModel.selectWallpaper(item.wallpaper)
                    promptRewardUnlock(item.wallpaper)
                }
            }
        } else {
            // On a fresh start, the adapter's current wallpaper is selected. A downloaded one also
            // becomes the view model's currentWallpaper.
            val currentWall = backgroundAdapter.currentWallpaper()
            if (currentWall != null) {
                if (currentWall.downloaded) {
                    viewModel.currentWallpaper.value = currentWall
                }
                viewModel.selectWallpaper(currentWall)
                promptRewardUnlock(currentWall)
            }
        }
    }

    /**
     * Reads the flag written in onSaveInstanceState. A null bundle or a missing key gives false,
     * which takes the fresh-start path.
     */
    private fun Bundle?.isActivityBeingRecreated(): Boolean {
        return this?.getBoolean("isChangingConfigurations") ?: false
    }

    /**
     * Shows a reward ad for a locked reward wallpaper, passing no callback. Owners of a product
     * and null, free or already unlocked wallpapers get nothing.
     */
    fun promptRewardUnlock(wallpaper: WallpaperEntity?) {
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            return
        }
        if (wallpaper?.isReward == true && !wallpaper.unlock) {
            // Without an attached activity no ad can be shown, so the prompt is skipped.
            activity?.let { theActivity ->
                AdManager.getInstance().getRewardAds().show(theActivity, null)

            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This path handles a crop started with UCrop.REQUEST_CROP. It takes the same steps as the
        // imageCropLauncher handler: build a gallery entity, post it under the same keys, then
        // dismiss.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) != null) {
                lateinit var wallpaperEntityFromGallery: WallpaperEntity
                val uri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
                wallpaperEntityFromGallery =
                    WallpaperEntity.makeWallpaperFromGallery(path = uri.toString())
                setFragmentResult(
                    "request_key_custom_wallpaper_CHAT",
                    bundleOf("bundle_key_wallpaper" to wallpaperEntityFromGallery)
                )
                dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These three values are exactly what onCreate and onViewCreated read back.
        outState.putInt("color_theme", selectedColor)
        outState.putParcelable("themeDetail", themeDetail)
        // This is true only when the activity is going away for a configuration change. Otherwise
        // onViewCreated treats the restore as a fresh start.
        outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations ?: false)
    }

    fun pushActionEvent(type: String?, action: String) {
        // Events are skipped when the fragment is detached, since push needs a context.
        if (context != null) {
            EventFactory.newActionEvent()
                .screen("background_screen")
                .type(type)
                .name(action)
                .push(context)
        }
    }

    fun showNetworkSheet() {
        // The colour is copied so that the sheet's arguments carry the value from this moment,
        // under the same "color_theme" key that onCreate reads.
        val selectedColor = selectedColor
        val network = BottomSheetNetwork()
        network.arguments = Bundle().apply {
            putInt("color_theme", selectedColor)
        }
        // The network sheet is shown with childFragmentManager, so it belongs to this fragment.
        network.show(childFragmentManager, "NetworkBottomSheetFragment")
    }

    override fun openNetworkSettings() {
        // Does nothing when the fragment has no context.
        context?.openNetwork()
    }

    /**
     * This is the grey save look: enabled, no icon or spinner, and neutral background and text
     * colours.
     */
    fun showSaveButton() {
        binding.btnDownload.apply {
            root.isEnabled = true
            downloadProgress.beGone()
            icDownload.beGone()
            titleButton.text = getString(R.string.save)
            root.background.applyColorFilter(resources.getColor(R.color.neutral800, null))
            titleButton.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.neutral600, null)))
        }
    }

    /**
     * Pairs with showSaveButton. A state that follows the grey look must call this to bring back
     * the selected tint and white text.
     */
    fun applySelectedColor() {
        binding.btnDownload.root.background.applyColorFilter(selectedColor)
        binding.btnDownload.titleButton.setTextColor(
            ColorStateList.valueOf(resources.getColor(R.color.white, null))
        )
    }
}
