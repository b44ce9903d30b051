/*
 * Shows a bottom-sheet list of chat bubble styles for a theme, lets the user pick one, and
 * reflects the pick's download and save state on a single button. onCreateView binds the layout by
 * hand. onViewCreated then wires the list adapter, the item click handler and three view-model
 * sources collected with collectWhenActive: the bubble list, the download result and the
 * save-button state. Tapping a different bubble logs an event, selects it in the view model and
 * may show an interstitial ad, while download results set the view model's button and download
 * states. The initial selection depends on a flag written in onSaveInstanceState: after a
 * configuration change the stored selection is reapplied from the loaded list, and otherwise the
 * theme's own bubble is selected.
 */
package com.android.messenger.color.features.custom_theme.bubble_chat

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import adapters.DragCallback
import app.conversation.listeners.ClickHandler

import app.billing.AppBillingClient
import app.binding.DownloadProgressBinding
import app.binding.FragmentBackgroundChatBinding
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.isOnline
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.core.utility.extensions.showErrorToast
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.custom_theme.edit_preview.BottomSheetNetwork
import com.android.messenger.color.features.theme.preview_download.DownloadState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hk.draberex.tracking.lib.data.EventFactory
import dagger.hilt.android.AndroidEntryPoint
import app.res4.ColorResources
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.res4.StyleRes
import settings.LanguageSettings
import app.theme.ParentCallback

@AndroidEntryPoint
class BubbleChatFragment : Hilt_BubbleChatFragment(), ParentCallback {

    /**
     * Assigned only in onCreateView, so any use before the view exists throws an
     * uninitialized-property error.
     */
    private lateinit var binding: FragmentBackgroundChatBinding
    /**
     * Scoped to this fragment, so selection and the isFirstLoad and isFirstDownload flags outlive
     * view re-creation for as long as the fragment instance lives.
     */
    val viewModel: BubbleChatViewModel by viewModels()

    /**
     * Rebuilt in every onViewCreated with the current theme color, then attached to rvBackground.
     */
    private lateinit var bubbleChatAdapter: DragCallback

    /**
     * ParentCallback hook; it does nothing when the fragment is detached and context is null.
     */
    override fun openNetworkSettings() {
        context?.openNetwork()
    }

    // Handle display unlock ad
    private fun showUnlockReward(
        bubble: BubbleEntity?
    ) {
        // A user who owns a product never sees this ad, whatever the bubble's flags are.
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            return
        }
        if (bubble != null) {
            // The ad shows only for a reward bubble that is still locked; a null bubble or an
            // unlocked one skips it.
            if (bubble.isReward && !bubble.unlock) {
                activity?.let {
                    // activity is only checked for null here and is not passed to show; the
                    // completion callback is empty.
                    AdManager.getInstance().getInterstitial().show { } }
            }
        }
    }

    private fun applyThemeColors() {
        // Falls back to colorPrimary whenever the theme, its color or the conversion yields null.
        val colorDownload = viewModel.themeDetail?.theme?.color?.toColor()
            ?: resources.getColor(ColorResources.colorPrimary, null)
        // Tints the button's root background. The download container's background is tinted
        // separately in onViewCreated, and only when a theme color exists.
        val bgDownload = binding.btnDownload.root.background
        bgDownload.applyColorFilter(colorDownload)
        binding.btnDownload.titleButton.setTextColor(
            ColorStateList.valueOf(resources.getColor(ColorResources.white, null))
        )
    }

    /**
     * Passes the theme color, or the LanguageSettings default, to the sheet under the
     * "color_theme" argument key. The sheet is shown with the child fragment manager, so it
     * belongs to this fragment.
     */
    fun showNetworkBottomSheet() {
        val backgroundColor =
            viewModel.themeDetail?.theme?.color?.toColor()
                ?: LanguageSettings.getDefaultColor(resources)
        val bundle = Bundle()
        bundle.putInt("color_theme", backgroundColor)
        val bottomSheetNetwork = BottomSheetNetwork().apply {
            arguments = bundle
        }
        bottomSheetNetwork.show(
            childFragmentManager,
            "NetworkBottomSheetFragment",
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog, because the dialog is built from the
        // style set at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bound by hand. missingId always holds the ID of the view being looked up, so the failure
        // path below can name the first view that was not found.
        val rootView = inflater.inflate(LayoutRes.fragment_bubble_chat, container, false)
        var missingId = ResourceIds.btn_download
        val linkBind = rootView.findViewById<View>(missingId)
        if (linkBind != null) {
            val downloadBinding = DownloadProgressBinding.bind(linkBind)
            missingId = ResourceIds.rv_background
            val recyclerBind = rootView.findViewById<RecyclerView>(missingId)
            if (recyclerBind != null) {
                missingId = ResourceIds.tv_title
                // tv_title is only checked for presence and is not handed to the binding.
                if (rootView.findViewById<MyTextView>(missingId) != null) {
                    val root = rootView as ConstraintLayout
                    binding = FragmentBackgroundChatBinding(
                        root,
                        downloadBinding,
                        recyclerBind,
                        2,
                    )
                    return root
                }
            }
        }
        // Example: if btn_download is found but rv_background is not, missingId is still
        // rv_background, and the exception names that resource.
        val missingName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the configuration changed state when the user is changing configurations
        outState.putBoolean("isChangingConfigurations", activity?.isChangingConfigurations == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the bottom sheet window animation
        dialog?.window?.setWindowAnimations(StyleRes.BottomSheetDialogAnimation)

        // Open the bottom sheet fully expanded
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // This block runs only when the dialog is a BottomSheetDialog; otherwise the safe cast
        // gives null and the sheet keeps its default behavior.
        bottomSheetDialog?.behavior?.apply {
            skipCollapsed = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        val colorPrimary = viewModel.themeDetail?.theme?.color?.toColor()
            ?: resources.getColor(ColorResources.colorPrimary, null)
        bubbleChatAdapter = DragCallback(colorPrimary)
        binding.rvBackground.adapter = bubbleChatAdapter

        // Scrolling waits for the submitList callback, so it runs after the new list is applied.
        // indexOfFirst returns -1 for no match and the elvis operator gives -1 for null data, so
        // no scroll happens in either case. Example: if the selected ID matches the fourth item,
        // the list scrolls to position 3.
        viewModel.bubbles.collectWhenActive(viewLifecycleOwner) { state ->
            bubbleChatAdapter.submitList(state.data) {
                // Keep the selected bubble in view once the list is applied
                val selectedBubbleId = viewModel.readonlySelectedBubble.value?.bubbleId
                val position =
                    state.data?.indexOfFirst { it.bubble.bubbleId == selectedBubbleId } ?: -1
                if (position >= 0) {
                    binding.rvBackground.scrollToPosition(position)
                }
            }
        }


        // Tapping the bubble that is already selected does nothing: no event, no reselection and
        // no ad. The first branch applies when nothing is selected yet.
        bubbleChatAdapter.onItemClick = { _, item ->
            val readonlySelectedBubble = viewModel.readonlySelectedBubble.value

            val bubble = item.bubble
            if (readonlySelectedBubble == null || readonlySelectedBubble.bubbleId != bubble.bubbleId) {
                // Event name example: bubbleId 5 gives "select_bubble_bubble_5".
                pushActionEvent(
                    type = "select",
                    name = "select_bubble_bubble_${bubble.bubbleId}"
                )
                viewModel.selectBubble(bubble)
                showUnlockReward(bubble)
            }
        }

        // Tint the download container with the theme color
        val colorDownload = viewModel.themeDetail?.theme?.color?.toColor()
        // With no theme color the container keeps its layout background, unlike applyThemeColors,
        // which falls back to colorPrimary.
        if (colorDownload != null) {
            binding.btnDownload.container.background.applyColorFilter(colorDownload)
        }


        // Other states of the download result are ignored by the else branch.
        viewModel.downloadResult.collectWhenActive(viewLifecycleOwner) { state ->
            when (state.state) {
                State.LOADING -> {
                    viewModel.saveButtonState.value = ButtonSaveState.LOADING
                }

                State.LOAD_SUCCESS -> {
                    val selectedBubbleId = viewModel.readonlySelectedBubble.value?.bubbleId
                    // If nothing is selected, the template prints null, giving
                    // "download_done_bubble_null".
                    pushActionEvent(
                        type = "click",
                        name = "download_done_bubble_${selectedBubbleId}"
                    )
                    viewModel.saveButtonState.value = ButtonSaveState.DOWNLOADED
                    // The success toast appears only while isFirstLoad is still true, which is
                    // once per view-model lifetime.
                    if (viewModel.isFirstLoad) {
                        context?.toast(getString(StringResources.download_success))
                        viewModel.isFirstLoad = false
                    }
                    // The download state is reset to DEFAULT after success, while a failure sets
                    // it to DOWNLOAD_FAIL below.
                    viewModel.downloadState.value = DownloadState.DEFAULT
                }

                State.LOAD_FAILED -> {
                    val selectedBubbleId = viewModel.readonlySelectedBubble.value?.bubbleId
                    pushActionEvent(
                        type = "click",
                        name = "download_error_bubble_${selectedBubbleId}"
                    )
                    // The failure toast appears only once per view-model lifetime, but the button
                    // and download states below are reset on every failure.
                    if (viewModel.isFirstDownload) {
                        context?.showErrorToast(getString(StringResources.download_fail))
                        viewModel.isFirstDownload = false
                    }
                    // Returning the button to DEFAULT lets the user start the download again.
                    viewModel.saveButtonState.value = ButtonSaveState.DEFAULT
                    viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
                }

                else -> {}
            }
        }

        // The handler receives this fragment and the kind value 7.
        binding.btnDownload.root.setOnClickListener(ClickHandler(this, 7))
        // left out: the button's own lambda repeats ClickHandler kind 7, which hands the bubble
        // to the editor; it calls members that no file has (downloadBubble, themeDataStore,
        // currentTheme) and closes the screen below the sheet instead of the sheet
        /*
        binding.btnDownload.root.setOnClickListener {
            // The interstitial is requested on every tap, before the button state is checked,
            // including while a download is loading.
            activity?.let { activity ->
                AdManager.getInstance().interstitial.show(activity) { }
            }
            val context = requireContext()
            if (viewModel.saveButtonState.value == ButtonSaveState.DEFAULT) {
                if (context.isOnline()) {
                    binding.btnDownload.downloadProgress.beVisible()
                    binding.btnDownload.icDownload.beGone()
                    binding.btnDownload.titleButton.text =
                        getString(StringResources.downloading)
                    viewModel.downloadBubble()
                } else {
                    // When offline, the network sheet opens only if a selected bubble is not yet
                    // downloaded. With no selection, or an already downloaded bubble, only a toast
                    // is shown.
                    if (viewModel.readonlySelectedBubble.value?.downloaded?.not() == true) {
                        showNetworkBottomSheet()
                    } else {
                        context.showErrorToast(getString(StringResources.no_internet_issue))
                    }
                }
            } else if (viewModel.saveButtonState.value == ButtonSaveState.DOWNLOADED) {
                // Custom themes are written to the data store; other themes only update
                // currentTheme. The screen then closes through the back dispatcher.
                viewModel.themeDetail?.theme?.let { theme ->
                    if (viewModel.themeDetail?.isCustom == true) {
                        viewModel.themeDataStore.setCustomBackgroundTheme(theme)
                    } else {
                        viewModel.currentTheme.value = viewModel.themeDetail?.theme
                    }
                }
                viewModel.themeDetail?.let {
                    viewModel.currentBubble.value = it.bubble
                }
                activity?.onBackPressedDispatcher?.onBackPressed()
            } else if (viewModel.saveButtonState.value == ButtonSaveState.LOADING) {
                // Ignore clicks while downloading
            } else if (viewModel.saveButtonState.value == ButtonSaveState.UNLOCK) {
                val selectedBubble = viewModel.readonlySelectedBubble.value
                // The reward ad needs a connection; offline taps open the network sheet instead.
                if (context.isOnline()) {
                    activity?.let {
                        pushActionEvent(
                            type = "click",
                            name = "watch_reward_bubble_${selectedBubble?.bubbleId}"
                        )
                        AdManager.getInstance().reward.show(it) { }
                    }
                } else {
                    showNetworkBottomSheet()
                }
            }
        }
        */

        viewModel.readonlySaveButtonState.collectWhenActive(viewLifecycleOwner) { saveState ->
            when (saveState) {
                // This state restores the download icon and the themed colors after a loading or
                // unlock state has changed them.
                ButtonSaveState.DEFAULT -> {
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.icDownload.beVisible()

                    binding.btnDownload.titleButton.text =
                        getString(StringResources.download)
                    binding.btnDownload.icDownload.setImageResource(DrawableIds.download)

                    applyThemeColors()
                }

                ButtonSaveState.DOWNLOADED -> {
                    // Only DOWNLOADED and INIT set isEnabled; the other states leave it at
                    // whatever value it last had.
                    binding.btnDownload.root.isEnabled = true
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.icDownload.beGone()
                    binding.btnDownload.titleButton.text = getString(StringResources.save)
                    applyThemeColors()
                }

                // LOADING repaints neither the colors nor the enabled state, so the button keeps
                // the look of the state before it.
                ButtonSaveState.LOADING -> {
                    binding.btnDownload.downloadProgress.beVisible()
                    binding.btnDownload.icDownload.beGone()
                    binding.btnDownload.titleButton.text =
                        getString(StringResources.downloading)
                }

                ButtonSaveState.UNLOCK_REWARD -> {
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.icDownload.beVisible()
                    // The same icon view shows the reward drawable here and the download drawable
                    // in DEFAULT, so each state sets its own image.
                    binding.btnDownload.icDownload.setImageResource(DrawableIds.ic_reward)
                    binding.btnDownload.titleButton.text =
                        getString(StringResources.unlock)

                    applyThemeColors()
                }

                // Unlike the other states, INIT uses fixed neutral colors instead of the theme
                // color.
                ButtonSaveState.INIT -> {
                    binding.btnDownload.root.isEnabled = true
                    binding.btnDownload.downloadProgress.beGone()
                    binding.btnDownload.titleButton.text = getString(StringResources.save)
                    binding.btnDownload.icDownload.beGone()

                    // The neutral tint stays until another state calls applyThemeColors.
                    val bgDownload = binding.btnDownload.root.background
                    bgDownload.applyColorFilter(resources.getColor(ColorResources.neutral800, null))
                    binding.btnDownload.titleButton.setTextColor(
                        ColorStateList.valueOf(resources.getColor(ColorResources.neutral600, null))
                    )
                }
            }
        }

        val isChangingConfigurations =
            savedInstanceState?.getBoolean("isChangingConfigurations") ?: false
        // A missing bundle or a missing key both count as false, so the first creation takes the
        // else path.
        if (isChangingConfigurations) {
            // Reselects only a bubble in the loaded list whose ID equals the stored selection. If
            // the list data is still null or no ID matches, nothing is selected and no ad is
            // considered.
            viewModel.bubbles.value.data?.forEach { bubbleItem ->
                val selectedBubbleId = viewModel.readonlySelectedBubble.value?.bubbleId
                if (selectedBubbleId == bubbleItem.bubble.bubbleId) {
                    viewModel.selectBubble(bubbleItem.bubble)
                    showUnlockReward(bubbleItem.bubble)
                }
            }
        } else {
            // Marks currentBubble only for a bubble that is already downloaded, but it selects the
            // theme's bubble and checks the unlock ad either way. Without a bubble in themeDetail,
            // nothing is selected.
            viewModel.themeDetail?.bubble?.let { bubble ->
                if (bubble.downloaded) {
                    viewModel.currentBubble.value = bubble

                }
                viewModel.selectBubble(bubble)
                showUnlockReward(bubble)
            }

        }
    }

    fun pushActionEvent(type: String, name: String) {
        // Events are dropped while the fragment is detached. Every event carries the fixed screen
        // name "bubble_screen".
        if (context != null) {
            EventFactory
                .newActionEvent()
                .screen("bubble_screen")
                .type(type)
                .name(name)
                .push(context)
        }
    }
}
