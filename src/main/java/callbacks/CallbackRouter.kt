package callbacks

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.j4_2
import androidx.fragment.app.j1_2
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.launchActivityForResult
import com.android.messenger.color.features.contact.ContactFragment
import com.android.messenger.color.features.setting.lock.LockFragment
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.internal.util.m_2
import eventstore.CriticalSection
import eventstore.EventStore
import functions.StoreFunction
import listeners.CompletionListener
import app.res4.ResourceIds
import timeout.TimeoutHelper
import transport.EventContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback holder: each interface method casts [target] to the type it expects.
 */
class CallbackRouter(val target: Any) :
    StoreFunction<Cursor, Any?>, CriticalSection<Any?>, OnCompleteListener<Any>, j4_2, j1_2 {

    /**
     * In each row, column 0 is a drop count and column 1 is the log source. Every row is recorded
     * as MESSAGE_TOO_OLD, and an empty cursor records nothing.
     */
    override fun apply(cursor: Cursor): Any? {
        val store = target as EventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    override fun c(bundle: Bundle, key: String) {
        val fragment = target as LockFragment
        // Only a true lock_time_result calls back. A missing key reads as false, and the request
        // key is not checked.
        if (bundle.getBoolean("lock_time_result")) {
            fragment.onLockTimeResult()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        val rescheduler = target as EventRescheduler
        for (eventContext in (rescheduler.eventStore as EventStore).query(m_2(7)) as Iterable<EventContext>) {
            // Each event returned by the query is handed to workScheduler with the same arguments,
            // 1 and false.
            rescheduler.workScheduler.schedule(eventContext, 1, false)
        }
        return null
    }

    override fun onComplete(task: Task<Any>) {
        val helper = target as TimeoutHelper
        val done = helper.done as AtomicBoolean
        Log.d("TimeoutHelper", "onDone: " + done.get())
        // only the first completion cancels the pending timeout and notifies
        if (!done.get()) {
            done.set(true)
            (helper.handler as Handler).removeCallbacksAndMessages(null)
            (helper.listener as CompletionListener).onComplete()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ContactFragment
        val handled: Boolean
        if (item.itemId == ResourceIds.add_contact_screen) {
            fragment.pushActionEvent("click", "btn_add")
            val intent = Intent()
            // An INSERT on Contacts.CONTENT_URI opens the new-contact editor.
            // finishActivityOnSaveCompleted asks it to return after saving, and request code 2
            // marks the result.
            intent.action = "android.intent.action.INSERT"
            intent.data = ContactsContract.Contacts.CONTENT_URI
            handled = true
            intent.putExtra("finishActivityOnSaveCompleted", true)
            (fragment.activity as BaseSimpleActivity).launchActivityForResult(intent, 2)
        } else {
            // Other items return false so that they are left for other handlers.
            handled = false
        }
        return handled
    }
}
