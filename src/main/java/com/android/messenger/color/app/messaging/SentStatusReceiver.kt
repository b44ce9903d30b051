package com.android.messenger.color.app.messaging

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages

/**
 * The phone's answer to a send of [sendMessageCompat]: the SMS or MMS row of the intent's data, written
 * to the outbox, becomes sent or failed (an MMS box has the same values as an SMS type). A refused part
 * of a long SMS leaves it failed, whatever the other parts answer. The open thread then reloads.
 */
class SentStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val row = intent.data ?: return
        val column = if (row.authority == "mms") Telephony.Mms.MESSAGE_BOX else Telephony.Sms.TYPE
        val sent = resultCode == Activity.RESULT_OK
        val values = ContentValues()
        values.put(column, if (sent) Telephony.Sms.MESSAGE_TYPE_SENT else Telephony.Sms.MESSAGE_TYPE_FAILED)
        val outbox = arrayOf(Telephony.Sms.MESSAGE_TYPE_OUTBOX.toString())
        context.contentResolver.update(row, values, if (sent) "$column = ?" else null, if (sent) outbox else null)
        postRefreshMessages()
    }
}
