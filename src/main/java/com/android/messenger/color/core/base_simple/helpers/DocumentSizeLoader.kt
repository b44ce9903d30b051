/*
 * Background task that reads a file's size from a Uri and passes the result to the card's view
 * queue. On success it posts DocumentSizeShown with the size. On any exception it posts
 * DelayedTask with the holder and 26 instead.
 */
package com.android.messenger.color.core.base_simple.helpers

import tasks.DelayedTask
import android.content.Context
import android.net.Uri
import app.conversation.binding.MultiLayoutBinding
import com.android.messenger.color.core.utility.extensions.getFileSizeFromUri
import com.google.android.material.card.MaterialCardView

class DocumentSizeLoader(
    private val context: Context,
    private val uri: Uri,
    private val holder: MultiLayoutBinding
) : () -> Unit {


    override fun invoke() {
        try {
            // Posting through the root view makes the follow-up run on the main thread, while this
            // read can run elsewhere.
            val size = context.getFileSizeFromUri(uri)
            (holder.root as MaterialCardView).post(DocumentSizeShown(holder, size))
        } catch (e: Exception) {
            (holder.root as MaterialCardView).post(DelayedTask(holder, 26))
        }
    }

}
