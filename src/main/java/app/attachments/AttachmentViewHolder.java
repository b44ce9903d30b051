package app.attachments;

import androidx.recyclerview.widget.j2;

import z2.a_2;

public final class AttachmentViewHolder extends j2 {

    public final a_2 binding;

    /**
     * Hands the binding's root to the superclass and keeps the binding.
     */
    public AttachmentViewHolder(a_2 viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
