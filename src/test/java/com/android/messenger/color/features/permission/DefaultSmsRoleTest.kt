/*
 * Drives MainActivity under Robolectric through the SMS role request on the permission screen.
 * Each test builds a new activity through startWithoutTheRole. That helper registers the content
 * providers, marks the start screen as seen, empties the Room database and makes the SMS role
 * available before setup; a test that needs the role held adds it first. The roles field shares
 * one shadow RoleManager across all helpers, and every started controller goes into opened so that
 * closeScreens can tear it down after the test. Role results come back through receiveResult, and
 * the main looper is idled so queued navigation runs before the assertions.
 */
package com.android.messenger.color.features.permission

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.android.messenger.color.R
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowTelephony
import standin.provider.ContactsStandInProvider
import standin.provider.TelephonyStandInProvider

/**
 * J3: without the SMS role, home sends the user to PermissionFragment, which asks RoleManager for the role and
 * goes back to home once the role and the permissions that come with it are granted; a refused role keeps the
 * permission screen with its set-default panel.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultSmsRoleTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the RoleManager system service; adding available or held roles here decides what
     * the app sees when it checks or requests ROLE_SMS.
     */
    private val roles = shadowOf(app.getSystemService(RoleManager::class.java))
    /**
     * Every controller built by startWithoutTheRole, kept so closeScreens can destroy it whatever
     * the test's outcome.
     */
    private val opened = ArrayList<ActivityController<MainActivity>>()

    @After
    fun closeScreens() {
        // runCatching stops one controller that fails a lifecycle step from halting the teardown
        // of the others.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        // A simulated second of idling lets work posted during destruction run before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A run without the role: MainActivity, which home leaves for the permission screen. */
    private fun startWithoutTheRole(): ActivityController<MainActivity> {
        // The provider is registered under the sms authority, and the same instance under mms-sms,
        // so both authorities read one store.
        val telephony = Robolectric.setupContentProvider(TelephonyStandInProvider::class.java, "sms")
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony)
        Robolectric.setupContentProvider(ContactsStandInProvider::class.java, "com.android.contacts")
        // commit writes the flag synchronously, so the value is in place before the activity is
        // built below.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
        // runBlocking waits for the clear on the IO dispatcher, so each test starts from an empty
        // database; Room refuses clearAllTables on the main thread.
        runBlocking(Dispatchers.IO) { MessagesDatabase.getInstance(app).clearAllTables() }
        // The role is only made available here; whether it is held is left to the caller, which is
        // why the third test adds it before calling.
        roles.addAvailableRole(RoleManager.ROLE_SMS)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        opened.add(controller)
        // Five simulated seconds let the home screen's move to the permission screen finish before
        // callers inspect the navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return controller
    }

    /**
     * Finds the NavHostFragment by its id in the activity's fragment manager; the cast throws if
     * another fragment type sits there.
     */
    private fun navHost(controller: ActivityController<MainActivity>) =
        controller.get().supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    @Test
    fun homeAsksForTheSmsRoleAndReturnsOnceItIsGranted() {
        val controller = startWithoutTheRole()
        val navHost = navHost(controller)
        assertEquals(R.id.permissionFragment, navHost.navController.currentDestination!!.id)

        // The primary navigation fragment of the host's child manager is the screen now shown,
        // here PermissionFragment.
        val permissionFragment = navHost.childFragmentManager.primaryNavigationFragment as PermissionFragment
        // Calling updateDefaultSmsState with showPrompt true makes the fragment start the role
        // request without going through its views.
        permissionFragment.updateDefaultSmsState(showPrompt = true)
        // nextStartedActivityForResult takes the pending request, so asked is the intent that must
        // be answered.
        val asked = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.intent.action)

        // The user accepts: the role comes with the SMS and contacts permissions.
        roles.addHeldRole(RoleManager.ROLE_SMS)
        // The role and permissions are in place before the result arrives, so the fragment finds
        // both when it handles it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        shadowOf(controller.get()).receiveResult(asked.intent, Activity.RESULT_OK, null)
        // Pausing and resuming gives the screen a fresh onResume after the result, as when the
        // system dialog closes.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination!!.id)
    }

    @Test
    fun aRefusedRoleKeepsThePermissionScreenWithItsSetDefaultPanel() {
        val controller = startWithoutTheRole()
        val navHost = navHost(controller)
        val screen = (navHost.childFragmentManager.primaryNavigationFragment as PermissionFragment).binding
        // The agreement box is ticked before set-default is clicked, as a user would do first.
        screen.cbAgree.isChecked = true
        screen.tvSetAppDefault.performClick()
        val asked = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.intent.action)

        // RESULT_CANCELED with no role or permission added is the refusal case.
        shadowOf(controller.get()).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.permissionFragment, navHost.navController.currentDestination!!.id)
        // llView1 shown and llView2 gone is how the test tells that the set-default panel remains.
        assertEquals(View.VISIBLE, screen.llView1.visibility)
        assertEquals(View.GONE, screen.llView2.visibility)
    }

    @Test
    fun withTheRoleButNoPermissionsContinueAsksForThem() {
        // The role is held before the activity starts but no permission is granted, so the screen
        // is reached with the role alone.
        roles.addHeldRole(RoleManager.ROLE_SMS)
        val controller = startWithoutTheRole()
        val navHost = navHost(controller)
        assertEquals(R.id.permissionFragment, navHost.navController.currentDestination!!.id)

        // Nothing has been asked yet: the continue panel shows (not the settings one), and Continue asks.
        val screen = (navHost.childFragmentManager.primaryNavigationFragment as PermissionFragment).binding
        assertEquals("continue button", View.VISIBLE, screen.tvContinue.visibility)
        screen.tvContinue.performClick()
        // lastRequestedPermission is null if nothing was asked; the safe calls turn that into a
        // failed assertion that prints the list instead of throwing.
        val asked = shadowOf(controller.get()).lastRequestedPermission?.requestedPermissions
        assertTrue("permissions asked: ${asked?.toList()}", asked?.contains(Manifest.permission.READ_SMS) == true)
    }

    @Test
    fun anAcceptedRoleGoesOnToAskForTheSmsPermissions() {
        val controller = startWithoutTheRole()
        val screen = (navHost(controller).childFragmentManager.primaryNavigationFragment as PermissionFragment).binding
        screen.cbAgree.isChecked = true
        screen.tvSetAppDefault.performClick()
        val asked = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, asked.intent.action)

        // The user accepts the role, which makes the app the default SMS package; no permission comes with it here.
        roles.addHeldRole(RoleManager.ROLE_SMS)
        // The default SMS package is set beside the held role, so a check through Telephony's
        // default package agrees with the RoleManager.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        shadowOf(controller.get()).receiveResult(asked.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // No pause and resume here: the permission request has to come from handling the result
        // itself.
        val permissions = shadowOf(controller.get()).lastRequestedPermission?.requestedPermissions
        assertTrue("permissions asked: ${permissions?.toList()}", permissions?.contains(Manifest.permission.READ_SMS) == true)
    }
}
