/*
 * Drives the blocked-number and blocked-keyword screens as a user would. Each screen is opened
 * from a row of the advanced settings, then worked through its toolbar menu, dialogs and per-row
 * popup menus. The results are checked in the list rows, toasts, clipboard, exported file, shared
 * preferences and the block lookup functions. Before each test a content provider is registered
 * under the com.android.blockednumber authority and the app is given the SMS role; after each
 * test, the settle routine of ArchiveAndRecycleBinTest waits for background threads. Files reach
 * the importer through content URIs whose streams are served by Robolectric's content resolver
 * shadow.
 */
package com.android.messenger.color.features.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.R;
import com.android.messenger.color.core.base_simple.extensions.Context_BlockedKt;
import com.android.messenger.color.core.base_simple.utils.BlockedNumbersImporter;
import com.android.messenger.color.core.base_simple.utils.BlockedNumbersImporter$ImportResult;
import com.android.messenger.color.core.models.BlockedNumber;
import com.android.messenger.color.features.conversation.ArchiveAndRecycleBinTest;
import com.android.messenger.color.features.setting.advance.SettingsActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import standin.provider.BlockedNumbersStandInProvider;

/** J21: blocked numbers and keywords, from More → Advanced, on the stand-in blocked numbers provider. */
@RunWith(RobolectricTestRunner.class)
public class BlockedNumbersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void smsAppWithBlockList() {
        // This is the platform's blocked-number authority, so the app's reads and writes of
        // blocked numbers reach this provider.
        Robolectric.setupContentProvider(BlockedNumbersStandInProvider.class, "com.android.blockednumber");
        // The SMS role is first declared available and then held, so the app's role checks see it
        // as holding the SMS role.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
    }

    @After
    public void settle() throws Exception {
        // This reuses the other class's settle, which closes screens and polls until no thread
        // named "Thread-…" has been alive for ten polls in a row.
        new ArchiveAndRecycleBinTest().settle();
    }

    /** Opens the screen that the advanced settings' row [row] leads to. */
    private <T extends Activity> T fromSettings(Function<SettingsActivity, View> row, Class<T> screen) {
        // setup takes the settings activity through create, start and resume, so its binding views
        // exist before the row is clicked.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row.apply(settings).performClick();
        // The click only records an intent; the target screen is then built from that same intent,
        // so any extras it carries reach the new activity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The test fails here if the row leads to a different screen, judged by the recorded
        // component's class name.
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the text of view textId in each row currently attached to the RecyclerView, top to
     * bottom. Rows not laid out are not read, which is enough for the lists here, which hold at
     * most one row.
     */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static Uri document(Activity activity, File file) {
        // The URI only has to differ per file name; the shadow resolver answers it from the
        // supplier below.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + file.getName());
        // A new FileInputStream is opened on each request. A missing file surfaces as
        // UncheckedIOException because the supplier cannot throw checked exceptions.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    @Test
    public void aBlockedNumberIsAddedExportedDeletedAndImportedAgain() throws Exception {
        ManageBlockedNumbersActivity screen = fromSettings(s -> s.getBinding().itemAdvance7, ManageBlockedNumbersActivity.class);
        RecyclerView list = screen.getBinding().getManageBlockedNumbersList();
        // performIdentifierAction runs the toolbar's menu handler as if the item were tapped; this
        // opens the add dialog, which dialog() reads back.
        screen.getBinding().getToolbar().getMenu().performIdentifierAction(R.id.add_blocked_number, 0);
        ((EditText) dialog().findViewById(R.id.add_blocked_number_edittext)).setText("+15550123");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // settle lets the background insert finish and reach the list before its rows are read.
        settle();
        assertEquals(List.of("+15550123"), rows(list, R.id.manage_blocked_number_title));
        // The receivers drop what this finds: a message from the number, however written.
        assertNotNull(Context_BlockedKt.getBlockStatusWithSender(app, List.of("+1 555-0123")));

        screen.getBinding().getToolbar().getMenu().performIdentifierAction(R.id.export_blocked_numbers, 0);
        ((EditText) dialog().findViewById(R.id.export_blocked_numbers_filename)).setText("blocked");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        File exported = new File(app.getExternalFilesDir(null), "blocked.txt");
        // With one blocked number, the file holds exactly that number and no trailing newline.
        assertEquals("+15550123", Files.readString(exported.toPath()));
        assertEquals("Blocked numbers exported successfully", ShadowToast.getTextOfLatestToast());

        // The row's overflow icon opens a popup menu, and ShadowPopupMenu exposes the latest one
        // so its delete item can be run directly.
        list.getChildAt(0).findViewById(R.id.overflow_menu_icon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.cab_delete, 0);
        settle();
        assertTrue(rows(list, R.id.manage_blocked_number_title).isEmpty());
        assertNull(Context_BlockedKt.getBlockStatusWithSender(app, List.of("+15550123")));

        screen.getBinding().getToolbar().getMenu().performIdentifierAction(R.id.import_blocked_numbers, 0);
        // The import action starts a picker for a result. The test answers it with RESULT_OK and
        // the exported file's content URI, as a picked document would be returned.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document(screen, exported)));
        settle();
        assertEquals("Blocked numbers imported successfully", ShadowToast.getTextOfLatestToast());
        // The number comes back into the list from the file exported earlier.
        assertEquals(List.of("+15550123"), rows(list, R.id.manage_blocked_number_title));
    }

    @Test
    public void aBlockedKeywordIsAddedCopiedAndDeleted() throws Exception {
        ManageBlockedKeywordsActivity screen = fromSettings(s -> s.getBinding().itemAdvance6, ManageBlockedKeywordsActivity.class);
        RecyclerView list = screen.getBinding().getManageBlockedKeywordsList();
        screen.getBinding().getToolbar().getMenu().performIdentifierAction(R.id.add_blocked_keyword, 0);
        ((EditText) dialog().findViewById(R.id.add_blocked_keyword_edittext)).setText("lottery");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The list shows the keyword wrapped in double quotes, while the clipboard copy below
        // holds it bare.
        assertEquals(List.of("\"lottery\""), rows(list, R.id.manage_blocked_keyword_title));

        list.getChildAt(0).findViewById(R.id.overflow_menu_icon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.cab_copy_keyword, 0);
        assertEquals("lottery", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        list.getChildAt(0).findViewById(R.id.overflow_menu_icon).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.cab_delete, 0);
        settle();
        assertTrue(rows(list, R.id.manage_blocked_keyword_title).isEmpty());
        // Keywords live in the app's shared preferences as a string set under blocked_keywords.
        // The empty default also makes this pass if the key was removed.
        assertTrue(app.getSharedPreferences("message.color.app.PREFERENCES", 0)
                .getStringSet("blocked_keywords", java.util.Set.of()).isEmpty());
    }

    @Test
    public void importSkipsMalformedLinesAndFailsWhenNoNumberIsLeft() throws Exception {
        // A bare Activity only provides a content resolver for registering the file's stream; the
        // importer itself is built on the app context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File mixed = File.createTempFile("blocked", ".txt");
        // Of the four lines, "call me maybe" is dropped and "555-0199, +1555abc" keeps only
        // "555-0199". "+1555*" is kept with its star. Together these give the three numbers
        // asserted below.
        Files.writeString(mixed.toPath(), "+15550100\ncall me maybe\n555-0199, +1555abc\n+1555*\n");
        assertEquals(BlockedNumbersImporter$ImportResult.IMPORT_OK,
                new BlockedNumbersImporter(app).importBlockedNumbers(document(activity, mixed)));
        List<String> numbers = new ArrayList<>();
        for (BlockedNumber number : Context_BlockedKt.getBlockedNumbers(app)) numbers.add(number.getNumber());
        // The stored numbers come back in the order they appeared in the file.
        assertEquals(List.of("+15550100", "555-0199", "+1555*"), numbers);

        File notes = File.createTempFile("notes", ".txt");
        Files.writeString(notes.toPath(), "milk, eggs\n");
        // A file whose only line "milk, eggs" holds no valid number yields IMPORT_FAIL rather than
        // an OK with nothing added.
        assertEquals(BlockedNumbersImporter$ImportResult.IMPORT_FAIL,
                new BlockedNumbersImporter(app).importBlockedNumbers(document(activity, notes)));
    }
}
