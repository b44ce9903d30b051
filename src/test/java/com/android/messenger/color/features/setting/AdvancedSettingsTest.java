/*
 * Checks the advanced settings activity under Robolectric. It covers toggles and the date format
 * written to shared preferences, and an export to a file that is then imported back into the
 * telephony provider. Before each test, registerProviders puts one TelephonyStandInProvider
 * instance behind the sms, mms and mms-sms authorities, so the activity reads and writes the same
 * messages that the helpers insert. answerPicker plays the file picker by mapping a document Uri
 * to a real temp file and answering the activity's pending request. Export and import run in the
 * background, so waitFor idles the main looper and sleeps until a toast shows the outcome;
 * messages and mmsMessages turn provider rows into strings so whole sets compare before and after
 * a round trip.
 */
package com.android.messenger.color.features.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import app.res4.ResourceIds;
import com.android.messenger.color.core.utility.extensions.IntKt;
import com.android.messenger.color.features.setting.advance.SettingsActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.provider.TelephonyStandInProvider;

/** More → Advanced: the settings screen saves its toggles, the date format, and exports/imports messages. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same preference file name as the screen uses, so assertions read what it saved.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("message.color.app.PREFERENCES", 0);
    private final Uri sms = Uri.parse("content://sms");
    private final Uri mms = Uri.parse("content://mms");

    @Before
    public void registerProviders() {
        // The provider object is created once for sms and registered again for mms and mms-sms, so
        // SMS, MMS and combined queries share its rows.
        TelephonyStandInProvider telephony = Robolectric.setupContentProvider(TelephonyStandInProvider.class, "sms");
        ShadowContentResolver.registerProviderInternal("mms", telephony);
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony);
    }

    private SettingsActivity open() {
        // Each call builds a new activity taken through create, start and resume, so a second call
        // shows what a fresh screen reads back from preferences.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void waitFor(Supplier<Boolean> done) throws InterruptedException {
        // Up to 200 rounds of idling plus a 25 ms sleep, about five seconds of wall time; done is
        // checked before each round, so a finished job returns at once.
        for (int i = 0; i < 200 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // On timeout the latest toast text goes into the failure message, showing whether the job
        // ended with another toast.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), done.get());
    }

    /** The system's file picker answers with a document of its own provider, backed by [file]. */
    private static void answerPicker(Activity activity, File file) {
        // The document id is the file's name under the external storage documents authority; only
        // the streams registered on the shadow resolver back this Uri.
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/" + file.getName());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Each supplier opens a new stream per call, so the export writes the file and a later
        // import reads that same file.
        resolver.registerOutputStreamSupplier(document, () -> uncheck(() -> new FileOutputStream(file)));
        resolver.registerInputStreamSupplier(document, () -> uncheck(() -> new FileInputStream(file)));
        // The pending request is consumed here, so the click that starts the picker must come
        // before this call.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(document));
    }

    /**
     * Wraps checked exceptions from the stream constructors in RuntimeException, since the
     * supplier lambdas cannot throw them.
     */
    private static <T> T uncheck(java.util.concurrent.Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Picks the file for Import and waits until it is done; the toast comes before the progress row is hidden. */
    private static void importFrom(SettingsActivity activity, File file) throws InterruptedException {
        // itemAdvance4 is the Import row; its click starts the picker that answerPicker answers.
        activity.getBinding().itemAdvance4.performClick();
        answerPicker(activity, file);
        // Also waiting for row21 to hide keeps the caller from reading the provider while the
        // import is still finishing after its toast.
        waitFor(() -> "Messages imported successfully".equals(ShadowToast.getTextOfLatestToast())
                && !activity.getBinding().row21.isShown());
    }

    private List<String> messages() {
        List<String> rows = new ArrayList<>();
        // Rows are ordered by date, so lists taken before and after a round trip line up by time
        // rather than by insert order.
        try (Cursor c = app.getContentResolver().query(sms, new String[]{"address", "body", "date", "type"}, null, null, "date")) {
            while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getLong(2) + "|" + c.getInt(3));
        }
        return rows;
    }

    private void addSms(String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", type);
        // Rows go straight into the provider, as messages already on the device would be.
        app.getContentResolver().insert(sms, values);
    }

    /** An MMS of [box] and [type] at [date] (seconds) with one text part. */
    private void addMms(long date, int box, int type, String text) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("msg_box", box);
        values.put("m_type", type);
        // The returned row Uri is the parent of the part, so the part is stored under that
        // message's id.
        Uri row = app.getContentResolver().insert(mms, values);
        ContentValues part = new ContentValues();
        part.put("ct", "text/plain");
        part.put("text", text);
        app.getContentResolver().insert(Uri.withAppendedPath(row, "part"), part);
    }

    /** Each MMS as date|box|type|text of its part. */
    private List<String> mmsMessages() {
        List<String> rows = new ArrayList<>();
        // Ordered by msg_box, since the round-trip test gives both messages the same date but
        // different boxes.
        try (Cursor c = app.getContentResolver().query(mms, new String[]{"_id", "date", "msg_box", "m_type"}, null, null, "msg_box")) {
            while (c.moveToNext()) {
                // Each message's parts are read through mms/<id>/part; a message with no part is
                // listed with the text null.
                try (Cursor p = app.getContentResolver().query(Uri.withAppendedPath(mms, c.getLong(0) + "/part"), new String[]{"text"}, null, null, null)) {
                    rows.add(c.getLong(1) + "|" + c.getInt(2) + "|" + c.getInt(3) + "|" + (p.moveToFirst() ? p.getString(0) : null));
                }
            }
        }
        return rows;
    }

    @Test
    public void togglesAreSavedAndShownAgain() {
        SettingsActivity activity = open();
        // Three toggle rows are clicked once each, turning their settings on from the false
        // default the asserts use.
        activity.getBinding().row17.performClick();
        activity.getBinding().row20.performClick();
        activity.getBinding().row19.performClick();
        assertTrue(prefs.getBoolean("show_character_counter", false));
        assertTrue(prefs.getBoolean("use_simple_characters", false));
        assertTrue(prefs.getBoolean("use_recycle_bin", false));
        assertTrue(activity.getBinding().row4.isShown());
        // A second activity shows the saved state: checkbox6 is on and checkbox4 stays off after
        // the clicks above.
        SettingsActivity again = open();
        assertTrue(again.getBinding().checkbox6.isChecked());
        assertFalse(again.getBinding().checkbox4.isChecked());
    }

    @Test
    public void chosenDateFormatIsAppliedToRows() {
        SettingsActivity activity = open();
        activity.getBinding().itemAdvance2.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(ResourceIds.change_date_time_dialog_radio_four)).performClick();
        // Picking a radio button closes the dialog at once, with no confirm button.
        assertFalse(dialog.isShowing());
        assertEquals("yyyy-MM-dd", prefs.getString("date_format", ""));
        // 2021-02-15 12:00 UTC, a day of another year: the row shows the date in the chosen format.
        assertEquals("2021-02-15", IntKt.formatDateOrTime(1613390400000L, app, true, true));
    }

    @Test
    public void exportThenImportGivesTheSameMessages() throws Exception {
        // Two messages 100000 ms apart with types 1 and 2, so the round trip must keep the
        // address, body, date and type of each.
        addSms("+15550100", "Hello there", 1600000000000L, 1);
        addSms("+15550101", "On my way", 1600000100000L, 2);
        List<String> before = messages();
        // The same temp file is the export target and then the import source.
        File file = File.createTempFile("export", ".json");
        SettingsActivity activity = open();

        // itemAdvance3 opens the export dialog read just below.
        activity.getBinding().itemAdvance3.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(ResourceIds.export_mms_checkbox)).setChecked(false);
        // The MMS box is cleared before confirming; confirming starts the picker answered next.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answerPicker(activity, file);
        waitFor(() -> "Messages exported successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The sms table is emptied first, so every row found after the import came from the file.
        app.getContentResolver().delete(sms, null, null);
        assertTrue(messages().isEmpty());
        importFrom(activity, file);
        assertEquals(before, messages());
    }

    @Test
    public void twoMmsOfTheSameSecondAreBothImported() throws Exception {
        // Both MMS have the same date in seconds but differ in box and type, so the import must
        // keep two messages whose dates match.
        addMms(1600000000L, 1, 132, "Photo from the trip");
        addMms(1600000000L, 2, 128, "Looks great");
        List<String> before = mmsMessages();
        assertEquals(2, before.size());
        File file = File.createTempFile("export", ".json");
        SettingsActivity activity = open();

        activity.getBinding().itemAdvance3.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answerPicker(activity, file);
        waitFor(() -> "Messages exported successfully".equals(ShadowToast.getTextOfLatestToast()));

        app.getContentResolver().delete(mms, null, null);
        // Parts are deleted through their own Uri too, so no part from before the export remains
        // to match after the import.
        app.getContentResolver().delete(Uri.withAppendedPath(mms, "part"), null, null);
        assertTrue(mmsMessages().isEmpty());
        importFrom(activity, file);
        assertEquals(before, mmsMessages());
    }

    @Test
    public void aFileThatIsNotAnExportIsRefused() throws Exception {
        // A plain text file whose content is not in the export format.
        File file = File.createTempFile("notes", ".txt");
        Files.write(file.toPath(), "shopping: milk, eggs".getBytes());
        SettingsActivity activity = open();
        activity.getBinding().itemAdvance4.performClick();
        answerPicker(activity, file);
        // Importing that file must end in the failure toast, and the next line checks that no SMS
        // row was added.
        waitFor(() -> "Importing failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(messages().isEmpty());
    }
}
