package com.android.messenger.color.core.models

/** Which store of the phone a backed-up message comes from. */
enum class BackupType { SMS, MMS }

/**
 * One message in an export file. The file is a JSON array of these; each entry's backupType
 * tells which of the two forms it has.
 */
sealed class MessagesBackup {
    abstract val backupType: BackupType
}

/** An SMS, with the columns of the phone's SMS store. */
data class SmsBackup(
    val subscriptionId: Long,
    val address: String,
    val body: String?,
    val date: Long,
    val dateSent: Long,
    val locked: Int,
    val protocol: String?,
    val read: Int,
    val status: Int,
    val type: Int,
    val serviceCenter: String?
) : MessagesBackup() {
    override val backupType: BackupType = BackupType.SMS
}

/** An MMS: its row of the phone's MMS store, its addresses and its parts (data in Base64). */
data class MmsBackup(
    val subscriptionId: Long,
    val date: Long,
    val dateSent: Long,
    val locked: Int,
    val messageBox: Int,
    val read: Int,
    val seen: Int,
    val subject: String?,
    val contentType: String?,
    val messageType: Int,
    val addresses: List<MmsAddress>,
    val parts: List<MmsPart>
) : MessagesBackup() {
    override val backupType: BackupType = BackupType.MMS
}

data class MmsAddress(val address: String, val type: Int, val charset: Int)

data class MmsPart(val contentType: String, val name: String?, val text: String?, val data: String?)
