/*
 * RecyclerView holder that keeps a RowBinding. The binding's rootView is cast to ConstraintLayout
 * and used as the item view, so that field must hold a ConstraintLayout.
 */
package app.theme.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.binding.RowBinding;

final public class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final RowBinding binding;

    public ConstraintViewHolder(RowBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
