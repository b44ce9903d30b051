/*
 * Routes many unrelated click actions through one View.OnClickListener: clickId picks a branch,
 * and that branch casts target to the type it expects and runs that type's action. The actions are
 * select-all toggles, dismissing dialogs, back navigation, opening settings or purchase screens,
 * advancing a pager, and the save flows for wallpapers and chat bubbles. The save flows read a
 * save-button state from the fragment's view model and then show a reward ad, send a fragment
 * result, or move the download state to DOWNLOAD. Each instance must be built with a target whose
 * type matches its clickId, because a mismatch throws ClassCastException only when the view is
 * tapped. Apart from kind 26, which shares the ViewUtils.lastClickTime timestamp, the handler
 * keeps no state between clicks.
 */
package app.conversation.listeners

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ads.AdManager
import appcontext.AppContextHolder
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.adapters.ActivityHost
import com.android.messenger.color.core.base_simple.security.FingerprintTab
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.base.dialog.AppDialogFragment
import com.android.messenger.color.core.ui.extensions.actionBack
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuView
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.features.conversation.ConversationsAdapter
import com.android.messenger.color.features.custom_theme.background.BackgroundChatFragment
import com.android.messenger.color.features.custom_theme.background.BackgroundHomeFragment
import com.android.messenger.color.features.custom_theme.background.BackgroundSaveCallback
import com.android.messenger.color.features.custom_theme.background.ButtonSaveBackgroundState
import com.android.messenger.color.features.custom_theme.bubble_chat.BubbleChatFragment
import com.android.messenger.color.features.custom_theme.bubble_chat.BubbleSaveListener
import com.android.messenger.color.features.custom_theme.bubble_chat.ButtonSaveState
import com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeFragment
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeFragment
import com.android.messenger.color.features.custom_theme.preview_theme.PhotoViewFragment
import com.android.messenger.color.features.explore.NewThemeExplore2Adapter
import com.android.messenger.color.features.explore.NewThemeExploreFragment
import com.android.messenger.color.features.extensions.backWithAdsOrPop
import com.android.messenger.color.features.extensions.showAd
import com.android.messenger.color.features.font.ChooseFontFragment
import com.android.messenger.color.features.home.ToolTipTourDialogFragment
import com.android.messenger.color.features.my_theme.MyThemesFragment
import com.android.messenger.color.features.private_messages.PrivateMessagesFragment
import com.android.messenger.color.features.setting.rate.RatingBottomSheet
import com.android.messenger.color.features.sticker.StickerFragment
import com.android.messenger.color.features.sticker.all_sticker.AllStickerFragment
import com.android.messenger.color.features.sticker_detail.StickerDetailFragment
import com.android.messenger.color.features.theme.preview_download.ApplyThemeSuccessDialog
import com.android.messenger.color.features.theme.preview_download.DownloadState
// used only by a case left out or staged: import com.applovin.mediation.nativeAds.MaxNativeAd
// used only by a case left out or staged: import com.applovin.mediation.nativeAds.MaxNativeAdView
// used only by a case left out or staged: import com.google.android.material.datepicker.MaterialDatePicker
import com.hk.draberex.startpage.startpage.BaseStartPageActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import enums.ViewUtils
// used only by a case left out or staged: import logging.AppLogger
import preview.ThemePreviewListener
// staged with kind 11: import selection.SelectionController
import androidx.navigation.ActionOnlyNavDirections
import app.res4.ResourceIds

/**
 * Both fields are fixed at construction. Because target is typed Any, the compiler cannot check
 * it, so the branch for clickId decides at click time what target must be.
 */
class ClickHandler(val target: Any, val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickId) {


            // Acts as a toggle. For example, with 5 conversations and 5 selected ids, the tap ends
            // action mode; with 5 conversations and 3 selected, it selects all of them.
            0 -> {
                var adapter : ConversationsAdapter = target as ConversationsAdapter
                if (adapter.countConversations() == adapter.selectedIds.size) {
                    adapter.finishActionMode()
                } else {
                    adapter.selectAll()
                }
            }


            1 -> {
                target as RatingBottomSheet
                target.dismiss()
            }

            2 -> {
                target as BackgroundChatFragment
                // The state must be a non-null ButtonSaveBackgroundState, because the non-null
                // cast throws on null. Its value picks between the unlock, save and download
                // paths.
                when (target.viewModel.saveButton.value as ButtonSaveBackgroundState) {
                    ButtonSaveBackgroundState.UNLOCK_REWARD -> {
                        // Context is checked for null first, so requireContext cannot throw on a
                        // detached fragment. The reward ad is shown only when the network is up.
                        if (target.context != null && target.requireContext().isCheckNetwork()) {
                            target.pushActionEvent(
                                "click", "btn_unlock_wallpaper_" + target.viewModel.wallpaperFlow.value?.wallpaperId
                            )

                            target.viewModel.downloadState.value = DownloadState.DEFAULT
                            // If the fragment has no activity, no ad is shown, but the event has
                            // already been logged and the download state already reset.
                            target.activity?.apply {

                                // This chat branch passes 0 as the third callback argument, where
                                // the home branch in case 3 passes 1 to the same callback type.
                                AdManager.getInstance().getRewardAds()
                                    .show(this, BackgroundSaveCallback(target, this, 0))
                            }
                        } else {
                            // This path covers both a detached fragment and no network.
                            target.showNetworkSheet()
                        }
                    }

                    ButtonSaveBackgroundState.DOWNLOADED -> {
                        // The logged id comes from the adapter's current wallpaper, while the
                        // result that is sent comes from wallpaperFlow, so the two are read from
                        // different sources.
                        val wallpaperEntity: WallpaperEntity? = target.backgroundAdapter.currentWallpaper()
                        target.pushActionEvent(
                            "click", "btn_save_wallpaper_" + wallpaperEntity?.wallpaperId
                        )
                        // When wallpaperFlow holds null, no result is sent and the sheet stays
                        // open. Otherwise an active copy goes back under the chat request key.
                        target.viewModel.wallpaperFlow.value?.copy(
                            isActive = true
                        )?.let {
                            target.setFragmentResult(
                                result = bundleOf("bundle_key_wallpaper" to it),
                                requestKey = "request_key_custom_wallpaper_CHAT"
                            )
                            // Dismissal runs after setFragmentResult, so the result is posted
                            // before the sheet closes.
                            target.dismiss()
                        }
                    }

                    ButtonSaveBackgroundState.DEFAULT -> {
                        // The check is inverted from the unlock path: a null context is tested
                        // first, so requireContext is only reached when attached.
                        if (target.context == null || !target.requireContext().isCheckNetwork()) {
                            target.showNetworkSheet()
                        } else {

                            target.pushActionEvent(
                                "click", "btn_download_wallpaper_" + target.viewModel.wallpaperFlow.value?.wallpaperId
                            )
                            // The download path only logs the event and sets this state; nothing
                            // else is started from the handler.
                            target.viewModel.downloadState.value = DownloadState.DOWNLOAD
                        }
                    }

                    else -> {}
                }
            }

            3 -> {
                // Follows the same three-way flow as case 2, but for the home background. It reads
                // saveButtonState and background, uses the home request key and
                // showNetworkBottomSheet, and passes 1 to the callback.
                target as BackgroundHomeFragment
                when (target.viewModel.saveButtonState.value as ButtonSaveBackgroundState) {
                    ButtonSaveBackgroundState.UNLOCK_REWARD -> {
                        if (target.context != null && target.requireContext().isCheckNetwork()) {
                            target.pushActionEvent(
                                "click", "btn_unlock_wallpaper_" + target.viewModel.background.value?.wallpaperId
                            )
                            target.viewModel.downloadState.value = DownloadState.DEFAULT
                            target.activity?.apply {
                                AdManager.getInstance().getRewardAds()
                                    .show(this, BackgroundSaveCallback(target, this, 1))
                            }
                        } else {
                            target.showNetworkBottomSheet()
                        }
                    }

                    ButtonSaveBackgroundState.DOWNLOADED -> {
                        val wallpaperEntity: WallpaperEntity? = target.backgroundAdapter.currentWallpaper()
                        target.pushActionEvent(
                            "click", "btn_save_wallpaper_" + wallpaperEntity?.wallpaperId
                        )
                        // A null background means no result is sent and no dismissal happens.
                        target.viewModel.background.value?.copy(
                            isActive = true
                        )?.let {
                            target.setFragmentResult(
                                result = bundleOf("bundle_key_wallpaper" to it),
                                requestKey = "request_key_custom_wallpaper_home"
                            )
                            target.dismiss()
                        }
                    }

                    ButtonSaveBackgroundState.DEFAULT -> {
                        if (target.context == null || !target.requireContext().isCheckNetwork()) {
                            target.showNetworkBottomSheet()
                        } else {
                            target.pushActionEvent(
                                "click", "btn_download_wallpaper_" + target.viewModel.background.value?.wallpaperId
                            )
                            target.viewModel.downloadState.value = DownloadState.DOWNLOAD
                        }
                    }

                    else -> {}
                }
            }

            4 -> {
                // Hands both the menu and the tapped view to the static handler, so that handler
                // can tell which item was pressed.
                BottomActionMenuView.handleClick(target as BottomActionMenuView, view)
            }

            // left out: kind 5 AppLovin MaxNativeAdView internals of a shrunk build; no public API
            /*
            5 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            */

            // left out: kind 6 Material MaterialDatePicker internals of a shrunk build; no public API
            /*
            6 -> {
                target as MaterialDatePicker<*>
                target.g()
            }
            */

            7 -> {
                // Follows the bubble save flow. Unlike the wallpaper cases, here downloadState is
                // reset before the event is logged, and the ad callback takes no screen number.
                target as BubbleChatFragment
                when (target.viewModel.readonlySaveButtonState.value as ButtonSaveState) {
                    ButtonSaveState.UNLOCK_REWARD -> {
                        if (target.context != null && target.requireContext().isCheckNetwork()) {
                            target.viewModel.downloadState.value = DownloadState.DEFAULT
                            target.pushActionEvent(
                                "click", "btn_unlock_bubble_" + target.viewModel.readonlySelectedBubble.value?.bubbleId
                            )
                            target.activity?.let {
                                AdManager.getInstance().getRewardAds()
                                    .show(it, BubbleSaveListener(target, it))
                            }
                        } else {
                            target.showNetworkBottomSheet()
                        }
                    }

                    ButtonSaveState.DOWNLOADED -> {
                        target.pushActionEvent(
                            "click", "btn_save_bubble_" + target.viewModel.readonlySelectedBubble.value?.bubbleId
                        )
                        // The result may be null when no bubble is selected. Even then the bundle
                        // is sent with a null value and the sheet is dismissed, unlike the
                        // wallpaper cases, which skip both on null.
                        val result = target.viewModel.readonlySelectedBubble.value?.copy(isActive = true)
                        target.setFragmentResult(result = bundleOf("bundle_key_bubble" to result), requestKey = "request_key_custom_bubble")
                        target.dismiss()
                    }

                    ButtonSaveState.DEFAULT -> {
                        if (target.context == null || !target.requireContext().isCheckNetwork()) {
                            target.showNetworkBottomSheet()
                        } else {
                            target.pushActionEvent(
                                "click", "btn_download_bubble_" + target.viewModel.readonlySelectedBubble.value?.bubbleId
                            )
                            target.viewModel.downloadState.value = DownloadState.DOWNLOAD
                        }
                    }

                    else -> {}
                }
            }

            8 -> {
                target as BaseSimpleActivity
                // Hiding the keyboard before going back keeps the soft keyboard from staying open
                // over the previous screen.
                target.hideKeyboard()
                target.actionBack()
            }

            9 -> {
                target as EditPreviewThemeFragment
                target.goBack()
            }

            10 -> {
                target as StickerFragment
                target.backWithAdsOrPop()
            }


            // staged: kind 11 needs SelectionController (a select-all adapter), not built yet
            /*
            11 -> {
                target as SelectionController
                // Toggle: when everything is selected, the tap clears instead.
                if (target.countSelected() == target.selectedItems.size) {
                    target.clearSelection()
                } else {
                    for (i in 0 until target.itemCount) {
                        target.toggleItemSelection(i, true, false)
                    }
                    // -1 leaves no last-selected position after a bulk select.
                    target.lastSelectedPosition = -1
                    // The selection is refreshed once after the loop rather than once per item.
                    target.refreshSelection()
                }
            }
            */

            12 -> {
                target as ActivityHost
                // Uses the same toggle rule as case 0, but the full-selection case clears the
                // selection instead of finishing an action mode.
                if (target.countSelected() == target.selectedItems.size) {
                    target.clearSelection()
                } else {
                    target.selectAll()
                }
            }

            13 -> {
                target as EditThemeFragment
                target.goBack()
            }

            14 -> {
                target as AllStickerFragment
                target.context?.openNetwork()
            }

            15 -> {
                target as PhotoViewFragment
                target.goBack()
            }

            16 -> {
                target as NewThemeExplore2Adapter
                target.onClickShowPayment.invoke()
            }

            17 -> {
                target as NewThemeExploreFragment
                target.pushActionEvent("click", "btn_remove_ads")
                // The remove-ads badge flag is cleared in shared prefs before navigating, so the
                // badge is already off by the time the purchase screen opens.
                AppContextHolder.getAppContext().getSharedPrefs().set("key.badge.remove_ads", false)
                // safeNavigate is used with the home-to-purchase action, so the nav controller
                // found for this fragment must hold that action.
                NavHostFragment.findNavController(target).safeNavigate(ActionOnlyNavDirections(ResourceIds.action_homeFragment_to_purchaseFragment))
            }

            18 -> {
                target as StickerDetailFragment
                target.goBack()
            }


            19 -> {
                target as ApplyThemeSuccessDialog
                // The dialog is dismissed first, allowing state loss, and the parent is notified
                // afterwards. The parent must be null or a ThemePreviewListener: null skips the
                // callback, and any other type makes the cast throw.
                target.dismissAllowingStateLoss()
                (target.parentFragment as ThemePreviewListener?)?.onDoneInternal()
            }

            20 -> {
                target as ChooseFontFragment
                target.backWithAdsOrPop()
            }

            21 -> {
                target as TimePickerDialog
                target.dismiss()
            }

            22 -> {
                target as DatePickerDialog
                target.dismiss()
            }

            23 -> {
                target as FingerprintTab
                // Opens the general system settings screen rather than a fingerprint-specific one,
                // using the tab's own context.
                target.context.startActivity(Intent(Settings.ACTION_SETTINGS))
            }

            24 -> {

                target as BaseStartPageActivity
                // Advances only while the pager is idle, so taps during a drag or settle do not
                // pile up page jumps. For example, idle on page 1 moves to page 2, while
                // mid-scroll the tap does nothing.
                if ((target.binding.viewPager as ViewPager2).scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    val pager = target.binding.viewPager as ViewPager2
                    pager.setCurrentItem(pager.currentItem + 1)
                }
            }

            25 -> {
                target as ToolTipTourDialogFragment
                target.dismiss()
            }

            26 -> {
                // Wraps another listener and forwards the tap only when it passes the time gate
                // below.
                target as View.OnClickListener
                // Passes the click on only if the previous accepted click is more than 2 seconds old
                val now = System.currentTimeMillis()
                // The gap must be at least 2001 ms. With lastClickTime 10000, a tap at 11999 gives
                // 1999 and is dropped, while a tap at 12001 passes. A negative gap, when the clock
                // moved back, also passes.
                if (0 > now - ViewUtils.lastClickTime || now - ViewUtils.lastClickTime >= 2000 + 1.toLong()) {
                    // The timestamp is re-read rather than reusing now. Because lastClickTime
                    // lives in ViewUtils, one accepted click also gates every other kind-26
                    // handler.
                    ViewUtils.lastClickTime = System.currentTimeMillis()
                    target.onClick(view)
                }
            }

            27 -> {
                target as MyThemesFragment
                target.backWithAdsOrPop()
            }


            28 -> {
                // Hands both the dialog and the tapped view to the static handler, so that handler
                // can tell which button was pressed.
                AppDialogFragment.handleClick(target as AppDialogFragment, view)
            }

            else -> {
                // Any clickId without a branch above lands here, such as 5, 6, 11 or anything
                // above 28. Target must then be a PrivateMessagesFragment, or the cast throws.
                target as PrivateMessagesFragment
                target.showAd()
            }
        }
    }


}
