/*
 * Tells DiffUtil how to compare AttachmentSelection entries in a list by passing both checks to
 * helpers on AttachmentSelection's companion. DiffUtil calls areItemsTheSame first to pair old and
 * new entries, and calls areContentsTheSame only for matched pairs to decide whether a row must be
 * rebound.
 */
package app.attachments;

import com.android.messenger.color.core.models.AttachmentSelection;

public final class AttachmentSelectionDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<AttachmentSelection> {

    @Override
    public final boolean areContentsTheSame(AttachmentSelection obj, AttachmentSelection obj2) {
        AttachmentSelection attachmentSelection = (AttachmentSelection) obj;
        AttachmentSelection attachmentSelection2 = (AttachmentSelection) obj2;
        return AttachmentSelection.Companion.areContentsTheSame(attachmentSelection, attachmentSelection2);
    }

    /**
     * Decides identity, so a false result here makes DiffUtil treat the pair as a removal plus an
     * insertion.
     */
    @Override
    public final boolean areItemsTheSame(AttachmentSelection obj, AttachmentSelection obj2) {
        AttachmentSelection attachmentSelection = (AttachmentSelection) obj;
        AttachmentSelection attachmentSelection2 = (AttachmentSelection) obj2;
        return AttachmentSelection.Companion.areItemsTheSame(attachmentSelection, attachmentSelection2);
    }
}
