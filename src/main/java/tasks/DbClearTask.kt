package tasks

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.database.helper.getMessagesDao

/**
 * One-time wipe of the local message cache, run off the main thread: deletes the cached messages,
 * records "was_db_cleared_4" and then posts [callback] to the main thread. [requestCode] only tags
 * the caller.
 */
class DbClearTask(
    private val requestCode: Int,
    private val fragment: Fragment,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        context.getMessagesDao().deleteAll()
        context.getConfig().prefs.edit().putBoolean("was_db_cleared_4", true).apply()
        Handler(Looper.getMainLooper()).post { callback() }
    }
}
