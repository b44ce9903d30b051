/*
 * Holds one row built from a ConstraintImageBinding, and uses the binding's root view as the row
 * view.
 */
package app.attachments;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintImageBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ConstraintImageBinding binding;

    public ItemViewHolder(ConstraintImageBinding constraintImageBinding) {
        super(constraintImageBinding.root);
        this.binding = constraintImageBinding;
    }
}
