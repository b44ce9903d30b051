/*
 * Bundles several framework callbacks into one object. Each entry point casts the shared target to
 * the type it needs, so an instance works only for the callback matching its target; any other
 * entry point throws ClassCastException. The callbacks record dropped transport events as health
 * metrics, reschedule every active transport context, handle the first consent completion, handle
 * a lock-time fragment result, and start the add-contact screen from a toolbar menu.
 */
package callbacks

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.launchActivityForResult
import com.android.messenger.color.features.contact.ContactFragment
import com.android.messenger.color.features.setting.lock.LockFragment
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.res4.ResourceIds
import app.startup.ConsentTimeout
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback holder: each interface method casts [target] to the type it expects.
 */
class CallbackRouter(val target: Any) :
    SynchronizationGuard.CriticalSection<Any?>, OnCompleteListener<Any>, Toolbar.OnMenuItemClickListener,
    FragmentResultListener {

    /**
     * In each row, column 0 is a drop count and column 1 is the log source. Every row is recorded
     * as MESSAGE_TOO_OLD, and an empty cursor records nothing.
     */
    // SQLiteEventStore.Function is package-private in the transport runtime, so this is a plain
    // method rather than an override.
    fun apply(cursor: Cursor): Any? {
        val store = target as ClientHealthMetricsStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            // The Int count is widened to Long because recordLogEventDropped takes a long count.
            store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        // The result key is ignored. A bundle without "lock_time_result" reads as false and leaves
        // the fragment untouched.
        val fragment = target as LockFragment
        if (bundle.getBoolean("lock_time_result")) {
            fragment.onLockTimeResult()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // The rescheduler's eventStore and workScheduler are cast where they are used. Every
        // context returned by loadActiveContexts is scheduled with the same fixed arguments.
        val rescheduler = target as EventRescheduler
        for (eventContext in (rescheduler.eventStore as EventStore).loadActiveContexts() as Iterable<TransportContext>) {
            (rescheduler.workScheduler as WorkScheduler).schedule(eventContext, 1, false)
        }
        return null
    }

    override fun onComplete(task: Task<Any>) {
        val helper = target as ConsentTimeout
        // The flag belongs to the ConsentTimeout helper, so other code holding it shares this
        // state. Once it is true, later completions only log.
        val done = helper.timedOut as AtomicBoolean
        Log.d("TimeoutHelper", "onDone: " + done.get())
        // only the first completion cancels the pending timeout and notifies
        if (!done.get()) {
            done.set(true)
            (helper.mainHandler as Handler).removeCallbacksAndMessages(null)
            helper.listener.onComplete()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ContactFragment
        val handled: Boolean
        // Only the add-contact item returns true. Any other id returns false, so the toolbar
        // treats the click as unhandled.
        if (item.itemId == ResourceIds.add_contact_screen) {
            fragment.pushActionEvent("click", "btn_add")
            // An INSERT intent on the contacts content URI opens the contact editor. The cast
            // below throws if the fragment has no BaseSimpleActivity host.
            val intent = Intent()
            intent.action = "android.intent.action.INSERT"
            intent.data = ContactsContract.Contacts.CONTENT_URI
            handled = true
            intent.putExtra("finishActivityOnSaveCompleted", true)
            (fragment.activity as BaseSimpleActivity).launchActivityForResult(intent, 2)
        } else {
            handled = false
        }
        return handled
    }
}
