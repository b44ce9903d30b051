/*
 * Starts the main screen with seeded SMS messages and inspects the Inbox list. Rows are counted
 * through the adapter and read through their visible texts. The Spam and Inbox tabs are toggled to
 * check the spam placeholder, and a row's click is matched against the recorded ThreadActivity
 * intent. The second test deletes one thread's messages directly in the SMS provider and posts the
 * refresh event, then waits for the list to shrink. After each test, ConversationScreens.settle
 * waits for background work.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import android.content.Intent;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.thread.ThreadActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: the Inbox tab lists the provider's threads through the Room cache newest first, follows the provider on a refresh; a tap opens the thread. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }

    @Test
    public void inboxShowsEachThreadAndATapOpensIt() throws Exception {
        // Three messages from two numbers make two threads. The test expects the +15550199 thread
        // first, and the +15550100 row to show "Are you coming?", its later message.
        MainActivity activity = ConversationScreens.startWithMessages(
                "+15550100|Hello there", "+15550100|Are you coming?", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        // Both the adapter count and the laid-out child count must reach 2, because the rows are
        // then read through getChildAt.
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> first = ConversationScreens.texts(list.getChildAt(0));
        List<String> second = ConversationScreens.texts(list.getChildAt(1));
        assertTrue(first.toString(), first.contains("Meeting at 5"));
        assertTrue(second.toString(), second.contains("Are you coming?"));
        // The spam tab's placeholder shows only with the Spam tab, the inbox's only with the Inbox.
        View noSpam = activity.findViewById(R.id.noSpamPlaceholder);
        assertFalse(noSpam.isShown());
        activity.findViewById(R.id.tabSpam).performClick();
        ConversationScreens.idle();
        assertTrue(noSpam.isShown());
        activity.findViewById(R.id.tabInbox).performClick();
        ConversationScreens.idle();
        assertFalse(noSpam.isShown());

        // Discards intents already recorded, so the next one read comes from the row click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        list.getChildAt(1).performClick();
        ConversationScreens.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), next.getComponent().getClassName());
        // The row's item id is the thread id that the click must pass as the thread_id extra; -1
        // only comes back if the extra is absent.
        long threadId = list.getAdapter().getItemId(1);
        assertEquals(threadId, next.getLongExtra("thread_id", -1));
    }

    @Test
    public void aThreadGoneFromTheProviderLeavesTheListOnTheNextRefresh() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Every SMS from +15550199 is removed through the content resolver directly, and
        // postRefreshMessages then asks the app to reload.
        RuntimeEnvironment.getApplication().getContentResolver()
                .delete(android.net.Uri.parse("content://sms"), "address = ?", new String[]{"+15550199"});
        com.android.messenger.color.core.base_simple.extensions.EventsKt.postRefreshMessages();
        // Waits for both counts to reach 1 so that the remaining row can be read.
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
    }
}
