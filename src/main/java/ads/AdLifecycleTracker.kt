package ads

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Follows the app's activities for the full-screen ads: which activity is in front, whether the app
 * came back from the background, and whether the next return should not show a resume ad (because
 * the user left through an ad click or an external screen the app opened itself).
 */
class AdLifecycleTracker {
    /** Called when the app comes to the foreground with the activity now in front. */
    fun interface ForegroundListener {
        fun onAppForeground(activity: Activity)
    }

    private var currentActivity: WeakReference<Activity>? = null
    private val foregroundListeners = ArrayList<ForegroundListener>()

    /** True while a full-screen ad is showing. */
    @Volatile
    var isShowingAd: Boolean = false

    /** Set when the next return to the app must not show a resume ad. */
    @Volatile
    var skipNextResume: Boolean = false
        private set

    val activity: Activity? get() = currentActivity?.get()

    fun addForegroundListener(listener: ForegroundListener) {
        if (!foregroundListeners.contains(listener)) foregroundListeners.add(listener)
    }

    fun removeForegroundListener(listener: ForegroundListener) {
        foregroundListeners.remove(listener)
    }

    fun onActivityStarted(activity: Activity) {
        // While a full-screen ad is up, the ad's own activity must not become the current one.
        if (!isShowingAd) currentActivity = WeakReference(activity)
    }

    fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = WeakReference(activity)
    }

    fun onPause() {}

    fun onStop() {}

    /** Process came to the foreground: listeners are told unless this return is to be skipped. */
    fun onAppForeground() {
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        val current = activity ?: return
        foregroundListeners.toList().forEach { it.onAppForeground(current) }
    }

    fun track(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    /** An activity registers itself on creation: it becomes the current activity. */
    fun register(activity: Activity) = track(activity)

    fun skipNextResume() {
        skipNextResume = true
    }

    /** The user clicked an ad and left the app: no resume ad when they come back. */
    fun onAdClicked() = skipNextResume()

    /** The user tapped something that opens another app. */
    fun onExternalClick() = skipNextResume()

    /** The app itself launched an external screen (picker, browser, store...). */
    fun onExternalLaunch() = skipNextResume()

    fun onAdDismissed() {
        isShowingAd = false
    }
}
