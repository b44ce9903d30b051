/*
 * Keeps a generic view binding on a RecyclerView holder, with the binding's root view used as the
 * row view.
 */
package app.attachments;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public AttachmentViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
