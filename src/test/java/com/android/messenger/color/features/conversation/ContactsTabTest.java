/*
 * Walks the Contacts tab of the main screen, seeded with two contacts and one message. It checks
 * the contact list, then the intents fired by the toolbar's Add contact item and by tapping a
 * contact. It then checks the search screen's matching, highlighting, empty state and clear
 * control. Steps that depend on loading wait through ConversationScreens.waitFor. The
 * started-activity queue is drained once before the clicks, so each intent read afterwards belongs
 * to the click just before it.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.contact.SearchContactFragment;
import com.android.messenger.color.features.thread.ThreadActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the Contacts tab lists the phone's contacts; a tap opens the thread with that number; its toolbar adds and searches contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


    @Test
    public void aContactIsListedAndATapOpensItsThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Contacts are given as name and number joined by "|", and the one message comes from a
        // third number.
        MainActivity activity = ConversationScreens.start(new String[]{"Alice Example|+15550142", "Bob Stone|+15550177"}, "+15550100|Hello there");

        ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.contactFragment);
        ConversationScreens.idle();
        RecyclerView list = activity.findViewById(R.id.contacts_list);
        // texts(list) is matched through its toString, so the name may sit in any visible row.
        ConversationScreens.waitFor(() -> list.getChildCount() > 0
                && ConversationScreens.texts(list).toString().contains("Alice Example"));
        assertTrue(ConversationScreens.texts(list).toString(), ConversationScreens.texts(list).toString().contains("Alice Example"));

        // The loop body is empty: the loop only discards intents recorded earlier, such as those
        // from launching the screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // The toolbar's Add contact opens the phone's new-contact editor.
        ArrayList<View> shown = new ArrayList<>();
        // The Add contact item is found by its visible text, while Search below is matched by
        // content description.
        activity.findViewById(R.id.tool_bar_contact).findViewsWithText(shown, "Add contact", View.FIND_VIEWS_WITH_TEXT);
        shown.get(0).performClick();
        ConversationScreens.idle();
        Intent insert = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks the row showing Alice Example; the resulting thread intent must carry her
            // name as thread_title.
            if (ConversationScreens.texts(list.getChildAt(i)).contains("Alice Example")) list.getChildAt(i).performClick();
        }
        ConversationScreens.idle();
        Intent thread = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("Alice Example", thread.getStringExtra("thread_title"));

        // The toolbar's Search opens the contact search screen.
        shown.clear();
        activity.findViewById(R.id.tool_bar_contact).findViewsWithText(shown, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        shown.get(0).performClick();
        ConversationScreens.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        // Search is a navigation destination, so it is found as the NavHostFragment's primary
        // fragment rather than as a new activity.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchContactFragment);

        // A search with a hit lists the contact; one without says so, and the clear control shows.
        View screen = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        EditText field = screen.findViewById(R.id.top_toolbar_search);
        assertEquals("Search", field.getHint().toString());
        RecyclerView found = screen.findViewById(R.id.contacts_list);
        // A part of a name, in another case, finds the contact and is highlighted inside the name.
        field.setText("example");
        // The lower-case query must yield exactly one row: Alice Example, with her number shown as
        // "+1 5550142".
        ConversationScreens.waitFor(() -> found.isShown() && found.getChildCount() == 1);
        assertEquals("[Alice Example, +1 5550142]", ConversationScreens.texts(found).toString());
        shown.clear();
        found.findViewsWithText(shown, "Alice Example", View.FIND_VIEWS_WITH_TEXT);
        Spanned name = (Spanned) ((TextView) shown.get(0)).getText();
        ForegroundColorSpan[] part = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // The highlight covers "Example" in "Alice Example". It starts at index 6, after the five
        // letters and space of "Alice ", and ends at 13, the name's length.
        assertEquals(6, name.getSpanStart(part[0]));
        assertEquals(13, name.getSpanEnd(part[0]));
        // A query matching no contact makes tv_no_items visible with its message.
        field.setText("zzz");
        TextView none = screen.findViewById(R.id.tv_no_items);
        ConversationScreens.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No items found", none.getText().toString());
        ImageView clear = screen.findViewById(R.id.top_toolbar_clear_icon);
        assertTrue(clear.isShown() && clear.getDrawable() != null);
        // Clicking the clear icon empties the field.
        clear.performClick();
        assertEquals("", field.getText().toString());
    }
}
