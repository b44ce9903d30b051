/*
 * RecyclerView holder that keeps a LayoutTextBinding and passes the binding's root view to the
 * superclass as the item view.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutTextBinding;

final public class BindingViewHolder extends RecyclerView.ViewHolder {

    public final LayoutTextBinding binding;

    public BindingViewHolder(LayoutTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
