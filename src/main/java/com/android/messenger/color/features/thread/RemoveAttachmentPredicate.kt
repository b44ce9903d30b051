/*
 * Returns true when AttachmentSelection.areItemsTheSame pairs the tested attachment with the
 * selection captured at construction.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.models.AttachmentSelection

internal class RemoveAttachmentPredicate(
    private val selection: AttachmentSelection,
) : (AttachmentSelection) -> Boolean {
    override fun invoke(it: AttachmentSelection): Boolean {
        return AttachmentSelection.areItemsTheSame(it, selection)
    }
}
