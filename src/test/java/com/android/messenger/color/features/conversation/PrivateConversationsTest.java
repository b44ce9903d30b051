/*
 * Makes a conversation private from the list's action mode and follows it to the Private screen
 * under More. The row leaves the main list once the confirmation dialog is accepted. Opening
 * Private shows an empty list with LockBottomSheetFragment over it, and the row appears only after
 * a code is entered twice on the sheet's keys. The @After here only waits for background threads;
 * unlike ConversationScreens.settle, it neither closes screens nor clears the database.
 */
package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.res4.ResourceIds;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.private_messages.PrivateMessagesFragment;
import com.android.messenger.color.features.setting.lock.LockBottomSheetFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J22: a conversation made private from the list leaves it and shows only on More → Private, behind the lock sheet. */
@RunWith(RobolectricTestRunner.class)
public class PrivateConversationsTest {

    /** Lets the screens' background threads finish, so that none runs into the next test. */
    @After
    public void settle() throws InterruptedException {
        // quiet counts consecutive rounds with no live thread whose name starts with "Thread-",
        // and any busy round resets it to 0. Ten quiet rounds (about half a second) end the wait,
        // and 300 rounds cap it at about 15 seconds.
        for (int quiet = 0, round = 0; quiet < 10 && round < 300; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            boolean working = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && t.getName().startsWith("Thread-"));
            quiet = working ? 0 : quiet + 1;
        }
    }

    /**
     * Scans only laid-out children, so a row that is off screen is not found and null is returned.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ConversationScreens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aThreadMadePrivateLeavesTheListAndShowsOnlyBehindTheLock() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Secret plans");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Would throw NullPointerException if the row were not laid out; the wait above makes sure
        // both rows are.
        rowWith(list, "Secret plans").performLongClick();
        ConversationsAdapter adapter = (ConversationsAdapter) list.getAdapter();
        ActionMode mode = adapter.getActionMode();
        adapter.getActionModeCallback().onActionItemClicked(mode, mode.getMenu().findItem(R.id.cab_private));
        ConversationScreens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConversationScreens.waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));

        ((BottomNavigationView) activity.findViewById(ResourceIds.navView)).setSelectedItemId(ResourceIds.moreFragment);
        ConversationScreens.idle();
        // Checks the setting row's label, so the click below is known to hit the private entry.
        assertEquals("Private messages", ((TextView) activity.findViewById(ResourceIds.private_setting).findViewById(R.id.name_setting)).getText().toString());
        activity.findViewById(ResourceIds.private_setting).performClick();
        ConversationScreens.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.navHost);
        // After the click, the private screen is the NavHostFragment's primary navigation
        // fragment.
        PrivateMessagesFragment screen = (PrivateMessagesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView privateList = screen.requireView().findViewById(ResourceIds.conversations_list);
        // The lock sheet sits in the private screen's own child fragment manager under this tag,
        // and must be present before any code is entered.
        LockBottomSheetFragment sheet = (LockBottomSheetFragment) screen.getChildFragmentManager().findFragmentByTag("LockBottomSheetFragment");
        assertNotNull(sheet);
        // While the lock is shown, the private list has no rows.
        assertEquals(0, privateList.getChildCount());
        // Round 0 taps pin_4, pin_3, pin_2 and pin_1, then pin_ok. Round 1 taps the same keys
        // without OK. The row is expected only after the second entry.
        for (int round = 0; round < 2; round++) {
            for (int key : new int[]{ResourceIds.pin_4, ResourceIds.pin_3, ResourceIds.pin_2, ResourceIds.pin_1}) {
                sheet.requireView().findViewById(key).performClick();
            }
            if (round == 0) sheet.requireView().findViewById(ResourceIds.pin_ok).performClick();
            ConversationScreens.idle();
        }
        // Waits for the unlocked list to show exactly the thread that was made private.
        ConversationScreens.waitFor(() -> privateList.getChildCount() == 1);
        assertEquals(1, privateList.getChildCount());
        assertTrue(ConversationScreens.texts(privateList.getChildAt(0)).contains("Secret plans"));
    }
}
