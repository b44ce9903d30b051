/*
 * Manages one rewarded ad with a daily show limit kept in the "ads_log.xml" SharedPreferences.
 * load requests an ad through RewardedAd.load unless one is already held, a load is in flight, or
 * the limit is reached, and it publishes progress in state. show checks the same limit and that
 * the app is in the foreground, then opens a loading dialog and posts RewardShowRunnable 800 ms
 * later. RewardLoadCallback and RewardShowRunnable receive this instance plus holders for the
 * callbacks. init must run first, since context and id are lateinit.
 */
package com.hk.draberex.ads.admob.reward

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.diff.Tracker
import app.startup.LoadingAdsDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.hk.draberex.ads.provider.reward.RewardState
import com.hk.draberex.tracking.lib.data.EventFactory
import ads.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.reward.RewardCallback
import manager.RewardManager
import resources.R
import reward.RewardLoadCallback
import reward.RewardShowRunnable
import app.ads.DrawableUtils
import java.util.Calendar
import kotlin.coroutines.suspendCoroutine

class RewardManagerImpl(
    private val maxShows: Int
) : RewardManager {

    var rewardedAd: RewardedAd? = null
    /**
     * Starts at LOADING; load moves it to SUCCESS, LOADING or LIMIT.
     */
    val state: MutableStateFlow<RewardState> = MutableStateFlow(RewardState.LOADING)
    var showing = false
    var loading = false
    private lateinit var id: String
    lateinit var context: Context
    /**
     * Passed to RemoteConfig for the limit; it is not the SharedPreferences key of the count.
     */
    private val showCountKey = "daily_show_reward_time_count"

    /**
     * Must be called before load, show or trackEvent, or the lateinit fields throw.
     */
    fun init(context: Context, id: String, idConfigKey: String) {
        this.context = context
        this.id = id
    }

    override fun load(activity: FragmentActivity?, callback: Tracker?) {
        // Wrapped so that this method and RewardLoadCallback can both reach the callback. After an
        // error it is set to null, which keeps it from being used again.
        val callbackHolder = Ref.ObjectRef<Tracker?>().apply { element = callback }
        // An ad already held only sets SUCCESS and returns; the callback is not called.
        if (rewardedAd != null) {
            state.value = RewardState.SUCCESS
            return
        }
        // A load in flight keeps the state at LOADING and passes the not-ready message to mellék.
        if (loading) {
            state.value = RewardState.LOADING
            callbackHolder.element?.mellék(context.getString(R.string.ads_not_ready_to_show_please_try_again))
            callbackHolder.element = null
            return
        }
        // A new calendar day removes the stored count and skips the limit check. Otherwise a count
        // at the limit sets LIMIT and stops.
        if (isNewDay()) {
            context.getSharedPreferences("ads_log.xml", Context.MODE_PRIVATE)?.edit()
                ?.remove("show_reward_time_count")?.apply()
        } else if (isLimitReached()) {
            state.value = RewardState.LIMIT
            callbackHolder.element?.mellék(context.getString(R.string.you_reached_the_limit_of_reward_show_time))
            callbackHolder.element = null
            return
        }
        val adRequest = AdRequest.Builder().build()
        Log.d("RewardManagerImpl", "load Reward: ")
        loading = true
        state.value = RewardState.LOADING
        trackEvent("ad_start_load")
        // load returns at once. The launched coroutine stays suspended until RewardLoadCallback
        // resumes it.
        CoroutineScope(Dispatchers.Main).launch {
            suspendCoroutine<Unit> {
                RewardedAd.load(
                    context,
                    id,
                    adRequest,
                    RewardLoadCallback(this@RewardManagerImpl, it, callbackHolder)
                )
            }
        }
    }

    override fun isShowing(): Boolean {
        return showing
    }

    override fun show(activity: FragmentActivity?, callback: RewardCallback?) {
        val callbackHolder = Ref.ObjectRef<RewardCallback?>().apply { element = callback }
        // show is refused while another show runs or while the app process is below RESUMED.
        if (showing || ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) {
            callbackHolder.element?.onError(context.getString(R.string.ads_not_ready_to_show_please_try_again))
            callbackHolder.element = null
            return
        }
        // Same daily reset and limit check as load, but state is not changed here.
        if (isNewDay()) {
            context.getSharedPreferences("ads_log.xml", Context.MODE_PRIVATE)?.edit()
                ?.remove("show_reward_time_count")?.apply()
        } else if (isLimitReached()) {
            callbackHolder.element
                ?.onError(context.getString(R.string.you_reached_the_limit_of_reward_show_time))
            callbackHolder.element = null
            return
        }
        var dialog: LoadingAdsDialog? = null
        // A null activity throws at activity!!, which the outer catch only logs, so the show goes
        // on with no dialog. Only a failure while showing or styling the dialog reports an error
        // and returns.
        try {
            val loadingDialog = LoadingAdsDialog(activity!!)
            loadingDialog.setCancelable(false)
            try {
                loadingDialog.show()
                DrawableUtils.applyDialogStyle(activity, loadingDialog)
                dialog = loadingDialog
            } catch (e: Exception) {
                callbackHolder.element?.onError(
                    context.getString(R.string.some_thing_wrong_when_trying_to_show_reward_please_try_again)
                )
                callbackHolder.element = null
                return
            }
        } catch (e: Exception) {
            Log.e("RewardManagerImpl", "show reward: ", e)
        }
        Log.i("RewardManagerImpl", "start show reward ads")
        // Set before the delayed post, so a second show call within the 800 ms is refused.
        showing = true
        val dialogHolder = Ref.ObjectRef<LoadingAdsDialog?>().apply { element = dialog }
        val activityHolder = Ref.ObjectRef<FragmentActivity?>().apply { element = activity }
        Handler(Looper.getMainLooper()).postDelayed(
            RewardShowRunnable(this, activityHolder, callbackHolder, dialogHolder), 800
        )
    }

    private fun isNewDay(): Boolean {
        val sharedPref = context.getSharedPreferences("ads_log.xml", Context.MODE_PRIVATE)
        val lastDay = sharedPref.getLong("last_show_reward_time", 0L)
        // A missing last_show_reward_time reads as 0, which maps to a different day than now. In
        // that case load and show clear the count.
        return dayCount(lastDay) != dayCount(Calendar.getInstance().timeInMillis)
    }

    /**
     * Events have an empty place and type "rewarded", and they use the id from init.
     */
    fun trackEvent(action: String?, value: Double = 0.0, currency: String = "") {
        EventFactory.newAdsEvent().event(action).place("")
            .adRevenue(value)
            .adCurrency(currency)
            .type("rewarded")
            .unitId(id)
            .push(context)
    }

    private fun isLimitReached(): Boolean {
        val sharedPref = context.getSharedPreferences("ads_log.xml", Context.MODE_PRIVATE)
        val count = sharedPref.getInt("show_reward_time_count", 0)
        // The stored count is compared with RemoteConfig.getLong called with maxShows and
        // showCountKey. The check passes once the count reaches that value.
        return count >= RemoteConfig.getInstance().getLong(maxShows.toLong(), showCountKey).toInt()
    }

    companion object {
        // Distinct number for each calendar day
        private fun dayCount(time: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val months = calendar.get(Calendar.YEAR) * 12
            val days = (calendar.get(Calendar.MONTH) + months) * 31
            return calendar.get(Calendar.DAY_OF_MONTH) + days
        }
    }
}
