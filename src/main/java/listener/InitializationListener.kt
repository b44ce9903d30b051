package listener

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with true once the Mobile Ads SDK has finished initializing (the SDK
 * reports completion whatever the state of each ad network adapter).
 */
class InitializationListener(private val continuation: Continuation<Boolean>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        continuation.resume(true)
    }
}
