/*
 * Collects SMS rows, then MMS rows with their addresses and parts, from the system Telephony
 * providers into one list. It serializes that list with Gson into a JSON array and writes it to
 * the chosen document. A failure reading one kind only marks the result partial, and the other
 * kind is still read. A failure while writing makes the whole export fail. The cursor helpers fall
 * back to defaults for missing or NULL columns.
 */
package com.android.messenger.color.features.setting.advance

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.util.Base64
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.models.MessagesBackup
import com.android.messenger.color.core.models.MmsAddress
import com.android.messenger.color.core.models.MmsBackup
import com.android.messenger.color.core.models.MmsPart
import com.android.messenger.color.core.models.SmsBackup
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ExportResult
import com.google.gson.Gson
import com.google.gson.JsonArray

/**
 * Writes the messages of the phone's SMS and MMS stores (each kind as the export dialog chose) to
 * [uri] as the JSON array that ImportHelper reads, shows how it ended and hides the loading view.
 */
class ExportMessagesTask(private val activity: SettingsActivity, private val uri: Uri) : () -> Unit {

    override fun invoke() {
        val prefs = activity.config.prefs
        val backups = ArrayList<MessagesBackup>()
        // Set when either read throws. Nothing of that kind is kept, because addAll only runs on a
        // list that was returned.
        var failed = false
        if (prefs.getBoolean("export_sms", true)) {
            try {
                backups.addAll(readSms(activity))
            } catch (e: Exception) {
                failed = true
            }
        }
        if (prefs.getBoolean("export_mms", true)) {
            try {
                backups.addAll(readMms(activity))
            } catch (e: Exception) {
                failed = true
            }
        }
        val result = try {
            val gson = Gson()
            val json = JsonArray().apply { backups.forEach { add(gson.toJsonTree(it)) } }
            // A null stream from the resolver throws here and, like any write error, yields
            // EXPORT_FAIL. With both kinds unchecked the file still gets an empty array, and the
            // result is EXPORT_OK.
            activity.contentResolver.openOutputStream(uri)!!.use { it.write(json.toString().toByteArray()) }
            if (failed) ExportResult.EXPORT_PARTIAL else ExportResult.EXPORT_OK
        } catch (e: Exception) {
            AppLog.e("ExportMessagesTask: ", e)
            ExportResult.EXPORT_FAIL
        }
        activity.toast(
            when (result) {
                ExportResult.EXPORT_OK -> StringResources.exporting_successful
                ExportResult.EXPORT_PARTIAL -> StringResources.exporting_some_entries_failed
                else -> StringResources.exporting_failed
            }
        )
        // The loading view is hidden through runOnUiThread, since views may only be changed on the
        // UI thread.
        activity.runOnUiThread { activity.binding.row21.beGone() }
    }

    /**
     * A column the provider lacks (index -1) or a NULL value gives default; for example, a missing
     * subscription id yields -1 in the backups.
     */
    private fun Cursor.long(column: String, default: Long = 0L) =
        getColumnIndex(column).let { if (it == -1 || isNull(it)) default else getLong(it) }

    /**
     * Reads through long and narrows with toInt, so the same missing or NULL handling applies.
     */
    private fun Cursor.int(column: String, default: Int = 0) = long(column, default.toLong()).toInt()

    private fun Cursor.string(column: String) = getColumnIndex(column).let { if (it == -1) null else getString(it) }

    private fun readSms(context: Context): List<SmsBackup> {
        val list = ArrayList<SmsBackup>()
        // Rows come oldest first by date. A null cursor from the resolver leaves the list empty.
        context.contentResolver.query(Sms.CONTENT_URI, null, null, null, "${Sms.DATE} ASC")?.use {
            while (it.moveToNext()) {
                // Defaults: no subscription is -1, a missing address becomes an empty string,
                // status is -1 and type is 1; the other ints fall back to 0.
                list.add(
                    SmsBackup(
                        it.long(Sms.SUBSCRIPTION_ID, -1L), it.string(Sms.ADDRESS) ?: "", it.string(Sms.BODY),
                        it.long(Sms.DATE), it.long(Sms.DATE_SENT), it.int(Sms.LOCKED), it.string(Sms.PROTOCOL),
                        it.int(Sms.READ), it.int(Sms.STATUS, -1), it.int(Sms.TYPE, 1), it.string(Sms.SERVICE_CENTER)
                    )
                )
            }
        }
        return list
    }

    private fun readMms(context: Context): List<MmsBackup> {
        val list = ArrayList<MmsBackup>()
        val resolver = context.contentResolver
        // The early return inside use still closes the cursor, because use closes it however its
        // block exits.
        resolver.query(Mms.CONTENT_URI, null, null, null, "${Mms.DATE} ASC")?.use {
            // A store without MMS rows of its own (no message box column) holds no MMS.
            if (it.getColumnIndex(Mms.MESSAGE_BOX) == -1) return list
            while (it.moveToNext()) {
                val id = it.long(Mms._ID)
                val addresses = ArrayList<MmsAddress>()
                // Each MMS needs two more queries, for its addresses and its parts, keyed by the
                // row's _ID. A null cursor leaves that list empty.
                resolver.query(Uri.parse("content://mms/$id/addr"), null, null, null, null)?.use { addr ->
                    while (addr.moveToNext()) {
                        addresses.add(MmsAddress(addr.string(Mms.Addr.ADDRESS) ?: "", addr.int(Mms.Addr.TYPE), addr.int(Mms.Addr.CHARSET)))
                    }
                }
                val parts = ArrayList<MmsPart>()
                resolver.query(Uri.parse("content://mms/$id/part"), null, null, null, null)?.use { part ->
                    while (part.moveToNext()) {
                        // A part with no content type is skipped altogether.
                        val type = part.string(Mms.Part.CONTENT_TYPE) ?: continue
                        // Text and SMIL parts keep their content in TEXT and get no data. Any
                        // other part's whole body is read into memory and Base64-encoded, and
                        // stays null when no stream opens.
                        val data = if (type.startsWith("text/") || type == "application/smil") null else
                            resolver.openInputStream(Uri.parse("content://mms/part/${part.long(Mms.Part._ID)}"))
                                ?.use { input -> Base64.encodeToString(input.readBytes(), Base64.DEFAULT) }
                        parts.add(MmsPart(type, part.string(Mms.Part.NAME), part.string(Mms.Part.TEXT), data))
                    }
                }
                // MESSAGE_BOX is known to exist here because of the column check above, and
                // SUBSCRIPTION_ID defaults to -1 as it does for SMS.
                list.add(
                    MmsBackup(
                        it.long(Mms.SUBSCRIPTION_ID, -1L), it.long(Mms.DATE), it.long(Mms.DATE_SENT), it.int(Mms.LOCKED),
                        it.int(Mms.MESSAGE_BOX), it.int(Mms.READ), it.int(Mms.SEEN), it.string(Mms.SUBJECT),
                        it.string(Mms.CONTENT_TYPE), it.int(Mms.MESSAGE_TYPE), addresses, parts
                    )
                )
            }
        }
        return list
    }
}
