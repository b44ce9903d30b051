package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: the Inbox tab lists the provider's threads through the Room cache and follows the provider on a refresh. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Test
    public void aThreadGoneFromTheProviderLeavesTheListOnTheNextRefresh() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RuntimeEnvironment.getApplication().getContentResolver()
                .delete(android.net.Uri.parse("content://sms"), "address = ?", new String[]{"+15550199"});
        com.android.messenger.color.core.base_simple.extensions.EventsKt.postRefreshMessages();
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
    }
}
