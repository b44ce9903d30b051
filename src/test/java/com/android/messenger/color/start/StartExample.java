package com.android.messenger.color.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowRoleManager;
import standin.provider.BlockedNumbersStandInProvider;
import standin.provider.ContactsStandInProvider;
import standin.provider.TelephonyStandInProvider;
import standin.server.CatalogueServer;
import standin.server.SpamCheckServer;
import com.android.messenger.color.core.network.NetworkConfig;

/**
 * Starts the app the way the launcher does, under Robolectric, and does the host's part only: it registers the
 * stand-in SMS and contacts providers in place of the phone's, starts the stand-in catalogue and spam check
 * servers (stubs/catalogue, stubs/spam/words.txt) on free ports of this machine and points NetworkConfig at them,
 * starts the manifest's launcher activity with the app's own Application on a phone-sized screen, lets the main looper run, follows the activities that each one hands on to, prints each
 * activity's class and the texts that its screen shows, and saves target/start-screen.png of the last screen.
 *
 * -Dstart=first (default) or -Dstart=later sets the app's own started flag (key_started_screen); a later run
 * also holds the SMS role and the permissions that the first run asked for;
 * -Dmessages=FILE first puts one received SMS per line "address|body" into the stand-in SMS provider.
 * On a first run the example also does the user's taps on the onboarding screens (see userTaps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyStandInProvider telephony = Robolectric.setupContentProvider(TelephonyStandInProvider.class, "sms");
        ShadowContentResolver.registerProviderInternal("mms", telephony);
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony);
        Robolectric.setupContentProvider(ContactsStandInProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(BlockedNumbersStandInProvider.class, "com.android.blockednumber");
        File stubs = new File("../stubs").isDirectory() ? new File("../stubs") : new File("stubs");
        NetworkConfig.setApiBaseUrl(CatalogueServer.start(new File(stubs, "catalogue"), 0).apiBaseUrl());
        NetworkConfig.setSmsApiBaseUrl(SpamCheckServer.start(new File(stubs, "spam/words.txt"), 0).baseUrl());
        System.out.println("catalogue at " + NetworkConfig.getApiBaseUrl() + ", spam check at " + NetworkConfig.getSmsApiBaseUrl());
        String messages = System.getProperty("messages", "");
        if (!messages.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(messages))) {
                String[] parts = line.split("\\|", 2);
                if (parts.length < 2) continue;
                ContentValues values = new ContentValues();
                values.put("address", parts[0].trim());
                values.put("body", parts[1].trim());
                app.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
            }
        }
        boolean later = "later".equals(System.getProperty("start", "first"));
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit()
                .putBoolean("key_started_screen", later).commit();
        if (later) {
            // What the user granted on the first run: the SMS role and the permissions it brings.
            ShadowRoleManager roles = shadowOf(app.getSystemService(RoleManager.class));
            roles.addAvailableRole(RoleManager.ROLE_SMS);
            roles.addHeldRole(RoleManager.ROLE_SMS);
            shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                    Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.POST_NOTIFICATIONS);
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);

        Activity activity = null;
        for (Intent next = launch; next != null && next.getComponent() != null; next = shadowOf(app).getNextStartedActivity()) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            activity = controller.get();
            System.out.println("== " + type.getName());
            printTexts(activity.getWindow().getDecorView());
            if (!later) userTaps(activity);
        }
        if (activity != null) save(activity.getWindow().getDecorView());
    }

    /**
     * The user's part of a first run: on the language screen the first language and Done, on the intro pages
     * Next until they hand on, on the starter theme screen Skip (on a first run Apply asks for the SMS role;
     * {@code OnboardingTest} applies a theme through that request).
     */
    private static void userTaps(Activity activity) throws Exception {
        String[] taps = {"language_list", "done_button_top", "done_btn", "next_btn", "tv_skip"};
        for (String name : taps) {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view == null || view.getVisibility() != View.VISIBLE) continue;
            if (view instanceof ViewGroup) {
                if (((ViewGroup) view).getChildCount() > 0) ((ViewGroup) view).getChildAt(0).performClick();
                continue;
            }
            for (int i = 0; i < 10 && shadowOf(activity.getApplication()).peekNextStartedActivity() == null; i++) {
                System.out.println("   (taps " + name + ")");
                view.performClick();
                for (int wait = 0; wait < 20 && shadowOf(activity.getApplication()).peekNextStartedActivity() == null; wait++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                    Thread.sleep(20);
                }
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void save(View root) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
