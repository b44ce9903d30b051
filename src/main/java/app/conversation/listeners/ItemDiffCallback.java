/*
 * Tells DiffUtil how to match and compare rows in a list that mixes conversation rows and ad rows.
 * Conversation pairs defer to the checks on the Conversation companion. Ad pairs compare their UI
 * state and, for contents, the hash of the loaded ad. Any other pairing, including a conversation
 * row against an ad row, falls back to equal itemId. DiffUtil calls areContentsTheSame only for
 * pairs that areItemsTheSame accepted.
 */
package app.conversation.listeners;

import androidx.recyclerview.widget.DiffUtil;

import com.android.messenger.color.core.common.State;
import com.android.messenger.color.core.common.UiState;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {


    @Override
    public final boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        ListItem oldListItem = (ListItem) oldItem;
        ListItem newListItem = (ListItem) newItem;
        if (oldListItem instanceof ConversationModel && newListItem instanceof ConversationModel) {
            Conversation.Companion companion = Conversation.Companion;
            return companion.areContentsTheSame(((ConversationModel) oldListItem).conversation, ((ConversationModel) newListItem).conversation);
        } else if (oldListItem instanceof AdModel && newListItem instanceof AdModel) {
            UiState<?> oldState = ((AdModel) oldListItem).nativeState;
            State state = oldState != null ? oldState.getState() : null;

            UiState<?> newState = ((AdModel) newListItem).nativeState;
            // A change of state, such as loading to loaded, always reports different contents.
            if (state != (newState != null ? newState.getState() : null)) {
                return false;
            }
            NativeAd oldAd = oldState != null ? (NativeAd) oldState.getData() : null;
            NativeAd newAd = newState != null ? (NativeAd) newState.getData() : null;
            // A null state or null data counts as hash 0, so two ad rows in the same state with no
            // ad are equal, while rows holding ads compare by their hashCode values.
            return (oldAd != null ? oldAd.hashCode() : 0) == (newAd != null ? newAd.hashCode() : 0);
        } else
            return oldListItem.itemId == newListItem.itemId;
    }


    @Override
    public final boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        ListItem oldListItem = (ListItem) oldItem;
        ListItem newListItem = (ListItem) newItem;
        if (oldListItem instanceof ConversationModel && newListItem instanceof ConversationModel) {
            Conversation.Companion companion = Conversation.Companion;
            return companion.areItemsTheSame(((ConversationModel) oldListItem).conversation, ((ConversationModel) newListItem).conversation);
        } else if (oldListItem instanceof AdModel && newListItem instanceof AdModel) {
            UiState<?> oldState = ((AdModel) oldListItem).nativeState;
            State state = oldState != null ? oldState.getState() : null;

            UiState<?> newState = ((AdModel) newListItem).nativeState;
            // Ad rows count as the same item whenever their states match, whichever ad they hold.
            return state == (newState != null ? newState.getState() : null);
        } else
            return oldListItem.itemId == newListItem.itemId;
    }
}
