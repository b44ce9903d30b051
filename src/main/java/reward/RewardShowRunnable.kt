/*
 * Shows the manager's loaded rewarded ad on the held activity, or reports an error through the
 * held RewardCallback when it can't. Three Ref.ObjectRef holders are shared with the manager and
 * with the ad's callbacks: the activity, the RewardCallback and the loading dialog. Before
 * showing, the ad gets a paid-event listener and a FullScreenCallback whose dismiss runnable
 * clears the same dialog and callback holders. Every exit path clears the activity holder.
 */
package reward

import android.app.Activity
import android.app.Dialog
import android.util.Log
import app.ads.AdLoadCallback
import app.ads.DrawableUtils
import app.res2.StringRes
import app.reward.RewardCallback
import app.startup.FullScreenCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import kotlin.jvm.internal.Ref

/**
 * Shows the loaded rewarded ad of [manager], posted by RewardManagerImpl.show after its delay.
 * Holders for the activity, the result callback and the loading dialog are passed in.
 */
@Suppress("UNCHECKED_CAST")
class RewardShowRunnable(
    private val manager: RewardManagerImpl,
    activityHolder: Ref.ObjectRef<*>,
    callbackHolder: Ref.ObjectRef<*>,
    dialogHolder: Ref.ObjectRef<*>,
) : Runnable {
    /**
     * The holders arrive as star-projected refs and are cast once here so their elements can be
     * read and cleared.
     */
    private val refActivity = activityHolder as Ref.ObjectRef<Any?>
    private val notifyAction = callbackHolder as Ref.ObjectRef<Any?>
    private val dialog = dialogHolder as Ref.ObjectRef<Any?>

    override fun run() {
        // With no ad loaded, control falls through to the error path at the end.
        if (manager.rewardedAd != null) {
            val activity = refActivity.element as Activity?
            if (activity == null || !activity.isDestroyed) {
                // isFinishing is a non-null Boolean, so this test passes only when the activity is
                // non-null; a null activity also falls through to the error path at the end.
                if ((refActivity.element as Activity?)?.isFinishing != null) {
                    var fullAdapterClassName: String? = "Unknow"
                    try {
                        fullAdapterClassName = manager.rewardedAd!!.responseInfo.mediationAdapterClassName
                    } catch (_: Exception) {
                    }
                    val responseInfo: ResponseInfo = manager.rewardedAd!!.responseInfo
                    // Each paid event is reported as ad_paid, with its value in micros as a Double
                    // and its currency code.
                    manager.rewardedAd!!.setOnPaidEventListener(
                        com.google.android.gms.ads.OnPaidEventListener { adValue ->
                            manager.trackEvent("ad_paid", adValue.valueMicros.toDouble(), adValue.currencyCode)
                        }
                    )
                    // The callback is set before show() so that dismissal runs
                    // RewardDismissRunnable, which resets the manager and clears the dialog and
                    // callback holders shared here.
                    manager.rewardedAd?.setFullScreenContentCallback(
                        FullScreenCallback(
                            RewardDismissRunnable(manager, dialog, notifyAction),
                            AdLoadCallback(manager, notifyAction, dialog),
                            RewardRunnable(manager, 0),
                            RewardRunnable(manager, 1),
                        )
                    )

                    val shownActivity = refActivity.element
                    if (shownActivity != null) {
                        val rewardedAd = manager.rewardedAd
                        if (rewardedAd != null) {
                            // The listener reads the callback holder when the reward is earned, so
                            // it reaches whatever RewardCallback is held at that moment.
                            rewardedAd.show(
                                shownActivity as Activity,
                                OnUserEarnedRewardListener {
                                    (notifyAction.element as RewardCallback?)?.onRewardEarned()
                                    Log.d("RewardManagerImpl", "User earned the reward.")
                                }
                            )
                        } else {
                            // The ad was cleared after the check above: the callback hears that
                            // the ad wasn't ready and is dropped.
                            val show = notifyAction.element as RewardCallback?
                            if (show != null) {
                                val message: String =
                                    manager.context.getString(StringRes.ads_not_ready_to_show_please_try_again)
                                show.onError(message)
                            }
                            notifyAction.element = null
                            Log.d("RewardManagerImpl", "The rewarded ad wasn't ready yet.")
                        }
                        refActivity.element = null
                        return
                    }
                    // Reached when the activity holder is empty: the callback gets the generic
                    // failure message, then the callback, dialog and activity holders are all
                    // cleared.
                    val show = notifyAction.element as RewardCallback?
                    if (show != null) {
                        val message: String =
                            manager.context.getString(StringRes.some_thing_wrong_when_trying_to_show_reward_please_try_again)
                        show.onError(message)
                    }
                    notifyAction.element = null
                    DrawableUtils.dismissDialog(dialog.element as Dialog?)
                    dialog.element = null
                    refActivity.element = null
                    return
                }
            }
        }

        // Reached with no ad, or with a missing or destroyed activity: showing is reset, the
        // callback hears that the ad wasn't ready, and all three holders are cleared.
        manager.showing = false
        val show = notifyAction.element as RewardCallback?
        if (show != null) {
            val message: String =
                manager.context.getString(StringRes.ads_not_ready_to_show_please_try_again)
            show.onError(message)
        }
        notifyAction.element = null
        DrawableUtils.dismissDialog(dialog.element as Dialog?)
        dialog.element = null
        refActivity.element = null
    }
}
