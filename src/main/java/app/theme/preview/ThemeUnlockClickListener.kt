/*
 * Click handler for the theme unlock bottom sheet, which acts on its parent fragment only when
 * that parent is a ThemePreviewDownloadFragment. Action 0 logs a remove-ads click and navigates to
 * the purchase screen. Action 1 logs an unlock click for the current theme and shows a rewarded ad
 * with a DownloadCallback. Any other action just closes the sheet, and every branch ends by
 * dismissing it.
 */
package app.theme.preview

import android.view.View
import ads.AdManager
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.features.theme.preview_download.DownloadCallback
import com.android.messenger.color.features.theme.preview_download.DownloadState
import com.android.messenger.color.features.theme.preview_download.ThemePreviewDownloadFragment
import com.android.messenger.color.features.theme.preview_download.ThemeUnlockBottomSheetFragment
import androidx.navigation.fragment.findNavController
import com.android.messenger.color.core.ui.R

class ThemeUnlockClickListener(
    private val fragment: ThemeUnlockBottomSheetFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.apply {
                val target = parentFragment
                // If the sheet has another parent or none, the branch skips straight to dismiss.
                if (target is ThemePreviewDownloadFragment) {
                    target.apply {
                        pushActionEvent("click", "open_payment_remove_ads")
                        findNavController().safeNavigateId(R.id.action_previewThemeDownloadFragment_to_purchaseFragment)
                    }
                }

                dismiss()
            }
            1 -> fragment.apply {
                val target = parentFragment
                if (target is ThemePreviewDownloadFragment) {
                    target.apply {
                        // themeId is null when the UI state has no data or theme, and the logged
                        // event name then ends in "null".
                        val themeId = viewModel.themeDetailUiState.value.data?.theme?.themeId
                        pushActionEvent("click", "btn_unlock_$themeId")
                        // The download state is reset to DEFAULT before the rewarded ad is shown.
                        viewModel.downloadState.value = DownloadState.DEFAULT
                        // The ad is shown only while the parent is attached to an activity.
                        // Otherwise only the event and the state reset happen.
                        activity?.let {
                            AdManager.getInstance().getRewardAds().show(it, DownloadCallback(this, it))
                        }
                    }
                }

                dismiss()
            }
            else -> fragment.apply {
                dismiss()
            }
        }
    }
}
