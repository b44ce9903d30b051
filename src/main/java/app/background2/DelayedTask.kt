package app.background2

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker
import com.adjust.sdk.ActivityHandler
import com.android.messenger.color.core.base_simple.security.BiometricIdTab
import com.android.messenger.color.core.ui.base.BaseAppFragment
import com.android.messenger.color.core.ui.views.custom.MyButton
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.features.conversation.NewConversationActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.hk.draberex.startpage.language.BaseLanguageActivity
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import app.contacts.sort.QueryComparator
import app.core.FailedVerifier
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdTask
import app.theme.BindingViewHolder
import app.conversation.binding.MultiLayoutBinding
import app.sheet.PropertyList
import app.startup.ConsentTimeout
import app.launch.IoUtils
import app.launch.Logger2
import languages.LanguageItem
import scheduling.ScheduledTask
import screens.ScrollingScreen
import timeout.TimeoutListener
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind selects the action, and target is cast to the type that action expects, so a mismatched
 * pair throws ClassCastException.
 */
class DelayedTask( val target: Any,val kind:Int) : Runnable {

    override fun run() {
        when (kind) {

            0 -> IoUtils.close(target as InputStream)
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


            3 -> {
                val activity: NewConversationActivity =
                    target as NewConversationActivity
                NewConversationActivity.refresh(activity, activity.conversation)
            }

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


            5 -> {
                val worker = target as CoroutineWorker
                // The cancel happens only when c currently holds a FailedVerifier.
                if (worker.c.value is FailedVerifier) {
                    worker.b.cancel(null)
                }
            }


            6 -> ScheduledTask.execute(target as ScheduledTask)
            7 -> ActivityHandler.b(target as ActivityHandler)
            8 -> BaseAppFragment.runDelayed(target as BaseAppFragment)
            9 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            10 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            11 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)

            12 -> MaxNativeAdView.c(target as MaxNativeAdView)
            13 -> MaxAdPlacer.c(target as MaxAdPlacer)
            14 -> com.vungle.ads.i_2.b(target as VungleThreadPoolExecutor)
            15 -> BaseAd.b(target as BaseAd)
            16 -> BaseAdLoader.a(target as BaseAdLoader)
            17 -> com.vungle.ads.internal.util.h_2.a(target as  com.vungle.ads.internal.util.h_2)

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

            19 -> AdTask.execute(target as AdTask)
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
            21 -> {
                val timeoutHelper: ConsentTimeout = target as ConsentTimeout
                val timeoutActive = timeoutHelper.timedOut as AtomicBoolean
                Log.d("TimeoutHelper", "onStart: on time ${timeoutActive.get()}")
                // The flag is set before the listener is called, so a later run of this task finds
                // it true and skips onTimeout.
                if (!timeoutActive.get()) {
                    timeoutActive.set(true)
                    (timeoutHelper.listener as TimeoutListener).onTimeout()
                }
            }

            22 -> {
                val viewHolder: BindingViewHolder = target as BindingViewHolder
                viewHolder.binding.scrollView.l(View.FOCUS_DOWN)
            }

            23 -> com.vungle.ads.internal.session.a_2.b(target as com.vungle.ads.internal.session.a_2)
            24 -> {
                val screen: ScrollingScreen = target as ScrollingScreen
                screen.binding.scrollView.l(View.FOCUS_DOWN)
            }



            25 -> FirebaseInstallations.d(target as FirebaseInstallations)

            26 -> {
                ((target as MultiLayoutBinding).fileSize as AppCompatTextView).beGone()
            }

            27 -> (target as CarouselLayoutManager).m()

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
                                (it as LanguageItem).code == code || it.code == "en"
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
