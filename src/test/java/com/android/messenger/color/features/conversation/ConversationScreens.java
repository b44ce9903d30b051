package com.android.messenger.color.features.conversation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.core.database.messages.MessagesDatabase;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import standin.provider.ContactsStandInProvider;
import standin.provider.TelephonyStandInProvider;

/** The host's part for the conversation tests, as the start example does it: stand-in providers, a later run. */
public final class ConversationScreens {
    private ConversationScreens() {
    }

    /** Registers the stand-in providers, puts each "address|body" in as a received SMS and starts a later run. */
    static MainActivity startWithMessages(String... messages) throws InterruptedException {
        return start(new String[0], messages);
    }

    /** As startWithMessages, with each "name|number" of [contacts] first put in the stand-in contacts provider. */
    static MainActivity start(String[] contacts, String... messages) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        clearAppDatabase();
        TelephonyStandInProvider telephony = Robolectric.setupContentProvider(TelephonyStandInProvider.class, "sms");
        ShadowContentResolver.registerProviderInternal("mms", telephony);
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony);
        Robolectric.setupContentProvider(ContactsStandInProvider.class, "com.android.contacts");
        for (String contact : contacts) {
            ContentValues values = new ContentValues();
            values.put("display_name", contact.split("\\|")[0]);
            values.put("data1", contact.split("\\|")[1]);
            app.getContentResolver().insert(Uri.parse("content://com.android.contacts/data"), values);
        }
        long date = 1_700_000_000_000L;
        for (String message : messages) {
            String[] parts = message.split("\\|", 2);
            ContentValues values = new ContentValues();
            values.put("address", parts[0]);
            values.put("body", parts[1]);
            values.put("date", date += 60_000);
            app.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
        }
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit();
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS);
        return reopen();
    }

    /** The screens that the helpers opened, closed by settle() so that none stays subscribed into the next test. */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    static void closeScreens() {
        for (ActivityController<MainActivity> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        opened.clear();
    }

    /** Comes back to the home screen: a new MainActivity of the same run. */
    static MainActivity reopen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the main looper until [done] holds (background work finishes on its own threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Lets the app's background threads end and the main looper run what they posted (for @After). */
    static void settle() throws InterruptedException {
        closeScreens();
        int quiet = 0;
        for (int round = 0; round < 300 && quiet < 10; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            boolean working = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.isAlive() && t.getName().startsWith("Thread-"));
            quiet = working ? 0 : quiet + 1;
        }
        clearAppDatabase();
    }

    /** The app's Room database outlives a test (one instance per process): each test starts from an empty one. */
    public static void clearAppDatabase() throws InterruptedException {
        Thread clear = new Thread(() -> MessagesDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
    }

    static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The texts that a row shows. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
