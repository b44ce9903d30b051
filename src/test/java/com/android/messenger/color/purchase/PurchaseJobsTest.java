/*
 * Robolectric tests that start MainActivity as a returning user with the SMS role and permissions,
 * then drive the purchase screen, the More tab rows, rating, legal pages, the forced-update and
 * verify dialogs, the home tip and the tour. Each test builds its activities through startMain,
 * which records every controller in the static opened list; the @After method tears them down and
 * empties the shared billing singleton's purchase list. Tests that change remote config defaults
 * restore R.xml.app_default_map in a finally block, because the config instance is shared by all
 * later tests. Work posted to the paused main looper only runs when idle, settle or a polling loop
 * drains it.
 */
package com.android.messenger.color.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import ads.AdManager;
import app.ads.tasks.AdCallbackTarget;
import app.billing.AppBillingClient;
import app.conversation.listeners.SwitchingCallback;
import app.res4.ResourceIds;
import com.android.messenger.color.R;
import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.core.base_simple.dialogs.ForgeUpdateDialogFragment;
import com.android.messenger.color.core.common.configs.BaseConfig;
import com.android.messenger.color.core.utility.extensions.ContextKt;
import com.android.messenger.color.features.home.HomeFragment;
import com.android.messenger.color.features.home.ToolTipTourDialogFragment;
import com.android.messenger.color.features.home.dialogs.SetupCompleteDialogFragment;
import com.android.messenger.color.features.purchase.PurchaseFragment;
import com.android.messenger.color.features.setting.rate.RatingBottomSheet;
import com.android.messenger.color.features.webview.WebViewFragment;
import com.android.messenger.color.themes.Catalogue;
import kotlin.Pair;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hk.draberex.ads.billing.models.AppProductDetails;
import com.hk.draberex.ads.billing.models.PurchaseResult;
import com.hk.draberex.ads.billing.ui.PurchaseViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowToast;
import standin.provider.ContactsStandInProvider;
import standin.provider.TelephonyStandInProvider;

/**
 * Purchase and upkeep, from the app's start (a later run: MainActivity and its home screen): buy Pro
 * (unpaid: no store answers), the forced-update rule, rating, legal pages, the one-time home tip and the tour.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    /** The screens that startMain opened, closed after each test so that none stays subscribed into the next one. */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /**
     * Runs after every test. Controllers are destroyed before the list is cleared, and the looper
     * is drained before the purchase list is reset, so the reset happens after the screens'
     * teardown work has run; the reset undoes any purchase a test placed in the singleton.
     */
    @After
    public void forgetPurchases() {
        for (ActivityController<MainActivity> controller : opened) {
            // A controller that cannot be paused, stopped or destroyed throws; the exception is
            // swallowed so that the remaining controllers are still closed.
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        opened.clear();
        idle();
        AppBillingClient.getInstance().inAppPurchaseList.setValue(new ArrayList<>());
    }

    private static void idle() {
        // Advances the paused main looper's clock by five seconds, running every task due in that
        // window, including delayed posts; anything scheduled further out stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The host's part of a later run (stand-in providers, SMS role, permissions), then MainActivity. */
    private static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // One telephony provider instance serves the "sms", "mms" and "mms-sms" authorities, so
        // all three resolve to the same data.
        TelephonyStandInProvider telephony = Robolectric.setupContentProvider(TelephonyStandInProvider.class, "sms");
        ShadowContentResolver.registerProviderInternal("mms", telephony);
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony);
        Robolectric.setupContentProvider(ContactsStandInProvider.class, "com.android.contacts");
        // Both flags are committed before the activity is built, so MainActivity reads them at
        // creation and opens as a later run.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit()
                .putBoolean("key_started_screen", true).putBoolean("was_db_cleared_4", true).commit();
        // The SMS role is first made available and then held, so the app sees itself as the
        // default SMS app.
        ShadowRoleManager roles = shadowOf(app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_SMS);
        roles.addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS);
        // setup() drives the activity through create, start, resume and visible; the controller
        // goes into opened so @After can close it even if the test fails.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        // Lets navigation and startup posts run, so callers see the home screen already in place.
        idle();
        return controller.get();
    }

    private static Fragment currentPage(MainActivity activity) {
        // The page on screen is the primary navigation fragment of the nav host's child manager;
        // the cast and the lookup assume MainActivity's layout holds a NavHostFragment under
        // ResourceIds.navHost.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.navHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the More tab of the home screen. */
    private static View moreTab(MainActivity activity) {
        BottomNavigationView nav = activity.findViewById(ResourceIds.navView);
        // Selecting the item goes through the bottom navigation's listener just as a tap would;
        // the decor view is returned so callers can search the whole window for the tab's rows.
        nav.setSelectedItemId(ResourceIds.moreFragment);
        idle();
        return activity.getWindow().getDecorView();
    }

    /** The label that the More tab's row [id] shows. */
    private static String label(MainActivity activity, int id) {
        // Finds the row by id and then its name_setting TextView; a row without that child makes
        // this throw NullPointerException.
        return ((TextView) moreTab(activity).findViewById(id).findViewById(R.id.name_setting)).getText().toString();
    }

    @Test
    public void moreRemoveAdsOpensThePurchaseScreenWhichStaysUnpaid() {
        MainActivity activity = startMain();
        assertEquals("Remove ads", label(activity, R.id.remove_ads));
        moreTab(activity).findViewById(R.id.remove_ads).performClick();
        idle();
        PurchaseFragment purchase = (PurchaseFragment) currentPage(activity);
        View screen = purchase.requireView();
        // No store answers here: no offer is listed, the buy button asks to retry and buying shows why.
        assertTrue(purchase.getBillingViewModel().getProducts().getValue().isEmpty());
        TextView buy = screen.findViewById(R.id.tv_continue);
        assertEquals(activity.getString(R.string.retry), buy.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.try_again).getVisibility());
        // Gives the active network a capability set with internet before the click, so the click
        // runs with a connection reported; with that in place it ends in the cannot_retrieve
        // toast.
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        buy.performClick();
        idle();
        assertEquals(activity.getString(R.string.cannot_retrieve), ShadowToast.getTextOfLatestToast());
        // No purchase was recorded by the failed attempt.
        assertFalse(AppBillingClient.getInstance().hasOwnedProduct());
        // Restore asks the store again and shows the progress until it answers.
        screen.findViewById(R.id.tv_restore).performClick();
        idle();
        // With nothing answering, purchasing stays true and the loading view stays up after the
        // looper is drained.
        assertTrue(purchase.getBillingViewModel().getPurchasing().getValue());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_view).getVisibility());
    }

    /** Waits until the background threads that the screens started ("Thread-") are done, idling the main looper. */
    private static void settle() throws InterruptedException {
        // Each round sleeps 50 ms, drains the main looper, then looks for live threads whose names
        // start with "Thread-"; quiet counts consecutive rounds without one and resets to zero
        // whenever one is found. It stops after 10 quiet rounds (at least 500 ms of calm) or after
        // 300 rounds (at least 15 s). Example: the last worker ends during round 4, rounds 4 to 13
        // are quiet and the loop exits after round 13. A time-out returns silently and leaves the
        // assertions to fail.
        for (int quiet = 0, round = 0; quiet < 10 && round < 300; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            boolean working = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && t.getName().startsWith("Thread-"));
            quiet = working ? 0 : quiet + 1;
        }
    }

    /** No ad fills here, so a SHOW_CROSS slot (More's native slot, by remote config) shows the "no ads" house ad. */
    @Test
    public void noAdFillsSoMoreShowsTheHouseAdWhoseRemoveAdsButtonOpensThePurchaseScreen() throws InterruptedException {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> moreNativeSlot = new HashMap<>();
        moreNativeSlot.put("is_sale_off", true); // More shows its native slot in place of the upgrade entry
        moreNativeSlot.put("enable_native_setting", true);
        moreNativeSlot.put("no_ads_model", "{\"headline\":\"Remote house ad\",\"icon\":null}"); // wins over the config's model
        // setDefaultsAsync completes through a task, so the looper is drained before MainActivity
        // reads these keys.
        config.setDefaultsAsync(moreNativeSlot);
        idle();
        try {
            MainActivity activity = startMain();
            View more = moreTab(activity);
            // Background ad loading must finish before the slot's content is checked.
            settle();
            // The AdMob stand-in never fills: the slot shows the "no ads" model instead.
            View removeAds = more.findViewById(R.id.upgrade_button);
            // The upgrade button and the headline both come from the no_ads_model value set above.
            assertEquals(View.VISIBLE, removeAds.getVisibility());
            assertEquals("Remote house ad", ((TextView) more.findViewById(R.id.ad_headline)).getText().toString());
            removeAds.performClick();
            idle();
            assertTrue(currentPage(activity) instanceof PurchaseFragment);
        } finally {
            // Runs even when an assertion fails, so later tests start from the XML defaults.
            config.setDefaultsAsync(R.xml.app_default_map);
            idle();
        }
    }

    /** The in-app native banner that the application registers ("default"): a load that no ad fills still tells its caller. */
    @Test
    public void aNativeBannerLoadThatNothingFillsTellsItsCallerItFailed() throws InterruptedException {
        // Records callbacks in arrival order; the final assertion requires exactly one callback,
        // onFail, and no onComplete.
        List<String> told = new ArrayList<>();
        // As LoadTogetherHelper asks its loaders (AdHost.load); the AdMob stand-in answers "no fill".
        AdManager.getInstance().getNativeBanner().load(new AdCallbackTarget() {
            @Override
            public void onComplete() {
                told.add("onComplete");
            }

            @Override
            public void onFail() {
                told.add("onFail");
            }
        });
        // The load runs on a coroutine that steps off the main thread (Dispatchers.IO) and back.
        for (int i = 0; i < 200 && told.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        assertEquals(Collections.singletonList("onFail"), told);
    }

    @Test
    public void purchaseScreenTermsOpenTheWebPage() {
        MainActivity activity = startMain();
        moreTab(activity).findViewById(R.id.remove_ads).performClick();
        idle();
        // The term row on the purchase screen opens WebViewFragment, whose arguments carry the
        // page's "url" and "title".
        currentPage(activity).requireView().findViewById(R.id.term).performClick();
        idle();
        WebViewFragment page = (WebViewFragment) currentPage(activity);
        assertEquals("https://policy.example/privacy", page.requireArguments().getString("url"));
        assertEquals(activity.getString(R.string.term_of_use), page.requireArguments().getString("title"));
    }

    @Test
    public void moreLegalLinkOpensTheWebPage() {
        MainActivity activity = startMain();
        assertEquals("Privacy policies", label(activity, R.id.privacy_policies));
        moreTab(activity).findViewById(R.id.privacy_policies).performClick();
        idle();
        WebViewFragment page = (WebViewFragment) currentPage(activity);
        // Only the title is checked for this row.
        assertEquals(activity.getString(R.string.privacy_policies), page.requireArguments().getString("title"));
    }

    @Test
    public void anOwnedProProductHidesTheRemoveAdsEntry() {
        // Set by the test alone: the store would have to report this purchase.
        MainActivity activity = startMain();
        // One PurchaseResult listing the single product id com.messages.smsapp.ad2; setValue works
        // here because tests run on Robolectric's main thread. @After empties this list again.
        PurchaseResult owned = new PurchaseResult("order", "pkg", new ArrayList<>(Collections.singletonList(
                "com.messages.smsapp.ad2")), 0L, 1, "token", 1, "sig");
        AppBillingClient.getInstance().inAppPurchaseList.setValue(new ArrayList<>(Collections.singletonList(owned)));
        assertTrue(AppBillingClient.getInstance().hasOwnedProduct());
        // Opening More only after the purchase list is set shows that the remove_ads row reads
        // ownership and goes GONE.
        assertEquals(View.GONE, moreTab(activity).findViewById(R.id.remove_ads).getVisibility());
    }

    @Test
    public void productIdsFallBackToTheProIdsAndTheStoreAnswerIsNarrowedToThem() {
        Application app = RuntimeEnvironment.getApplication();
        // fallbackPurchases is what a PurchaseViewModel uses when it is given an empty id list, as
        // the first view model shows; the second, given a single id, keeps exactly that id.
        AppBillingClient.getInstance().fallbackPurchases =
                new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.pro_life_time_id)));
        PurchaseViewModel fallback = new PurchaseViewModel(2, app, Collections.emptyList());
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.pro_life_time_id)), fallback.getProductIds());
        PurchaseViewModel given = new PurchaseViewModel(2, app, Collections.singletonList("com.messages.smsapp.w1"));
        assertEquals(Collections.singletonList("com.messages.smsapp.w1"), given.getProductIds());

        // Two offers, one matching the id given above and one that matches none.
        ArrayList<AppProductDetails> answer = new ArrayList<>(Arrays.asList(
                new AppProductDetails("com.messages.smsapp.w1", "", "", "", "$1", 1L, "USD", "subs"),
                new AppProductDetails("other.product", "", "", "", "$2", 2L, "USD", "subs")));
        // The third argument decides whether the answer belongs to this screen: with 1 the
        // products stay empty, with 2 the answer is narrowed so that only com.messages.smsapp.w1
        // remains and other.product is dropped.
        new SwitchingCallback(fallback, 24).onProductDetails(answer, 0, 1);
        assertTrue(fallback.getProducts().getValue().isEmpty()); // the in-app answer is not this screen's
        new SwitchingCallback(fallback, 24).onProductDetails(answer, 0, 2);
        assertEquals(1, fallback.getProducts().getValue().size());
        assertEquals("com.messages.smsapp.w1", fallback.getProducts().getValue().get(0).getProductId());
    }

    private static Fragment forcedUpdateDialogAfterStart() throws InterruptedException {
        // Each call starts a fresh MainActivity, which also goes into opened for teardown.
        MainActivity activity = startMain();
        // MainActivity asks the catalogue (ApiService.getDataForceUpdate) off the main thread.
        for (int i = 0; i < 100; i++) {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ForgeUpdateDialogFragment");
            if (dialog != null) return dialog;
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    @Test
    public void forcedUpdateShowsOnlyWhenTheRequiredVersionIsNewer() throws Exception {
        Catalogue catalogue = new Catalogue();
        // This build is version 69: a required 60..70 range holds it, a required 70 does not.
        catalogue.edit("force_update", null, new Pair<>("force_update", true), new Pair<>("version_code", 60),
                new Pair<>("version_code_latest", 70), new Pair<>("link_store", "https://store.example/app"));
        assertNull(forcedUpdateDialogAfterStart());
        // Only the two version fields change; force_update and link_store keep the values from the
        // first edit, which is why the dialog below still gets the store link. Worked case: build
        // 69 against a required 70 falls below it, so the dialog shows.
        catalogue.edit("force_update", null, new Pair<>("version_code", 70), new Pair<>("version_code_latest", 80));
        ForgeUpdateDialogFragment dialog = (ForgeUpdateDialogFragment) forcedUpdateDialogAfterStart();
        assertNotNull(dialog);
        assertEquals("https://store.example/app", dialog.requireArguments().getString(ForgeUpdateDialogFragment.STORE_LINK));
    }

    @Test
    public void anAppNotInstalledByTheStoreIsAskedToVerify() {
        Application app = RuntimeEnvironment.getApplication();
        // The check reads false before the flag is turned on, so only the remote config switch
        // decides whether the dialog appears.
        assertFalse(ContextKt.checkAppGooglePlay(app)); // Robolectric's installer is not the store
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Drains any work queued while the config instance was obtained, before the defaults are
        // replaced.
        idle();
        config.setDefaultsAsync(Collections.singletonMap("enable_check_app_google_play", (Object) true));
        idle();
        try {
            MainActivity activity = startMain();
            // MainActivity adds the verify dialog during startup when the flag is on and the check
            // fails.
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("VerifyAppDialogFragment"));
        } finally {
            config.setDefaultsAsync(R.xml.app_default_map);
            idle();
        }
    }

    private static Intent rate(MainActivity activity, float stars) {
        // Opens More, checks the row's label and taps it; the rating sheet lives in the child
        // manager of the More fragment, which is taken as the first child of HomeFragment.
        View more = moreTab(activity);
        assertEquals("Rate us", label(activity, R.id.rating));
        more.findViewById(R.id.rating).performClick();
        idle();
        Fragment moreFragment = ((HomeFragment) currentPage(activity)).getChildFragmentManager().getFragments().get(0);
        RatingBottomSheet sheet = (RatingBottomSheet) moreFragment.getChildFragmentManager()
                .findFragmentByTag("RatingBottomSheetFragment");
        ((RatingBar) sheet.requireView().findViewById(R.id.rating_bar)).setRating(stars);
        sheet.requireView().findViewById(R.id.tv_rate_us).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so a
        // second call to rate sees only the intent its own tap started; it returns null if nothing
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ratingBelowFourStarsWritesFeedbackElseOpensTheStore() {
        MainActivity activity = startMain();
        // Three stars leads to a mail intent and four to a store page, so the split between
        // feedback and store falls between these two values.
        Intent feedback = rate(activity, 3f);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertTrue(feedback.getDataString().startsWith("mailto:"));
        Intent store = rate(activity, 4f);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details"));
    }

    @Test
    public void theHomeTipShowsOnce() {
        MainActivity first = startMain();
        HomeFragment home = (HomeFragment) currentPage(first);
        // Prints HomeFragment's child fragments and the first-screen config value to the test
        // output.
        System.out.println("home tip: " + home.getChildFragmentManager().getFragments() + " first screen config "
                + FirebaseRemoteConfig.getInstance().getString("enable_config_first_screen_name"));
        // The setup-complete dialog (or, by remote config, the Explore tab's tooltip) was shown: the flag is set.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("message.color.app.PREFERENCES", 0)
                .getBoolean("key_tool_tip", false));
        Fragment shown = home.getChildFragmentManager().findFragmentByTag("SetupCompleteDialogFragment");
        // Remote config may pick the tooltip form instead of the dialog, so the dialog is
        // dismissed only when it is present.
        if (shown != null) ((SetupCompleteDialogFragment) shown).dismiss();
        idle();
        // The second start in the same test reads the key_tool_tip flag the first run left in
        // preferences, so no setup dialog is added.
        MainActivity second = startMain();
        assertNull(((HomeFragment) currentPage(second)).getChildFragmentManager().findFragmentByTag("SetupCompleteDialogFragment"));
    }

    /** The tooltip form of the home tip (remote config first_v1_screen) shows over the Explore tab. */
    @Test
    public void theTooltipFormOfTheHomeTipShows() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        idle();
        // With this value the home tip takes its tooltip form, shown as a PopupWindow rather than
        // a dialog.
        config.setDefaultsAsync(Collections.singletonMap("enable_config_first_screen_name", (Object) "first_v1_screen"));
        idle();
        try {
            startMain();
            PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // getLatestPopupWindow returns null when no popup was shown, hence the null check
            // before isShowing.
            assertTrue(tip != null && tip.isShowing());
        } finally {
            config.setDefaultsAsync(R.xml.app_default_map);
            idle();
        }
    }

    /** J39: once the setup tip is done, the tour shows on the run that remote config's show_tool_tip_tour names, and only once. */
    @Test
    public void theTourShowsOnTheNamedRunAndOnlyOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The tour is only checked after the setup tip is marked done, so this flag is set before
        // any activity starts.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_tool_tip", true).commit();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        try {
            // MainActivity counts its start as the next run.
            config.setDefaultsAsync(Collections.singletonMap("show_tool_tip_tour", (Object) (BaseConfig.Companion.newInstance(app).getAppRunCount() + 1)));
            idle();
            HomeFragment home = (HomeFragment) currentPage(startMain());
            ToolTipTourDialogFragment tour = (ToolTipTourDialogFragment) home.getChildFragmentManager().findFragmentByTag("ToolTipTourDialogFragment");
            assertNotNull(tour);
            // Tapping the got-it button is what removes the tour from HomeFragment's child
            // manager.
            tour.requireView().findViewById(ResourceIds.btn_got_it).performClick();
            idle();
            assertNull(home.getChildFragmentManager().findFragmentByTag("ToolTipTourDialogFragment"));
            // The named run is moved to the next start's count again, so the run matches a second
            // time; the tour staying absent shows that once it has been seen it does not return.
            config.setDefaultsAsync(Collections.singletonMap("show_tool_tip_tour", (Object) (BaseConfig.Companion.newInstance(app).getAppRunCount() + 1)));
            idle();
            HomeFragment again = (HomeFragment) currentPage(startMain());
            assertNull(again.getChildFragmentManager().findFragmentByTag("ToolTipTourDialogFragment"));
        } finally {
            // Restores the XML defaults in place of the show_tool_tip_tour value set above.
            config.setDefaultsAsync(R.xml.app_default_map);
            idle();
        }
    }
}
