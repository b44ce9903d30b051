package tasks

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
// left out with their cases: import androidx.lifecycle.Lifecycle
// left out with their cases: import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
// left out with their cases: import androidx.work.CoroutineWorker
// left out with their cases: import com.adjust.sdk.ActivityHandler
import com.android.messenger.color.core.base_simple.security.BiometricIdTab
// left out with their cases: import com.android.messenger.color.core.ui.base.BaseAppFragment
import com.android.messenger.color.core.ui.views.custom.MyButton
import com.android.messenger.color.core.utility.extensions.beGone
// left out with their cases: import com.android.messenger.color.features.conversation.NewConversationActivity
// left out with their cases: import com.applovin.adview.AppLovinFullscreenActivity
// left out with their cases: import com.applovin.communicator.AppLovinCommunicatorMessage
// left out with their cases: import com.applovin.impl.communicator.MessagingServiceImpl
// left out with their cases: import com.applovin.mediation.nativeAds.MaxNativeAdView
// left out with their cases: import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
// left out with their cases: import com.google.android.material.carousel.CarouselLayoutManager
// left out with their cases: import com.google.android.material.sidesheet.SideSheetBehavior
// left out with their cases: import com.google.firebase.installations.FirebaseInstallations
import com.hk.draberex.startpage.language.BaseLanguageActivity
// left out with their cases: import com.vungle.ads.BaseAd
// left out with their cases: import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
// left out with their cases: import com.vungle.ads.internal.load.BaseAdLoader
import app.contacts.sort.QueryComparator
// left out with their cases: import app.core.FailedVerifier
import app.ads.tasks.AdCallbackTarget
// left out with their cases: import app.ads.tasks.AdTask
import app.theme.BindingViewHolder
import app.conversation.binding.MultiLayoutBinding
// left out with their cases: import app.sheet.PropertyList
import app.startup.ConsentTimeout
// left out with their cases: import app.launch.IoUtils
// left out with their cases: import app.launch.Logger2
import model.LanguageItem
// left out with their cases: import scheduling.ScheduledTask
// left out with their cases: import java.io.InputStream
import java.util.ArrayList
import java.util.Locale
// left out with their cases: import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind selects the action, and target is cast to the type that action expects, so a mismatched
 * pair throws ClassCastException.
 */
class DelayedTask( val target: Any,val kind:Int) : Runnable {

    override fun run() {
        when (kind) {

            // left out: kind 0 closes the stream through app.launch.IoUtils, a helper (Lottie's) that the first commit doesn't hold; nothing posts it
            /*
            0 -> IoUtils.close(target as InputStream)
            */
            // left out: kind 1 Lottie internals (LottieDrawable's private fields); no public API
            /*
            1 -> {
                val drawable = target as com.airbnb.lottie.LottieDrawable
                val animationSemaphore: Semaphore = drawable.L
                val lottieValueCallback = drawable.r
                if (lottieValueCallback != null) {
                    try {
                        // Progress is set only while a permit from L is held.
                        animationSemaphore.acquire()
                        lottieValueCallback.setProgress(drawable.c.currentValue())
                    } catch (e: InterruptedException) {

                    } finally {
                        animationSemaphore.release()
                    }
                }
            }
            */

            // left out: kind 2 Lottie internals (LottieTask's private listeners and result); no public API
            /*
            2 -> {
                val compositionTask = target as LottieCompositionTask

                val result = compositionTask.result
                // A null result does nothing: neither success nor failure listeners are called.
                if (result != null) {
                    val loadedComposition = result.value
                    if (loadedComposition != null) {
                        // The listeners are copied while the task's lock is held, so a listener
                        // that adds or removes listeners during onResult does not change the list
                        // being iterated.
                        synchronized(compositionTask) {
                            val listeners: List<LottieListener<LottieComposition>> =
                                ArrayList(compositionTask.successListeners)
                            for (listener in listeners) {
                                listener.onResult(loadedComposition)
                            }
                        }
                    } else {
                        val throwable = result.exception
                        synchronized(compositionTask) {
                            val listeners: List<LottieListener<Throwable>> =
                                ArrayList(compositionTask.failureListeners)
                            // A failure with no listeners is logged rather than dropped silently.
                            if (listeners.isEmpty()) {
                                Logger2.warning("Lottie encountered an error but no failure listener was added:", throwable)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(throwable)
                                }
                            }
                        }
                    }
                }
            }
            */


            // left out: kind 3 calls NewConversationActivity.refresh and .conversation, which the built recipient picker doesn't have (another form of that screen); nothing posts it
            /*
            3 -> {
                val activity: NewConversationActivity =
                    target as NewConversationActivity
                NewConversationActivity.refresh(activity, activity.conversation)
            }
            */

            // left out: kind 4 ProcessLifecycleOwner internals; no public API
            /*
            4 -> {
                val lifecycleCounter = target as ProcessLifecycleOwner
                val resumed: Int = lifecycleCounter.c
                val registry = lifecycleCounter.h
                if (resumed == 0) {
                    lifecycleCounter.d = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                // This check runs after the pause step, so when both fire in one run, ON_STOP is
                // always dispatched after ON_PAUSE.
                if (lifecycleCounter.b == 0 && lifecycleCounter.d) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    lifecycleCounter.f = true
                }
            }
            */


            // left out: kind 5 CoroutineWorker internals; no public API
            /*
            5 -> {
                val worker = target as CoroutineWorker
                // The cancel happens only when c currently holds a FailedVerifier.
                if (worker.c.value is FailedVerifier) {
                    worker.b.cancel(null)
                }
            }
            */


            // left out: kind 6 scheduling.ScheduledTask, which the first commit doesn't hold (WorkManager's)
            /*
            6 -> ScheduledTask.execute(target as ScheduledTask)
            */
            // left out: kind 7 Adjust SDK internals (not served)
            /*
            7 -> ActivityHandler.b(target as ActivityHandler)
            */
            // left out: kind 8 BaseAppFragment.runDelayed, which the built BaseAppFragment doesn't have; nothing posts it
            /*
            8 -> BaseAppFragment.runDelayed(target as BaseAppFragment)
            */
            // left out: kind 9 AppLovin SDK internals; no public API
            /*
            9 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            */
            // left out: kind 10 AppLovin SDK internals; no public API
            /*
            10 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            */
            // left out: kind 11 AppLovin SDK internals; no public API
            /*
            11 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            */

            // left out: kind 12 AppLovin SDK internals; no public API
            /*
            12 -> MaxNativeAdView.c(target as MaxNativeAdView)
            */
            // left out: kind 13 AppLovin SDK internals; no public API
            /*
            13 -> MaxAdPlacer.c(target as MaxAdPlacer)
            */
            // left out: kind 14 Vungle SDK internals (not served)
            /*
            14 -> com.vungle.ads.i_2.b(target as VungleThreadPoolExecutor)
            */
            // left out: kind 15 Vungle SDK internals (not served)
            /*
            15 -> BaseAd.b(target as BaseAd)
            */
            // left out: kind 16 Vungle SDK internals (not served)
            /*
            16 -> BaseAdLoader.a(target as BaseAdLoader)
            */
            // left out: kind 17 Vungle SDK internals (not served)
            /*
            17 -> com.vungle.ads.internal.util.h_2.a(target as  com.vungle.ads.internal.util.h_2)
            */

            // left out: kind 18 reads AdCallbackTarget.pending, which the written AdCallbackTarget doesn't have; nothing posts it
            /*
            18 -> {
                val callback: AdCallbackTarget = target as AdCallbackTarget
                val point = callback.pending
                if (point != null) {
                    point.run()
                    // pending is cleared only after run() returns, so if it throws, the same
                    // action stays pending.
                    callback.pending = null
                }
            }
            */

            // left out: kind 19 app.ads.tasks.AdTask, which the first commit doesn't hold
            /*
            19 -> AdTask.execute(target as AdTask)
            */
            // left out: kind 20 Material SideSheetBehavior internals; no public API
            /*
            20 -> {
                val sheet = target as PropertyList
                // posted is cleared first, even when neither branch below runs.
                sheet.posted = false
                val behavior = sheet.behavior as SideSheetBehavior<*>
                val viewRef = behavior.i
                // Settling continues while the view reference asks for it; otherwise x is called
                // only when h is 2.
                if (viewRef != null && viewRef.shouldContinueSettling()) {
                    sheet.continueSettlingToState(sheet.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(sheet.targetState)
                }

            }
            */
            21 -> {
                val timeoutHelper: ConsentTimeout = target as ConsentTimeout
                val timeoutActive = timeoutHelper.timedOut as AtomicBoolean
                Log.d("TimeoutHelper", "onStart: on time ${timeoutActive.get()}")
                // The flag is set before the listener is called, so a later run of this task finds
                // it true and skips onTimeout.
                if (!timeoutActive.get()) {
                    timeoutActive.set(true)
                    (timeoutHelper.listener as AdCallbackTarget).onTimeout()
                }
            }

            22 -> {
                val viewHolder: BindingViewHolder = target as BindingViewHolder
                viewHolder.binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
            }

            // left out: kind 23 Vungle SDK internals (not served)
            /*
            23 -> com.vungle.ads.internal.session.a_2.b(target as com.vungle.ads.internal.session.a_2)
            */
            24 -> {
                val screen: BindingViewHolder = target as BindingViewHolder
                screen.binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
            }



            // left out: kind 25 Firebase Installations internals; no public API
            /*
            25 -> FirebaseInstallations.d(target as FirebaseInstallations)
            */

            26 -> {
                ((target as MultiLayoutBinding).content as AppCompatTextView).beGone()
            }

            // left out: kind 27 Material CarouselLayoutManager internals; no public API
            /*
            27 -> (target as CarouselLayoutManager).m()
            */

            28 -> {
                val activity = BaseLanguageActivity.INITIAL_INDEX
                activity.run {
                    val languageActivity: BaseLanguageActivity = target as BaseLanguageActivity
                    ((languageActivity.binding.languageList as RecyclerView).layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        val firstCompletelyVisibleItem: Int =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        val lastCompletelyVisibleItem: Int =
                            layoutManager.findLastCompletelyVisibleItemPosition()

                        // Prefer the device language (or English) among the fully visible items,
                        // else the middle visible item, else the first item.
                        val code: String = Locale.getDefault().language.lowercase()
                        // Worked example: with items 2..6 fully visible and no device-language or
                        // "en" match, index (2 + 6) / 2 = 4 is chosen. If no item is fully
                        // visible, both positions are -1, so the range is empty and getOrNull(-1)
                        // is null, which falls back to the first item. An empty list passes null
                        // to updateSelection.
                        val selectedItem: LanguageItem? =
                            languageActivity.adapter.items.filterIndexed { index, _ ->
                                index in firstCompletelyVisibleItem..lastCompletelyVisibleItem
                            }.sortedWith(QueryComparator(code, 3)).find {
                                (it as LanguageItem).language == code || it.language == "en"
                            } as LanguageItem? ?: languageActivity.adapter.items.getOrNull(
                                (firstCompletelyVisibleItem + lastCompletelyVisibleItem) / 2
                            ) as LanguageItem? ?: languageActivity.adapter.items.firstOrNull() as LanguageItem?
                        languageActivity.adapter.updateSelection(selectedItem)
                    }
                }
            }

            else -> {
                val Commonlistener = BiometricIdTab.TAB_INDEX
                ((target as BiometricIdTab).binding.contentView as MyButton).performClick()
            }

        }



    }
}
