/*
 * Checks the ways into NewConversationActivity and on to ThreadActivity, reading the started
 * intents from the application's shadow instead of running those activities. Each test first
 * drains the queue of started intents, so that next() returns the one the step under test starts.
 * The picker is then built from the list button's intent, or from a share or smsto intent that the
 * package manager resolves to it. The test then checks ThreadActivity's thread_number, thread_id
 * and thread_text extras.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.thread.ThreadActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7 and J16: the list's button opens the recipient picker; a number, a suggestion or a shared item opens the thread. */
@RunWith(RobolectricTestRunner.class)
public class NewConversationTest {

    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


    /**
     * Pops the oldest intent started through the application, or returns null once none is left.
     * The empty while loops use this to drain the queue.
     */
    private static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theListButtonOpensThePickerAndATypedNumberOpensItsThread() throws Exception {
        MainActivity main = ConversationScreens.startWithMessages("+15550100|Hello there");
        // Drains the intents queued while MainActivity started, so the next one read is the
        // button's.
        while (next() != null) {
        }
        main.findViewById(R.id.conversationsFab).performClick();
        Intent picker = next();
        assertEquals(NewConversationActivity.class.getName(), picker.getComponent().getClassName());

        // Builds the picker from the button's own intent, so it starts with whatever extras the
        // list sent.
        NewConversationActivity activity = Robolectric.buildActivity(NewConversationActivity.class, picker).setup().get();
        ConversationScreens.idle();
        ((EditText) activity.findViewById(R.id.new_conversation_address)).setText("+15550123");
        activity.findViewById(R.id.new_conversation_confirm).performClick();
        Intent thread = next();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("+15550123", thread.getStringExtra("thread_number"));
        // getLongExtra's default of 0 stands for a missing extra, so the picker must hand on a
        // positive thread id.
        assertTrue(thread.getLongExtra("thread_id", 0) > 0);
    }

    @Test
    public void sharedTextGoesToThePickedConversation() throws Exception {
        MainActivity main = ConversationScreens.startWithMessages("+15550199|Meeting at 5");
        androidx.recyclerview.widget.RecyclerView list = ConversationScreens.list(main, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        while (next() != null) {
        }
        // setPackage limits the resolution to this app, so get(0) is this app's handler.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String handler = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0)
                .get(0).activityInfo.name;
        assertEquals(NewConversationActivity.class.getName(), handler);

        NewConversationActivity activity = Robolectric.buildActivity(NewConversationActivity.class, share).setup().get();
        ViewGroup suggestions = activity.findViewById(R.id.suggestions_holder);
        // The one seeded thread gives one suggestion, and tapping it picks that conversation.
        ConversationScreens.waitFor(() -> suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        Intent thread = next();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("+15550199", thread.getStringExtra("thread_number"));
        // The shared EXTRA_TEXT must arrive in the thread's intent as thread_text.
        assertEquals("Look at this", thread.getStringExtra("thread_text"));
    }

    @Test
    public void anSmsLinkOpensItsThreadWithTheBody() throws Exception {
        ConversationScreens.startWithMessages("+15550199|Meeting at 5");
        while (next() != null) {
        }
        Intent link = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+15550123")).putExtra("sms_body", "Hi")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String handler = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0)
                .get(0).activityInfo.name;
        assertEquals(NewConversationActivity.class.getName(), handler);
        // setup alone must start the thread. No tap is made: the number comes from the smsto URI
        // and the text from sms_body.
        Robolectric.buildActivity(NewConversationActivity.class, link).setup();
        Intent thread = next();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("+15550123", thread.getStringExtra("thread_number"));
        assertEquals("Hi", thread.getStringExtra("thread_text"));
    }
}
