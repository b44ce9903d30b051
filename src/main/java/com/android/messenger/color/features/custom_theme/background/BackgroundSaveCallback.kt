/*
 * Handles the outcome of a reward flow for one of two background screens, chosen by kind. An
 * earned reward resets that screen's save button to DEFAULT and triggers an unlock update for its
 * wallpaper. Errors show as a short toast.
 */
package com.android.messenger.color.features.custom_theme.background

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.reward.RewardCallback
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackgroundSaveCallback(
    private val fragment: BottomSheetDialogFragment,
    private val activity: FragmentActivity,
    // 0 = chat background, otherwise home background
    private val kind: Int
) :
    RewardCallback {

    /**
     * The cast must match kind; a fragment of the other type throws ClassCastException.
     */
    override fun onRewardEarned() {
        when (kind) {
            0 -> {
                val f =
                    fragment as BackgroundChatFragment

                f.viewModel.saveButtonState.value = ButtonSaveBackgroundState.DEFAULT
                // The unlock runs only when the chat view model holds a wallpaper, and it is
                // launched in that view model's scope.
                f.viewModel.wallpaperFlow.value?.let { f.viewModel.viewModelScope.launch { updateWallpaperUnlock(f.viewModel, it) } }
            }

            else -> {
                val f =
                    fragment as BackgroundHomeFragment

                f.viewModel.saveButtonState.value = ButtonSaveBackgroundState.DEFAULT
                f.viewModel.updateWallpaperUnlock()
            }
        }
    }

    override fun onError(errorMsg: String) {

        when (kind) {
            0 -> {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
            }

            else -> {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
