/*
 * Both tests go through routeWith, which stores the app's started flag, builds RoutingActivity and
 * reads back the class name of the first activity it starts, so each test only compares that name.
 */
package com.android.messenger.color.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.app.activities.RoutingActivity;
import com.android.messenger.color.app.language.LanguageStartActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's activity routes a first run to the language screen and a later run to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RoutingLaunchTest {

    private static String routeWith(boolean started) {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before setup() creates and resumes
        // RoutingActivity.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit()
                .putBoolean("key_started_screen", started).commit();
        Robolectric.buildActivity(RoutingActivity.class).setup();
        // Runs main-looper tasks posted up to ten seconds ahead, so a delayed hand-on is still
        // caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started, which fails either assertion with a null actual value.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheLanguageScreen() {
        assertEquals(LanguageStartActivity.class.getName(), routeWith(false));
    }

    @Test
    public void laterRunOpensMainActivity() {
        assertEquals(MainActivity.class.getName(), routeWith(true));
    }
}
