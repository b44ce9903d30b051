/*
 * Holds one row that uses a RadioGroupDialogBinding, together with the StickerListAdapter that
 * created it.
 */
package app.attachments;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioGroupDialogBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {

    public final StickerListAdapter listener;

    public final RadioGroupDialogBinding binding;

    public ConstraintViewHolder(StickerListAdapter listAdapter, RadioGroupDialogBinding radioGroupDialogBinding) {
        // The cast requires the binding's root view to be a ConstraintLayout, or construction
        // throws ClassCastException.
        super((ConstraintLayout) radioGroupDialogBinding.root);
        this.listener = listAdapter;
        this.binding = radioGroupDialogBinding;
    }
}
