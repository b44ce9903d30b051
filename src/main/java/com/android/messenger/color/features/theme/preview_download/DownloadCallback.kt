/*
 * Handles a rewarded ad's outcome on the theme preview screen: an earned reward resets the
 * download button and unlocks the theme being shown, and an error appears as a short toast.
 */
package com.android.messenger.color.features.theme.preview_download

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.reward.RewardCallback
import kotlinx.coroutines.launch

class DownloadCallback(
    val fragment: ThemePreviewDownloadFragment,
    val activity: FragmentActivity
) : RewardCallback {

    override fun onRewardEarned() {
        fragment.viewModel.buttonState.value = ButtonState.DEFAULT

        val viewModel = fragment.viewModel
        val data = viewModel.themeDetailUiState.value.data
        // With no loaded theme detail there is nothing to unlock, so only the button reset takes
        // effect.
        if (data != null) {
            viewModel.viewModelScope.launch {
                viewModel.updateThemeUnlock(data)
            }
        }
    }

    override fun onError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
