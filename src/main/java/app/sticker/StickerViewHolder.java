/*
 * Row view holder for the sticker adapter: it wraps a RowBinding, uses its root as the item view,
 * and keeps a reference to the owning adapter.
 */
package app.sticker;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.binding.RowBinding;

import com.android.messenger.color.features.sticker.my_sticker.MyStickerAdapter;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;
    public final MyStickerAdapter owner;

    /**
     * binding.rootView must be a LinearLayout, or the cast throws ClassCastException.
     */
    public StickerViewHolder(MyStickerAdapter adapter, RowBinding binding) {
        super((LinearLayout) binding.rootView);
        this.owner = adapter;
        this.binding = binding;
    }
}
