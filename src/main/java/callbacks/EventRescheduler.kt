package callbacks

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * The transport event store and work scheduler that [CallbackRouter.execute] reads: every active
 * context in [eventStore] is handed to [workScheduler] again.
 */
class EventRescheduler(@JvmField val eventStore: EventStore, @JvmField val workScheduler: WorkScheduler)
