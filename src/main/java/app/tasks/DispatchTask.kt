package app.tasks

// used only by a case left out or staged: import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
// used only by a case left out or staged: import android.view.View
// used only by a case left out or staged: import android.view.ViewTreeObserver
// used only by a case left out or staged: import android.widget.FrameLayout

// left out with their cases: import androidx.work.WorkInfo
// left out with their cases: import androidx.work.g0_2
// left out with their cases: import androidx.work.w_2
// left out with their cases: import androidx.work.z_2

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.base_simple.extensions.showPrivateReceivedMessageNotification
import com.android.messenger.color.core.base_simple.extensions.showReceivedMessageNotification
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.Message
// left out with their cases: import com.applovin.impl.ie_2
// left out with their cases: import com.applovin.impl.la_2
// left out with their cases: import com.applovin.impl.ma
// left out with their cases: import com.applovin.impl.mediation.MediationServiceImpl
// left out with their cases: import com.applovin.impl.y4_2
// left out with their cases: import com.bumptech.glide.d_2
// left out with their cases: import com.vungle.ads.i_2
// left out with their cases: import com.vungle.ads.internal.VungleInitializer
// left out with their cases: import com.vungle.ads.internal.protos.Sdk
// left out with their cases: import com.vungle.ads.t_2

import com.android.messenger.color.app.sync.workers.DetectSpamWorker
import conversations.ConversationUtils

// left out with their cases: import functions.NoArgAction

// left out with their cases: import lazyvalues.Lazy

// left out with their cases: import lists.ListUtils

// left out with their cases: import org.json.JSONObject

// left out with their cases: import support.OperationResult
// left out with their cases: import support.WorkIdAndState
// left out with their cases: import support.WorkSpecRecord

/**
 * `kind` selects the action in run. The five untyped slots mean different things per kind and per
 * constructor.
 */
class DispatchTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val context: Any?
    @JvmField
    val channel: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val payload: Any?
    @JvmField
    val extra: Any?

    // left out: kind 5 Vungle SDK internals of a shrunk build; no public API
    /*
    constructor(context: Context?, str: String?, vungleInitializer: VungleInitializer?, t: t_2?, lazy: Lazy?) {
        this.kind = 5
        this.context = context
        this.channel = str
        this.owner = vungleInitializer
        this.payload = t
        this.extra = lazy
    }
    */

    /**
     * Slot order differs from the next constructor: here o2 goes to context and o4 to channel.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, kind: Int) {
        this.kind = kind
        this.owner = o1
        this.context = o2
        this.payload = o3
        this.channel = o4
        this.extra = o5
    }

    /**
     * Here str goes to channel and obj2 to context.
     */
    constructor(obj: Any?, str: String?, obj2: Any?, obj3: Any?, obj4: Any?, kind: Int) {
        this.kind = kind
        this.owner = obj
        this.channel = str
        this.context = obj2
        this.payload = obj3
        this.extra = obj4
    }

    override fun run() {
        when (kind) {
            0 -> {
                val member = owner as Conversation
                val context = context as Context
                val message = payload as Message
                postRefreshMessages()
                val conversationType = member.conversationType
                val str = channel as String?
                val bitmap = extra as Bitmap?
                if (conversationType == 2) {
                    context.showPrivateReceivedMessageNotification(message.id, str, message.body, message.threadId, bitmap)
                } else if (member.conversationType != 1) {
                    context.showReceivedMessageNotification(message.id, str, message.body, message.threadId, bitmap)
                    DetectSpamWorker.enqueue(context, member.threadId, member.snippet)
                }
                ConversationUtils.process(context, member)
            }
            // left out: kind 1 AppLovin SDK internals of a shrunk build; no public API
            /*
            1 -> {
                val payload = payload
                val extra = extra as JSONObject?
                ma.a(owner as ma?, channel as String?, context as la_2?, payload, extra)
            }
            */
            // left out: kind 2 AppLovin SDK internals of a shrunk build; no public API
            /*
            2 -> {
                val activity = channel as Activity?
                val listener = extra as com.applovin.impl.mediation.ads.a_2.a_3?
                MediationServiceImpl.f(owner as MediationServiceImpl?, context as ie_2?, payload as com.applovin.impl.mediation.g_2?, activity, listener)
            }
            */
            // left out: kind 3 AppLovin SDK internals of a shrunk build; no public API
            /*
            3 -> {
                val observer = channel as ViewTreeObserver?
                val listener = extra as ViewTreeObserver.OnGlobalLayoutListener?
                y4_2.i(owner as y4_2?, context as View?, payload as FrameLayout?, observer, listener)
            }
            */
            // left out: kind 4 Vungle SDK internals of a shrunk build; no public API
            /*
            4 -> {
                val payload = payload as String?
                val extra = extra as String?
                i_2.a(owner as Sdk.SDKError.Reason?, channel as String?, context as String?, payload, extra)
            }
            */
            // left out: kind 5 Vungle SDK internals of a shrunk build; no public API
            /*
            5 -> {
                val payload = payload as t_2?
                val extra = extra as Lazy?
                VungleInitializer.c(context as Context?, channel as String?, owner as VungleInitializer?, payload, extra)
            }
            */
            // left out: WorkManager internals of a shrunk build (its UPDATE policy); no public API
            /*
            else -> {
                // Updates existing named periodic work in place, or enqueues new work when none
                // exists.
                val workManager = owner as androidx.work.impl.a_2
                val name = channel as String
                val operation = context as OperationResult
                val enqueueNew = payload as NoArgAction
                val workRequest = extra as g0_2

                val workDatabase = workManager.i
                val workSpecDao = workDatabase.h()

                val specs = workSpecDao.idsAndStatesForName(name)
                // More than one spec under this name means a chain, which cannot be updated.
                if (specs.size > 1) {
                    operation.setState(w_2(UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")))
                    return
                }

                // With no existing work, the request is enqueued as new.
                val current = ListUtils.firstOrNull(specs) as WorkIdAndState?
                if (current == null) {
                    enqueueNew.invoke()
                    return
                }

                val workSpecId = current.id
                val workSpec = workSpecDao.findSpec(workSpecId)
                if (workSpec == null) {
                    operation.setState(
                        w_2(
                            IllegalStateException(
                                "WorkSpec with " + workSpecId + ", that matches a name \"" + name + "\", wasn't found"
                            )
                        )
                    )
                    return
                }

                // The existing work must already be periodic; a one-time worker is rejected.
                if (!workSpec.isPeriodic()) {
                    operation.setState(w_2(UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")))
                    return
                }

                // Cancelled work is deleted and re-enqueued rather than updated.
                if (current.state == WorkInfo.State.CANCELLED) {
                    workSpecDao.delete(workSpecId)
                    enqueueNew.invoke()
                    return
                }

                val id = current.id
                // The copy keeps the existing work id, so the update replaces that spec instead of
                // adding one.
                val copy = WorkSpecRecord.copyOf(
                    workRequest.b,
                    id,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0,
                    0,
                    0L,
                    0,
                    8388606
                )

                try {
                    val processor = workManager.l
                    val configuration = workManager.h
                    val schedulers = workManager.k

                    // Any failure during the update is reported through operation rather than
                    // thrown.
                    androidx.work.impl.b_2.b(processor, workDatabase, configuration, schedulers, copy, workRequest.c)
                    operation.setState(z_2.l8)
                } catch (th: Throwable) {
                    operation.setState(w_2(th))
                }
            }
            */
        }
    }
}
