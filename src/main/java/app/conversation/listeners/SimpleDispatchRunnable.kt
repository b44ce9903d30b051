package app.conversation.listeners

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
// used only by a case left out or staged: import com.android.messenger.color.core.database.contact.ContactsDatabase
// used only by a case left out or staged: import com.applovin.impl.yp
// used only by a case left out or staged: import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
// used only by a case left out or staged: import com.vungle.ads.i_2
// used only by a case left out or staged: import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

/**
 * Runs one static call chosen by caseId; it holds no other state, so runnables with the same id
 * behave the same.
 */
class SimpleDispatchRunnable(
    private val caseId: Int
) : Runnable {

    override fun run() {
        when (caseId) {
            // Cases 0, 1 and 2 run the same refresh.
            0 -> {
                postRefreshMessages()
            }
            1 -> {
                postRefreshMessages()
            }
            2 -> {
                postRefreshMessages()
            }
            // left out: kind 3 closes a contacts Room database (ContactsDatabase) that the first commit doesn't hold
            /*
            3 -> {
                ContactsDatabase.destroyInstance()
            }
            */
            // left out: kind 4 AppLovin SDK internals of a shrunk build; no public API
            /*
            4 -> {
                yp.c()
            }
            */
            // left out: kind 5 Vungle SDK internals of a shrunk build; no public API
            /*
            5 -> {
                i_2.d()
            }
            */
            // left out: kind 6 Vungle SDK internals of a shrunk build; no public API
            /*
            6 -> {
                VungleThreadPoolExecutor.c()
            }
            */
            // left out: kind 7 Vungle SDK internals of a shrunk build; no public API
            /*
            7 -> {
                VungleThreadPoolExecutor.b()
            }
            */
            // left out: kind 8 Vungle SDK internals of a shrunk build; no public API
            /*
            8 -> {
                VungleThreadPoolExecutor.a()
            }
            */
            // Case 9 does nothing.
            9 -> {
            }
            // left out: the other kinds read a static field of datatransport's alarm-manager scheduler internals; no public API
            /*
            else -> {
                // Only reads a static field of the receiver class
                AlarmManagerSchedulerBroadcastReceiver.a
            }
            */
            else -> {}
        }
    }
}
