/*
 * Receives the result of a rewarded-ad load for RewardManagerImpl and writes it into the manager's
 * shared fields. state becomes ERROR or SUCCESS, rewardedAd is cleared or set, and loading is
 * reset. Both paths resume the suspended loader through AdsUtils.safeResume, so the waiting
 * coroutine continues whatever the outcome. Both also clear the tracker held in the ObjectRef.
 */
package reward

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.reward.RewardState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import app.diff.Tracker

class RewardLoadCallback(
    val owner: RewardManagerImpl,
    val continuation: Continuation<Unit>,
    val callback: Ref.ObjectRef<Tracker?>,
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.state.value = RewardState.ERROR
        owner.rewardedAd = null
        owner.trackEvent("ad_load_failed", 0.0, "")
        owner.loading = false
        AdsUtils.safeResume(Unit, continuation)
        val monitoring = callback.element
        // Only the failure path passes anything to the tracker, namely the error message, before
        // the reference is cleared.
        monitoring?.mellék(error.message)
        callback.element = null
    }

    override fun onAdLoaded(ad: RewardedAd) {
        owner.state.value = RewardState.SUCCESS
        owner.rewardedAd = ad
        owner.loading = false
        AdsUtils.safeResume(Unit, continuation)
        owner.trackEvent("ad_load_success")
        val monitoring = callback.element
        callback.element = null
    }
}
