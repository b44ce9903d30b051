package app.runnables

import android.widget.ImageView
import app.nativead.NativeAdHelper

/**
 * Small tasks posted to the main thread by the native ad loaders, chosen by [kind]:
 * 7 runs the given runnable unless the ad helper has been destroyed meanwhile,
 * 8 shows the placeholder drawable resource on an image view.
 */
class PostedRunnable(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> if (!(target as NativeAdHelper).destroyed) (argument as Runnable).run()
            8 -> (target as ImageView).setImageResource(argument as Int)
        }
    }
}
