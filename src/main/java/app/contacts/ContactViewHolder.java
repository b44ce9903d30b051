/*
 * Holds a row view for a ContactAdapter list and keeps the adapter and its binding; the binding
 * root becomes the item view and must be a ConstraintLayout, or the cast throws.
 */
package app.contacts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.binding.ExploreGroupBinding;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ContactAdapter adapter;
    public final ExploreGroupBinding binding;

    public ContactViewHolder(ContactAdapter adapter, ExploreGroupBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
