/*
 * Opens screens from the More tab of MainActivity under Robolectric and checks what they save and
 * show. Before each test, laterRun registers the TelephonyStandInProvider and
 * ContactsStandInProvider, marks the start screen as seen, gives the app the SMS role and grants
 * its permissions, so MainActivity opens on its home screen. moreTab builds the activity and
 * selects the More tab, page returns the screen the navigation host shows, and label reads a row's
 * title. After each test, settle waits until no thread with the Thread- prefix is found alive for
 * ten rounds in a row, so background work from one test does not reach the next.
 */
package com.android.messenger.color.features.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.messenger.color.features.language.LanguageSettingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Locale;
import org.robolectric.android.controller.ActivityController;
import settings.LanguageSettings;
import app.res4.ResourceIds;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.features.setting.appearance.AppearanceFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowRoleManager;
import standin.provider.ContactsStandInProvider;
import standin.provider.TelephonyStandInProvider;

/** Screens that the More tab opens inside MainActivity's navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void laterRun() {
        TelephonyStandInProvider telephony = Robolectric.setupContentProvider(TelephonyStandInProvider.class, "sms");
        // One provider object serves sms, mms and mms-sms, so all three authorities see the same
        // rows.
        ShadowContentResolver.registerProviderInternal("mms", telephony);
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony);
        Robolectric.setupContentProvider(ContactsStandInProvider.class, "com.android.contacts");
        // Committed synchronously before any activity is built, like the role and permissions set
        // below.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit();
        ShadowRoleManager roles = shadowOf(app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_SMS);
        // The role is both available and held, so role checks in the app find it held from the
        // start.
        roles.addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Lets the screens' background threads finish, so that none runs into the next test. */
    @After
    public void settle() throws InterruptedException {
        // Stops after ten quiet rounds in a row, about half a second, or after 300 rounds, about
        // fifteen seconds of sleeping, whichever comes first.
        for (int quiet = 0, round = 0; quiet < 10 && round < 300; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Thread- is the default name Java gives threads created without a name, which
            // separates plain background threads from named ones.
            boolean working = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && t.getName().startsWith("Thread-"));
            // Any working thread resets the count, so only consecutive quiet rounds add up to ten.
            quiet = working ? 0 : quiet + 1;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** MainActivity (a later run) with its home screen on the More tab. */
    private ActivityController<MainActivity> moreTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling before the tab is selected lets the home screen settle first.
        idle();
        ((BottomNavigationView) main.get().findViewById(ResourceIds.navView)).setSelectedItemId(ResourceIds.moreFragment);
        idle();
        return main;
    }

    /** The screen that MainActivity's navigation shows. */
    private static Fragment page(MainActivity main) {
        // The cast throws if the host id holds another fragment type.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(ResourceIds.navHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** J31: More → Language saves the picked language and the recreated home screen reads it (French). */
    @Test
    public void languagePickedIsSavedAndShown() {
        ActivityController<MainActivity> main = moreTab();
        View row = main.get().findViewById(ResourceIds.language_setting);
        assertEquals("Language", label(row));
        row.performClick();
        idle();
        LanguageSettingFragment language = (LanguageSettingFragment) page(main.get());
        RecyclerView list = language.requireView().findViewById(ResourceIds.recycle_list);
        // Scrolling first lays out position 8, so findViewHolderForAdapterPosition can return its
        // holder; the asserts below expect that entry to be French.
        list.scrollToPosition(8);
        idle();
        list.findViewHolderForAdapterPosition(8).itemView.performClick();
        // The picked row is confirmed through card_confirm before the locale is checked.
        language.requireView().findViewById(ResourceIds.card_confirm).performClick();
        idle();
        assertEquals(new Locale("fr", "FR"), LanguageSettings.getSavedLocale(app));
        // main.get() is read again after idling, so this checks the activity as it is now, with
        // French first in its configuration's locales.
        assertEquals(new Locale("fr", "FR"), main.get().getResources().getConfiguration().getLocales().get(0));
        BottomNavigationView nav = main.get().findViewById(ResourceIds.navView);
        // The menu title is read as the French text, showing the tab's resources were loaded again
        // for the new locale.
        assertEquals("Plus", nav.getMenu().findItem(ResourceIds.moreFragment).getTitle().toString());
    }

    /** The label that a More tab row shows. */
    private static String label(View row) {
        // Each row holds its title in a child with id name_setting; a row without it throws
        // NullPointerException here.
        return ((TextView) row.findViewById(com.android.messenger.color.R.id.name_setting)).getText().toString();
    }

    @Test
    public void appearanceAppliesAndKeepsNightMode() {
        ActivityController<MainActivity> main = moreTab();
        View row = main.get().findViewById(ResourceIds.appearance);
        assertEquals("Appearance", label(row));
        row.performClick();
        idle();
        AppearanceFragment appearance = (AppearanceFragment) page(main.get());
        // ll_dark is clicked with no confirm step, and the looper is idled so the change runs.
        appearance.requireView().findViewById(ResourceIds.ll_dark).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both the process-wide default night mode and the saved theme_option must show the dark
        // choice.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Dark", app.getSharedPreferences("message.color.app.PREFERENCES", 0).getString("theme_option", ""));
    }
}
