package app.tasks

import android.content.Context
import android.graphics.Bitmap

import com.android.messenger.color.core.base_simple.extensions.getNotificationHelper
// left out with their cases: import com.vungle.ads.i_2
// left out with their cases: import com.vungle.ads.internal.protos.Sdk

import java.io.Serializable

import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * `kind` 0 shows a message notification. `kind` 1 forwards metric fields to i_2.c.
 */
class NotificationTask : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val context: Any?
    @JvmField
    val messageIdRef: Serializable?
    @JvmField
    val channel: String?
    @JvmField
    val bodyRef: Serializable?
    @JvmField
    val time: Long
    @JvmField
    val icon: Any?

    constructor(
        context: Context, messageIdRef: LongRef, channel: String?, bodyRef: ObjectRef<*>, time: Long, icon: Bitmap?
    ) {
        this.kind = 0
        this.context = context
        this.messageIdRef = messageIdRef
        this.channel = channel
        this.bodyRef = bodyRef
        this.time = time
        this.icon = icon
    }

    // left out: kind 1 Vungle SDK internals of a shrunk build; no public API
    /*
    /**
     * Fields are reused: category goes in channel, name in messageIdRef, ts_ns in bodyRef and
     * value in icon.
     */
    constructor(sDKMetricType: Sdk.SDKMetric.SDKMetricType?, time: Long, category: String?, name: String?, ts_ns: String?, value: String?) {
        this.kind = 1
        this.context = sDKMetricType
        this.time = time
        this.channel = category
        this.messageIdRef = name
        this.bodyRef = ts_ns
        this.icon = value
    }
    */

    override fun run() {
        when (kind) {
            0 -> {
                val context = context as Context
                val messageIdRef = messageIdRef as LongRef
                val bodyRef = bodyRef as ObjectRef<*>
                val notificationHelper = context.getNotificationHelper()
                // Refs are read when the task runs, so values set after construction are the ones
                // shown.
                val messageId = messageIdRef.element
                val body = bodyRef.element as String?
                notificationHelper.showMessageNotification(messageId, channel.orEmpty(), body.orEmpty(), time, icon as Bitmap?, null, true)
            }
            // left out: kind 1 Vungle SDK internals of a shrunk build; no public API
            /*
            else -> {
                val bodyRef = bodyRef as String?
                val icon = icon as String?
                i_2.c(context as Sdk.SDKMetric.SDKMetricType?, time, channel, messageIdRef as String?, bodyRef, icon)
            }
            */
        }
    }
}
