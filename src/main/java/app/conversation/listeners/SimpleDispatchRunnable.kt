package app.conversation.listeners

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.database.contact.ContactsDatabase
import com.applovin.impl.yp
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.vungle.ads.i_2
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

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
            3 -> {
                ContactsDatabase.destroyInstance()
            }
            4 -> {
                yp.c()
            }
            5 -> {
                i_2.d()
            }
            6 -> {
                VungleThreadPoolExecutor.c()
            }
            7 -> {
                VungleThreadPoolExecutor.b()
            }
            8 -> {
                VungleThreadPoolExecutor.a()
            }
            // Case 9 does nothing.
            9 -> {
            }
            else -> {
                // Only reads a static field of the receiver class
                AlarmManagerSchedulerBroadcastReceiver.a
            }
        }
    }
}
