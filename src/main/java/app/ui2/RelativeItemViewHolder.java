/*
 * Holds a row view for a LockTimeAdapter list and keeps the adapter and a MultiTypeBinding; the
 * binding root becomes the item view and must be a RelativeLayout, or the cast throws.
 */
package app.ui2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiTypeBinding;

public final class RelativeItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeBinding binding;
    public final LockTimeAdapter listener;

    public RelativeItemViewHolder(LockTimeAdapter listener, MultiTypeBinding binding) {
        super((RelativeLayout) binding.root);
        this.listener = listener;
        this.binding = binding;
    }
}
