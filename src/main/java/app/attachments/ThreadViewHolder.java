/*
 * Holds one row from a CardTextBinding2 and keeps the SmartReplyAdapter that created it, so bound
 * views can call back into that adapter.
 */
package app.attachments;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardTextBinding2;
import com.android.messenger.color.features.thread.SmartReplyAdapter;

public final class ThreadViewHolder extends RecyclerView.ViewHolder {

    public final SmartReplyAdapter callback;

    public final CardTextBinding2 binding;

    public ThreadViewHolder(SmartReplyAdapter smartReplyAdapter, CardTextBinding2 cardTextBinding) {
        super(cardTextBinding.getRoot());
        this.callback = smartReplyAdapter;
        this.binding = cardTextBinding;
    }
}
