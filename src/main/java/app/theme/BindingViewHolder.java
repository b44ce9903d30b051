/*
 * RecyclerView holder whose item view is the binding's root, keeping the binding so the adapter
 * can reach the row's child views.
 */
package app.theme;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPreviewDetailBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemPreviewDetailBinding binding;

    public BindingViewHolder(ItemPreviewDetailBinding itemPreviewDetailBinding) {
        super(itemPreviewDetailBinding.root);
        this.binding = itemPreviewDetailBinding;
    }
}
