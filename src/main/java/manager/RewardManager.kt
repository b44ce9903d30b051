package manager

import androidx.fragment.app.FragmentActivity
import app.diff.Tracker
import app.reward.RewardCallback

/**
 * Rewarded ad of the app, registered in AdManager.rewardManager: loads an ad ahead of time and
 * shows it, reporting the outcome to the caller.
 */
interface RewardManager {
    fun load(activity: FragmentActivity?, callback: Tracker?)

    fun isShowing(): Boolean

    fun show(activity: FragmentActivity?, callback: RewardCallback?)
}
