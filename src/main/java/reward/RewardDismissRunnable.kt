package reward

import android.app.Dialog
import android.util.Log
import app.ads.DrawableUtils
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.reward.RewardState
import kotlin.jvm.internal.Ref

/**
 * Runs when the rewarded ad of [manager] is dismissed: the manager returns to INIT with no ad, and
 * the loading dialog and result callback holders are cleared.
 */
class RewardDismissRunnable(
    private val manager: RewardManagerImpl,
    private val dialogHolder: Ref.ObjectRef<Any?>,
    private val callbackHolder: Ref.ObjectRef<Any?>,
) : Runnable {

    override fun run() {
        // The showing flag, state and ad are reset first. Both holders are then cleared so neither
        // the dialog nor the callback is used again after dismissal.
        manager.showing = false
        manager.state.value = RewardState.INIT
        manager.rewardedAd = null
        Log.d("RewardManagerImpl", "onAdDismissedFullScreenContent:  " + dialogHolder.element)
        callbackHolder.element = null
        DrawableUtils.dismissDialog(dialogHolder.element as Dialog?)
        dialogHolder.element = null
    }
}
