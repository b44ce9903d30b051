package config

import android.content.Context
import com.android.messenger.color.core.utility.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of a Remote Config fetch. Kind 0 marks the router's fetch as completed and applies the
 * values, whether the fetch succeeded or failed (the defaults then stay active).
 */
class FetchCompleteListener(
    val kind: Int,
    val router: NavigationRouter,
    val context: Context,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Only kind 0 is used.
        task.exception?.let { AppLog.d("remote config fetch failed: ", it) }
        router.isFetchCompleted = true
        router.applyRemoteConfig(context)
    }
}
