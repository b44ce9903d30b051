/*
 * Holds one message attachment's row: the owning message id, URI text, MIME type, pixel size and
 * file name.
 */
package com.android.messenger.color.core.database.messages.entities

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class Attachment(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "messageId") var messageId: Long,
    @ColumnInfo(name = "uri") var uriString: String,
    @ColumnInfo(name = "mimetype") var mimetype: String,
    @ColumnInfo(name = "width") var width: Int,
    @ColumnInfo(name = "height") var height: Int,
    @ColumnInfo(name = "filename") var filename: String,
) {
    /**
     * Parses uriString again on every access, because nothing is cached.
     */
    val uri: Uri
        get() = Uri.parse(uriString)
}
