/*
 * Passes reward-ad callbacks to the bubble screen: an earned reward resets the save button to
 * DEFAULT and unlocks the selected bubble, and an error shows its message as a short toast.
 */
package com.android.messenger.color.features.custom_theme.bubble_chat

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.reward.RewardCallback

class BubbleSaveListener(private val fragment: BubbleChatFragment, private val activity: FragmentActivity) :
    RewardCallback {
    override fun onRewardEarned() {
        fragment.viewModel.updateButtonState(ButtonSaveState.DEFAULT)
        fragment.viewModel.updateBubbleUnlock()
    }

    override fun onError(msg: String) {

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
