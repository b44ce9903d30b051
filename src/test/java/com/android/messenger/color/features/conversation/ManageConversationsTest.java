package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** J5: a long press starts the action mode; pinning moves the thread to the top, moving to spam moves it to the Spam tab. */
@RunWith(RobolectricTestRunner.class)
public class ManageConversationsTest {

    private static ConversationsAdapter selectRow(RecyclerView list, int row) {
        list.getChildAt(row).performLongClick();
        ConversationScreens.idle();
        ConversationsAdapter adapter = (ConversationsAdapter) list.getAdapter();
        assertTrue(adapter.getActionModeCallback().isActive());
        return adapter;
    }

    @Test
    public void pinningPutsTheThreadFirst() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getChildCount() == 2);
        ConversationsAdapter adapter = selectRow(list, 1);
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), new RoboMenuItem(res.R.id.cab_pin_conversation));
        ConversationScreens.waitFor(() -> ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).toString(), ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
    }

    @Test
    public void movingToSpamShowsTheThreadInTheSpamTab() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Win a prize");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        RecyclerView spam = ConversationScreens.list(activity, R.id.conversationsSpamList);
        ConversationScreens.waitFor(() -> list.getChildCount() == 2);
        ConversationsAdapter adapter = selectRow(list, 0);
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), new RoboMenuItem(res.R.id.cab_move_to_spam));
        activity.findViewById(R.id.tabSpam).performClick();
        ConversationScreens.waitFor(() -> spam.getAdapter() != null && spam.getAdapter().getItemCount() == 1 && spam.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(spam.getChildAt(0)).contains("Win a prize"));
    }
}
