package com.android.messenger.color.features.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.view.MenuItem;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J5: a long press starts the action mode; pinning moves the thread to the top; a confirmed delete removes it from the list and the phone. */
@RunWith(RobolectricTestRunner.class)
public class ManageConversationsTest {

    @After
    public void settle() throws InterruptedException {
        ConversationScreens.settle();
    }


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
        MenuItem pin = adapter.getActionMode().getMenu().findItem(res.R.id.cab_pin_conversation);
        assertTrue(pin.isVisible());
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), pin);
        ConversationScreens.waitFor(() -> ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).toString(), ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
    }

    @Test
    public void deletingAfterConfirmingRemovesTheThreadFromTheListAndThePhone() throws Exception {
        MainActivity activity = ConversationScreens.startWithMessages("+15550100|Hello there", "+15550199|Win a prize");
        RecyclerView list = ConversationScreens.list(activity, R.id.conversationsList);
        ConversationScreens.waitFor(() -> list.getChildCount() == 2);
        ConversationsAdapter adapter = selectRow(list, 0);
        MenuItem delete = adapter.getActionMode().getMenu().findItem(res.R.id.cab_delete);
        adapter.getActionModeCallback().onActionItemClicked(adapter.getActionMode(), delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ConversationScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ConversationScreens.texts(list.getChildAt(0)).contains("Hello there"));
        try (Cursor left = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://sms"), new String[]{"address"}, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("+15550100", left.getString(0));
        }
    }
}
