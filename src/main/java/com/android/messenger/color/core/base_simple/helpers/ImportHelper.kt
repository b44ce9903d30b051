/*
 * Reads an export file into a list of MessagesBackup and hands it to MessagesRestore together with
 * this helper. A JSON file must be an array whose elements are chosen by their backupType, and an
 * XML file must have the root smses with its sms elements. Each entry point opens and parses on a
 * background thread. Any exception while opening or parsing becomes null, which restore turns into
 * IMPORT_FAIL. importMessages and importXmlMessages show a toast for the result before their
 * callback, while importFrom passes the result to its caller.
 */
package com.android.messenger.color.core.base_simple.helpers

import android.content.Context
import android.net.Uri
import android.util.Xml
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.models.BackupType
import com.android.messenger.color.core.models.ImportResult
import com.android.messenger.color.core.models.MessagesBackup
import com.android.messenger.color.core.models.MmsBackup
import com.android.messenger.color.core.models.SmsBackup
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.InputStream

/**
 * Puts messages back into the phone's stores from an export file: the JSON that the export
 * writes, or an XML backup (`<smses><sms address=".." date=".." type=".." body=".."/></smses>`).
 * A file that is neither ends with [ImportResult.IMPORT_FAIL].
 */
class ImportHelper(val context: Context) {
    val settings = context.config
    val importer = MessagesWriter(context)
    /**
     * Public and mutable, so the restore step that receives this helper can read and change them;
     * each new helper starts both at zero.
     */
    var importedCount = 0
    var failedCount = 0

    /** Imports the JSON export at [uri], shows how it ended, then runs [callback]. */
    fun importMessages(uri: Uri, callback: () -> Unit) {
        ensureBackgroundThread {
            val backups = try {
                // openInputStream can return null; the !! then throws inside the try, and the
                // import ends as IMPORT_FAIL.
                context.contentResolver.openInputStream(uri)!!.use { readJson(it) }
            } catch (e: Exception) {
                null
            }
            restore(backups) { showResult(it); callback() }
        }
    }

    /** Imports an XML backup read from [stream], shows how it ended, then runs [callback]. */
    fun importXmlMessages(stream: InputStream, callback: () -> Unit) {
        ensureBackgroundThread {
            val backups = try {
                stream.use { readXml(it) }
            } catch (e: Exception) {
                null
            }
            restore(backups) { showResult(it); callback() }
        }
    }

    /** Imports the export file at [path] (JSON or XML) and hands the result to [callback]. */
    fun importFrom(path: String, callback: (ImportResult) -> Unit) {
        ensureBackgroundThread {
            val backups = try {
                // Any path ending in the letters xml, in any case, is read as XML (for example
                // "backup.XML"); every other path is read as JSON.
                File(path).inputStream().use { if (path.endsWith("xml", true)) readXml(it) else readJson(it) }
            } catch (e: Exception) {
                null
            }
            restore(backups, callback)
        }
    }

    /** Whether the text file at [uri] holds XML. */
    fun isXmlFile(uri: Uri): Boolean = try {
        // Reads characters one at a time only up to the first non-whitespace one. For example "
        // \n<smses>" gives '<' and true, a JSON export starting with '[' gives false, and an empty
        // file gives null and false.
        context.contentResolver.openInputStream(uri)!!.bufferedReader().use { reader ->
            generateSequence { reader.read().takeIf { it != -1 } }.map { it.toChar() }.firstOrNull { !it.isWhitespace() } == '<'
        }
    } catch (e: Exception) {
        false
    }

    private fun restore(backups: List<MessagesBackup>?, callback: (ImportResult) -> Unit) {
        if (backups == null) {
            callback(ImportResult.IMPORT_FAIL)
        } else {
            MessagesRestore(backups, this, callback).invoke()
        }
    }

    private fun showResult(result: ImportResult) {
        context.toast(
            when (result) {
                ImportResult.IMPORT_OK -> StringResources.importing_successful
                ImportResult.IMPORT_PARTIAL -> StringResources.importing_some_entries_failed
                ImportResult.IMPORT_FAIL -> StringResources.importing_failed
                else -> StringResources.no_items_found
            }
        )
    }

    private fun readJson(stream: InputStream): List<MessagesBackup> {
        val gson = Gson()
        // The whole stream must be one JSON array; anything else, or a backupType name that
        // BackupType.valueOf does not know, throws and fails the import.
        return JsonParser.parseReader(stream.reader()).asJsonArray.map { element ->
            when (BackupType.valueOf(element.asJsonObject.get("backupType").asString)) {
                BackupType.SMS -> gson.fromJson(element, SmsBackup::class.java)
                BackupType.MMS -> gson.fromJson(element, MmsBackup::class.java)
            }
        }
    }

    private fun readXml(stream: InputStream): List<MessagesBackup> {
        val parser = Xml.newPullParser()
        parser.setInput(stream, null)
        val backups = ArrayList<MessagesBackup>()
        // Holds the name of the first start tag only; it is checked once the whole document has
        // been read.
        var root: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (root == null) root = parser.name
            // Every element other than sms is skipped, at any depth.
            if (parser.name != "sms") continue
            fun attr(name: String) = parser.getAttributeValue(null, name)
            // Only date and type are required. If either is missing (!!) or not a number, the
            // whole import fails. For example, address="5" date="1000" type="1" body="hi" gives
            // sub -1, date sent 0, locked 0, read 1 and status -1.
            backups.add(
                SmsBackup(
                    attr("sub_id")?.toLongOrNull() ?: -1L, attr("address") ?: "", attr("body"),
                    attr("date")!!.toLong(), attr("date_sent")?.toLongOrNull() ?: 0L, attr("locked")?.toIntOrNull() ?: 0,
                    attr("protocol"), attr("read")?.toIntOrNull() ?: 1, attr("status")?.toIntOrNull() ?: -1,
                    attr("type")!!.toInt(), attr("service_center")
                )
            )
        }
        // A document whose root is not smses is rejected even when it contains sms elements; the
        // IllegalArgumentException makes the import fail.
        require(root == "smses") { "not an SMS backup" }
        return backups
    }
}
