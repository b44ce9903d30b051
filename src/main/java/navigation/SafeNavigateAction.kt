package navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import app.ads.tasks.AdCallbackTarget
import app.ads.tasks.AdsScreenHost

/**
 * The step after a screen's interstitial that opens [intent]: mode 2 through a result launcher,
 * mode 3 from the host screen's activity. A detached host, or an intent no activity handles,
 * opens nothing.
 */
class SafeNavigateAction private constructor(
    private val mode: Int,
    private val launcher: ActivityResultLauncher<Intent>?,
    private val host: AdsScreenHost?,
    private val intent: Intent,
) : AdCallbackTarget {

    constructor(mode: Int, launcher: ActivityResultLauncher<Intent>, intent: Intent) : this(mode, launcher, null, intent)

    constructor(mode: Int, host: AdsScreenHost, intent: Intent) : this(mode, null, host, intent)

    override fun onComplete() {
        try {
            if (mode == 2) {
                launcher?.launch(intent)
            } else {
                host?.fragmentActivity?.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.e("SafeNavigateAction", "navigate: ", e)
        }
    }
}
