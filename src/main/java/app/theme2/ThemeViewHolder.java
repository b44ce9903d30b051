/*
 * RecyclerView row holder exposing the row's TwoImageBinding and the StickerDetailAdapter passed
 * in. Bind code can then update the views and call back into that adapter.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoImageBinding;
import sticker.StickerDetailAdapter;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final StickerDetailAdapter item;
    public final TwoImageBinding binding;


    public ThemeViewHolder(StickerDetailAdapter item,  TwoImageBinding binding) {
        // binding.root becomes itemView; item keeps the adapter passed in.
        super(binding.root);
        this.item = item;
        this.binding = binding;
    }
}
