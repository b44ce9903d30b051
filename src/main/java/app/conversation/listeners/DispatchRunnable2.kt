package app.conversation.listeners

// left out with kind 3: import activityresult.ResultWrapper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
// used only by a case left out or staged: import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.browser.customtabs.EngagementSignalsCallback
import app.conversation.ConversationUpdate
import org.greenrobot.eventbus.EventBus
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.extensions.showMessage
import com.android.messenger.color.features.conversation.ConversationFragment
import com.android.messenger.color.features.conversation.ConversationsAdapter
import com.android.messenger.color.features.home.HomeFragment
import com.android.messenger.color.features.thread.ThreadFragment
// used only by a case left out or staged: import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.nativead.NativeAdHelper
import app.nativead.NativeAdUtils
import splash.ResultListener
import splash.SplashScreen

/**
 * A `Runnable` that runs one of several small posted tasks, chosen by [caseId].
 * It captures two references and an int as needed by the different cases.
 */
class DispatchRunnable2(
    private val target: Any?,
    private val arg1: Int,
    private val arg2: Any?,
    private val caseId: Int
) : Runnable {

    // Same fields, with the object argument given before the int
    constructor(target: Any?, arg2: Any?, arg1: Int, caseId: Int) : this(target, arg1, arg2, caseId)

    /**
     * Each case casts target and arg2 to its own types, so the arguments must match caseId or run
     * throws a ClassCastException.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                val listener = arg2 as ConversationsAdapter
                (target as ConversationModel).conversation.read = true
                // arg1 is the adapter position, so only that row is redrawn after marking the
                // conversation read.
                listener.notifyItemChanged(arg1)
            }

            1 -> {
                val text = arg2 as String
                (target as Context).showMessage(arg1, text)
            }

            // left out: kind 2 AppLovin MaxAdPlacer internals of a shrunk build; no public API
            /*
            2 -> {
                val ads = arg2 as Collection<*>
                MaxAdPlacer.b(target as MaxAdPlacer, arg1, ads)
            }
            */

            // left out: kind 3 androidx.activity ActivityResultRegistry internals (private maps); no public API
            /*
            3 -> {
                // Deliver the result to its callback, or keep it pending when none is registered
                val registry = target as ActivityResultRegistry
                val resultObj = (arg2 as ResultWrapper).value

                // An unregistered request code is ignored.
                val key = registry.rcToKey[arg1]
                if (key != null) {
                    val entry = registry.keyToCallback[key]
                    val callback = entry?.callback
                    // With no callback registered, only the parsed value is kept, so the raw
                    // pending entry for the key is removed.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults[key] = resultObj
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val typedCallback = callback as ActivityResultCallback<Any?>
                        // Removing the key returns true only if it was marked launched, so the
                        // callback fires at most once per launch; otherwise the result is dropped.
                        if (registry.launchedKeys.remove(key)) {
                            typedCallback.onActivityResult(resultObj)
                        }
                    }
                }
            }
            */

            4 -> {
                val registry = target as ActivityResultRegistry
                val sendEx = arg2 as IntentSender.SendIntentException
                val resultIntent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendEx)
                // A failed IntentSender launch is reported to request code arg1 as
                // RESULT_CANCELED, with the exception in the extra.
                registry.dispatchResult(arg1, Activity.RESULT_CANCELED, resultIntent)
            }

            5 -> {
                val helper = target as NativeAdHelper
                val config = helper.nativeConfig
                var layoutId = config.layoutResId

                val ad = arg2 as NativeAd
                // Layout 0 means no layout is configured, so one is chosen from the native type,
                // the ad's media type and autoLayout.
                if (layoutId == 0) {
                    val type = NativeAdUtils.getMediaType(ad)
                    layoutId = NativeAdHelper.getLayoutResId(config.nativeType, type)
                }
                val inflater = LayoutInflater.from(helper.appContext)
                // Inflating against the container gives layout params without attaching the view.
                val view = inflater.inflate(layoutId, helper.adContainer, false) as NativeAdView
                // Bind the ad to the view on the main thread, guarded by the request id
                val setupRunnable = DispatchRunnable3(helper, ad, view, 18)
                // arg1 is the request id for this load; case 6 checks it before binding.
                helper.mainHandler.post(DispatchRunnable2(helper, arg1, setupRunnable, 6))
            }

            6 -> {
                val updateUiRunnable = arg2 as Runnable
                val helper = target as NativeAdHelper
                // only run if not destroyed and the loadRequestId equals arg1
                if (!helper.destroyed) {
                    val expectedRequestId = helper.loadRequestId
                    // A mismatch means the load request id has changed since this task was posted,
                    // so this view is never bound.
                    if (arg1 == expectedRequestId) {
                        // A failure while binding is logged rather than thrown, so it never
                        // reaches the main handler's looper.
                        try {
                            updateUiRunnable.run()
                        } catch (e: Exception) {
                            Log.w("NativeHelper", "safeUpdateUi: ", e)
                        }
                    }
                }
            }

            7 -> {
                val threadFragment = target as ThreadFragment
                val isRightThread = threadFragment.isRightThreadConversation
                val conversation = arg2 as Conversation

                if (!isRightThread) {
                    EventBus.getDefault().post(ConversationUpdate(arg1, conversation))
                } else {
                    val parent = threadFragment.parentFragment
                    if (parent is HomeFragment) {
                        val child = parent.getChildNavFragment()
                        if (child is ConversationFragment) {
                            // Here arg1 selects the action: 2 removes, 3 updates; any other value
                            // does nothing.
                            when (arg1) {
                                2 -> {
                                    child.getOrCreateConversationsAdapter().removeConversation(conversation)
                                }
                                3 -> {
                                    child.getOrCreateConversationsAdapter().updateConversation(conversation)
                                }
                            }
                        }
                    }
                }
            }

            8 -> {
                val listener = (target as SplashScreen).themeBackground as ResultListener
                listener.onResult(arg1, arg2)
            }

            else -> {
                // Every caseId outside 0 to 8 lands here.
                val callback = target as EngagementSignalsCallback
                val bundle = arg2 as Bundle
                callback.onGreatestScrollPercentageIncreased(arg1, bundle)
            }
        }
    }
}
