/*
 * Holds one card row from a RadioButtonBinding, along with the SmartReplyAdapter given as its
 * callback.
 */
package app.attachments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.RadioButtonBinding;
import com.android.messenger.color.features.thread.SmartReplyAdapter;

public final class ThreadCardViewHolder extends RecyclerView.ViewHolder {

    public final SmartReplyAdapter callback;

    public final RadioButtonBinding binding;

    public ThreadCardViewHolder(SmartReplyAdapter smartReplyAdapter, RadioButtonBinding radioButtonBinding) {
        // The root must be a MaterialCardView, or the cast throws when the holder is built.
        super((MaterialCardView) radioButtonBinding.root);
        this.callback = smartReplyAdapter;
        this.binding = radioButtonBinding;
    }
}
