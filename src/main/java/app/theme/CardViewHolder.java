/*
 * RecyclerView holder for a message preview card, passing the binding's root as the item view and
 * keeping the binding for later use.
 */
package app.theme;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.binding.MessagePreviewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final MessagePreviewBinding binding;

    public CardViewHolder(MessagePreviewBinding messagePreviewBinding) {
        // The root must be a MaterialCardView; any other view type throws ClassCastException here.
        super((MaterialCardView) messagePreviewBinding.rootView);
        this.binding = messagePreviewBinding;
    }
}
