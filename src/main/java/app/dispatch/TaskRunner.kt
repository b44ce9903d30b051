package app.dispatch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
// left out with their cases: import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
// left out with their cases: import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
// left out with their cases: import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
// left out with their cases: import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
// left out with their cases: import androidx.work.s_2
import androidx.work.impl.Processor as TaskProcessor
import androidx.work.impl.StartStopToken as TaskToken
// left out with their cases: import app.util.AppUtils
// left out with their cases: import asynccall.CallResultReceiver
// left out with their cases: import callbacks.PostedActionRunnable
// left out with their cases: import clientcore.ClientConnection
// left out with their cases: import clientcore.ClientResults
import com.google.android.material.appbar.AppBarLayout
// left out with their cases: import com.google.gson.internal.b_2
import androidx.work.WorkerParameters.RuntimeExtras as AdDisplayManager
// left out with their cases: import logevents.EventFactory
import viewability.JavascriptBridge
import viewability.JavascriptBridge as ScriptRunner
// left out with their cases: import workutils.ComponentSwitch
import java.util.concurrent.Callable

/** Runs one of several actions, chosen by [taskId], on the objects it was built with. */
class TaskRunner : Runnable {
    @JvmField
    val taskId: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(first: Any?, group: ViewGroup?, third: Any?, taskId: Int) {
        this.taskId = taskId
        this.first = first
        second = group
        this.third = third
    }

    /**
     * The argument order differs from the other constructor: second and third come before first.
     */
    constructor(second: Any?, third: Any?, first: Any?, taskId: Int) {
        this.taskId = taskId
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Always id 5: first holds the ad manager, second the processor and third the token.
     */
    constructor(processor: TaskProcessor, token: TaskToken?, ad: AdDisplayManager?) {
        taskId = 5
        first = ad
        second = processor
        third = token
    }

    /**
     * Id 4 leaves all three fields null. First must hold a Handler and second a Callable before
     * run, or the casts fail.
     */
    constructor() {
        taskId = 4
    }

    override fun run() {
        when (taskId) {
            // left out: kind 0 Material's HeaderBehavior fling (its package-private scroller, AppBarLayout's private state); no public API
            /*
            0 -> {
                // A null header, or a null scroller, ends the fling without reposting.
                val headerView = third as View?
                if (headerView != null) {
                    val baseBehavior = first as FlingHeaderBehavior<View>
                    val overScroller = baseBehavior.scroller
                    if (overScroller != null) {
                        val coordinatorLayout = second as CoordinatorLayout?
                        if (overScroller.computeScrollOffset()) {
                            baseBehavior.setHeaderOffset(
                                coordinatorLayout,
                                headerView,
                                overScroller.currY
                            )
                            // Each animation frame moves the header to the scroller's current Y
                            // and reposts this same runnable, so the fling keeps running until
                            // computeScrollOffset reports the scroll has ended.
                            headerView.postOnAnimation(this)
                        } else {
                            // Once the fling ends, the behavior and header are cast to the
                            // AppBarLayout types, so this branch fails for any other header view.
                            val baseBehavior2 =
                                baseBehavior as AppBarLayout.BaseBehavior<AppBarLayout>
                            val appBarLayout2 = headerView as AppBarLayout
                            baseBehavior2.G(coordinatorLayout, appBarLayout2)
                            if (appBarLayout2.n) {
                                appBarLayout2.f(
                                    appBarLayout2.g(
                                        AppBarLayout.BaseBehavior.D(
                                            coordinatorLayout
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            */

            1 -> {
                ScriptRunner.evaluateScript(
                    (second as WebView?),
                    (third as String?)
                )
            }

            // left out: kind 2 WorkManager's ConstraintProxyUpdateReceiver (its TAG, .a, and the proxies' outer ConstraintProxy are package-private); no public API
            /*
            2 -> {
                val pendingResult =
                    first as BroadcastReceiver.PendingResult
                try {
                    val intent: Intent = (second as Intent)
                    // A missing extra reads as false, which disables that proxy component.
                    val booleanExtra1: Boolean = intent
                        .getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val booleanExtra2: Boolean = intent
                        .getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val booleanExtra3: Boolean = intent
                        .getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val booleanExtra4: Boolean = intent
                        .getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    s_2.d().a(
                        ConstraintProxyUpdateReceiver.a,
                        "Updating proxies: (BatteryNotLowProxy (" + booleanExtra1 + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), "
                    )
                    ComponentSwitch.setComponentEnabled(
                        (third as Context),
                        BatteryNotLowProxy::class.java,
                        booleanExtra1
                    )
                    ComponentSwitch.setComponentEnabled(
                        (third as Context),
                        BatteryChargingProxy::class.java,
                        booleanExtra2
                    )
                    ComponentSwitch.setComponentEnabled(
                        (third as Context),
                        StorageNotLowProxy::class.java,
                        booleanExtra3
                    )
                    ComponentSwitch.setComponentEnabled(
                        (third as Context),
                        NetworkStateProxy::class.java,
                        booleanExtra4
                    )
                } finally {
                    // finish() sits in finally so the broadcast's pending result is released even
                    // when a cast or a component switch throws. Without it the async broadcast
                    // would stay open.
                    pendingResult.finish()
                }
            }
            */

            // left out: kind 3 obfuscated internals (com.google.gson.internal.b_2's c, clientcore.ClientConnection's logger) that no served class has
            /*
            3 -> {
                val eventLogger = (second as ClientConnection).eventLogger
                val result = ClientResults.FIXED_RESULT
                eventLogger.log(EventFactory.create(24, 4, result))
                val ignoredText = (first as b_2).c
                AppUtils.onResult(result)
            }
            */

            // left out: kind 4 posts a reply runnable (callbacks.PostedActionRunnable kind 28, asynccall.CallResultReceiver) that the first commit doesn't hold
            /*
            4 -> {
                // A failing callable is ignored; the receiver then gets null.
                var call: Any? = null
                try {
                    // The cast also sits inside the try, so a wrong type in second is swallowed
                    // the same way as a failing call, and null is posted.
                    call = (second as Callable<*>).call()
                } catch (unused: Exception) {
                }
                (first as Handler).post(
                    PostedActionRunnable(
                        28, (third as CallResultReceiver?), call
                    )
                )
            }
            */

            5 -> {
                (second as TaskProcessor).startWork((third as TaskToken), (first as AdDisplayManager?))
            }

            else -> {
                // Every id other than 0 to 5 lands here.
                JavascriptBridge.evaluateScript(
                    (second as WebView?),
                    (third as String?)
                )
            }
        }
    }
}
