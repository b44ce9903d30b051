package com.android.messenger.color.core.base_simple.helpers

import android.text.format.Formatter
import android.widget.TextView
import app.conversation.binding.MultiLayoutBinding
import com.android.messenger.color.core.utility.extensions.beVisible

/**
 * Posted by [DocumentSizeLoader] once a document's size is read: the chip's size line (content)
 * shows it in short form, e.g. "17 B".
 */
class DocumentSizeShown(private val holder: MultiLayoutBinding, private val size: Long) : Runnable {
    override fun run() {
        val fileSize = holder.content as TextView
        fileSize.text = Formatter.formatShortFileSize(fileSize.context, size)
        fileSize.beVisible()
    }
}
