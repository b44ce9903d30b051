/*
 * Runs one of two rewarded-ad side effects for RewardManagerImpl, chosen by which. With 0 it
 * records a shown ad: it logs ad_show, resets state to INIT, drops the used rewardedAd, and stores
 * the show time and a show counter in the ads_log.xml preferences. Any other value logs ad_click
 * and reports the click to AdManager's lifecycle tracker.
 */
package reward

import ads.AdManager
import android.content.Context
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import com.hk.draberex.ads.provider.reward.RewardState
import java.util.Calendar
import app.ads.placement.DefaultAdPlacement

class RewardRunnable(
    val owner: RewardManagerImpl,
    val which: Int,
) : Runnable {

    override fun run() {
        when (which) {
            0 -> {
                AdsScreenRecorder.onFullScreenAdsShown(DefaultAdPlacement.REWARD)
                owner.trackEvent("ad_show", 0.0, "")
                owner.state.value = RewardState.INIT
                owner.rewardedAd = null
                val pref =
                    owner.context.getSharedPreferences("ads_log.xml", Context.MODE_PRIVATE)
                pref.edit().putLong("last_show_reward_time", Calendar.getInstance().getTimeInMillis())
                    .apply()
                val countShow = pref.getInt("show_reward_time_count", 0)
                // A missing counter reads as 0, so the first show stores 1, and a stored 3 becomes
                // 4.
                pref.edit().putInt("show_reward_time_count", countShow + 1).apply()
            }
            else -> {
                owner.trackEvent("ad_click", 0.0, "")
                val controller = AdManager.getInstance()
                controller.getLifecycleTracker().onAdClicked()
            }
        }
    }
}
