package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.thread.ThreadActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: the list's search finds a conversation by number; a hit opens its thread. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessagesTest {

    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


    @Test
    public void aQueryListsTheMatchAndAHitOpensTheThread() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Meeting at 5");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Toolbar toolbar = activity.findViewById(R.id.toolBarMessage);
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        ConversationScreens.idle();

        ((EditText) activity.findViewById(R.id.top_toolbar_search)).setText("5550199");
        RecyclerView results = activity.findViewById(R.id.search_results_list);
        ConversationScreens.waitFor(() -> results.getAdapter() != null && results.getChildCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(results.getChildAt(0)).toString().contains("5550199"));

        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        results.getChildAt(0).performClick();
        Intent thread = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(list.getAdapter().getItemId(0), thread.getLongExtra("thread_id", -1));
    }
}
