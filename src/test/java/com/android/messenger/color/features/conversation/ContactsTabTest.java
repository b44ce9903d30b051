package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.thread.ThreadActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the Contacts tab lists the phone's contacts; a tap opens the thread with that number. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


    @Test
    public void aContactIsListedAndATapOpensItsThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = ConversationScreens.start(new String[]{"Alice Example|+15550142"}, "+15550100|Hello there");

        ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.contactFragment);
        ConversationScreens.idle();
        RecyclerView list = activity.findViewById(R.id.contacts_list);
        ConversationScreens.waitFor(() -> list.getChildCount() > 0
                && ConversationScreens.texts(list).toString().contains("Alice Example"));
        assertTrue(ConversationScreens.texts(list).toString(), ConversationScreens.texts(list).toString().contains("Alice Example"));

        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ConversationScreens.texts(list.getChildAt(i)).contains("Alice Example")) list.getChildAt(i).performClick();
        }
        ConversationScreens.idle();
        Intent thread = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("Alice Example", thread.getStringExtra("thread_title"));
    }
}
