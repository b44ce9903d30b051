/*
 * Observer that does one of three jobs, chosen by kind. Kinds 0 and 1 receive a loaded
 * interstitial or app-open ad, log a load success under the ad unit id kept in extra, and hand the
 * ad to the LoadCallback waiting in holder. Any other kind, which the reward constructor sets to
 * 2, treats the value as an AdError from a failed rewarded show. That branch resets the
 * RewardManagerImpl, reports the error and dismisses the dialog. Every branch clears the shared
 * refs afterwards, so a later emission finds nothing left to notify.
 */
package app.ads

import android.app.Dialog
import android.util.Log
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import app.res2.StringRes
import app.reward.RewardCallback
import app.ads.DrawableUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.reward.RewardState
import ads.AdActionConsumer
import java.util.Optional

class AdLoadCallback private constructor(
	val kind: Int,
	val target: Any,
	val holder: Ref.ObjectRef<Any?>,
	val extra: Any,
) : Observer<Any?> {

	/**
	 * Always kind 2, so onChanged takes the else branch; holder is the callback ref and extra is
	 * the dialog ref.
	 */
	constructor(
		rewardManager: RewardManagerImpl,
		weakCallback: Ref.ObjectRef<Any?>,
		weakDialog: Ref.ObjectRef<Any?>,
	) : this(2, rewardManager, weakCallback, weakDialog)

	/**
	 * Meant for kind 0 or 1, whose branches read extra back as the String ad unit id.
	 */
	constructor(
		target: Any,
		adUnitId: String,
		holder: Ref.ObjectRef<Any?>,
		kind: Int,
	) : this(kind, target, holder, adUnitId)

	// 0: InterstitialAd loaded
	// 1: AppOpenAd loaded
	// else: rewarded ad failed to show
	override fun onChanged(ad: Any?) {
		when (kind) {
			0 -> {
				val inter = ad as InterstitialAd?
				val f = target as InterstitialLoader
				Log.d(TAG, "loadAd: loaded")
				f.trackEvent("ad_load_success", extra as String)

				val cb = holder.element as LoadCallback?
				Optional.ofNullable(cb).ifPresent(AdActionConsumer(inter, 5))
				// Cleared after handing over, so a later emission does not deliver an ad to the
				// same callback again.
				holder.element = null
			}

			1 -> {
				val app = ad as AppOpenAd?
				val f = target as AppOpenLoader
				f.trackEvent("ad_load_success", extra as String)

				val cb = holder.element as LoadCallback?
				Optional.ofNullable(cb).ifPresent(AdActionConsumer(app, 6))
				holder.element = null
			}

            else -> {

				val adError = ad as AdError?
				val f = target as RewardManagerImpl
				val weakCallback = holder
				val weakDialog = extra as Ref.ObjectRef<Any?>

				// Show state and the cached ad are reset before the callback runs, so a retry from
				// onError starts from INIT with no stale ad.
				f.trackEvent("ad_show_failed", 0.0, "")
				f.showing = false
				f.state.value = RewardState.INIT
				f.rewardedAd = null

				(weakCallback.element as RewardCallback?)?.onError(
					adError?.message ?: f.context.getString(StringRes.some_thing_wrong_when_trying_to_show_reward_please_try_again),
				)
				// The callback ref is cleared after the first error report, and the dialog ref is
				// cleared the same way below.
				weakCallback.element = null

				DrawableUtils.dismissDialog(weakDialog.element as Dialog?)
				weakDialog.element = null

			}
		}
	}

	companion object {
		private const val TAG = "InterFloorsAdLoader"
	}
}
