package app.startup

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.tasks.AdCallbackTarget
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Time limit of the consent step on the splash screen. The listener is told once: either the
 * consent step ends first ([finish]), or the [timeout] (ms) runs out first ([onTimeout]); the
 * later of the two is then ignored.
 */
class ConsentTimeout(@JvmField val timeout: Long, @JvmField val listener: AdCallbackTarget) {

    /** The handler the timeout is posted on. */
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** Set once the listener has been told, by the timeout or by the end of the consent step. */
    @JvmField
    val timedOut: AtomicBoolean = AtomicBoolean(false)

    /** Same as [timedOut]. */
    val onTimeFlag: AtomicBoolean get() = timedOut

    /** Same as [listener]. */
    val callback: AdCallbackTarget get() = listener

    /** The time is up: the listener is told of the timeout, unless the consent step ended first. */
    fun onTimeout() {
        Log.d("TimeoutHelper", "onStart: on time ${timedOut.get()}")
        if (timedOut.compareAndSet(false, true)) {
            listener.onTimeout()
        }
    }

    /**
     * The consent step is over: the pending timeout is dropped and the listener told it is
     * complete, unless the time was already up.
     */
    fun finish() {
        if (timedOut.compareAndSet(false, true)) {
            mainHandler.removeCallbacksAndMessages(null)
            listener.onComplete()
        }
    }
}
