/*
 * Drives the app lock through MainActivity under Robolectric: setting a PIN and a lock time from
 * the More tab's Security row, and the PIN sheet that home shows on a later start. Before each
 * test, laterRun registers the SMS and contacts providers, holds the SMS role, grants the
 * permissions and sets key_started_screen. The tests reach a lock either by the Security screen's
 * own clicks or by writing app.config with pinLockOn. They then rewind lastTimeAppProtectionOn
 * after moveToBackground, so a lock time counts as passed without real waiting. settle runs after
 * every test so that no worker thread of one test runs on into the next.
 */
package com.android.messenger.color.features.setting.lock

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.res4.ResourceIds
import com.android.messenger.color.app.App
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.security.BaseSecurityTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import standin.provider.ContactsStandInProvider
import standin.provider.TelephonyStandInProvider

/** J23: the app lock set from More → Security, and the home screen's check of it. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * digits[d] is the view id of the PIN key for digit d; typePin reaches it with it - '0', so
     * the char '7' gives index 7.
     */
    private val digits = intArrayOf(
        ResourceIds.pin_0, ResourceIds.pin_1, ResourceIds.pin_2, ResourceIds.pin_3, ResourceIds.pin_4,
        ResourceIds.pin_5, ResourceIds.pin_6, ResourceIds.pin_7, ResourceIds.pin_8, ResourceIds.pin_9
    )

    @Before
    fun laterRun() {
        // One provider instance answers "sms" here and, through registerProviderInternal, "mms"
        // and "mms-sms" as well, so all three authorities read and write the same rows.
        val telephony = Robolectric.setupContentProvider(TelephonyStandInProvider::class.java, "sms")
        ShadowContentResolver.registerProviderInternal("mms", telephony)
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony)
        Robolectric.setupContentProvider(ContactsStandInProvider::class.java, "com.android.contacts")
        // commit() writes synchronously, so the flag is stored before any activity is built and
        // reads it.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        // The role is made available before it is held, so the shadow RoleManager reports the app
        // as holding the SMS role.
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        roles.addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Lets the screens' background threads finish, so that none runs into the next test. */
    @After
    fun settle() {
        // quiet counts consecutive rounds with no worker thread alive; any busy round sets it back
        // to 0.
        var quiet = 0
        var round = 0
        // The loop stops after ten quiet rounds in a row, or after 300 rounds (about 15 s of
        // sleeping). For example, busy rounds 1 to 3 followed by quiet ones end the loop at round
        // 13.
        while (quiet < 10 && round++ < 300) {
            Thread.sleep(50)
            // Runs what the worker threads posted to the main looper, since some of them may wait
            // on that before they end.
            shadowOf(Looper.getMainLooper()).idle()
            // Only threads whose names start with "Thread-", the default name of a plain new
            // Thread(), count as the app's work.
            val working = Thread.getAllStackTraces().keys.any { it.isAlive && it.name.startsWith("Thread-") }
            quiet = if (working) 0 else quiet + 1
        }
    }

    /**
     * idleFor moves the paused main looper's clock on by two seconds and runs every task due by
     * then, delayed posts included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards lets the
     * first destination and any lock sheet appear before the caller looks.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** The screen that MainActivity's navigation shows. */
    private fun page(main: MainActivity): Fragment {
        val host = main.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        // primaryNavigationFragment is the navigation host's current destination; the !! fails if
        // the host shows none.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Gives null when the owner's child fragment manager holds no sheet with that tag, which is
     * how the tests see that the sheet has closed.
     */
    private fun sheet(owner: Fragment) =
        owner.childFragmentManager.findFragmentByTag("LockBottomSheetFragment") as LockBottomSheetFragment?

    /** Types [pin] on the sheet's PIN keys, then OK when [ok]. */
    private fun typePin(sheet: LockBottomSheetFragment, pin: String, ok: Boolean) {
        // Every char of pin must be '0' to '9'; any other char gives an index outside digits.
        pin.forEach { sheet.requireView().requireViewById<View>(digits[it - '0']).performClick() }
        // With ok false only the digits are tapped. The tests use this where the sheet acts on a
        // complete PIN by itself.
        if (ok) sheet.requireView().requireViewById<View>(ResourceIds.pin_ok).performClick()
        idle()
    }

    /** A PIN lock on, as the Security screen leaves it. */
    private fun pinLockOn(pin: String, lockTime: Int) {
        // Stores the same BaseSecurityTab.sha1 value that the Security screen writes (the first
        // test asserts it), so the sheet can check a typed PIN against it.
        app.config.appPasswordHash = BaseSecurityTab.sha1(pin)
        // Type 1 is what the first test finds stored after a PIN is set through the Security
        // screen.
        app.config.appProtectionType = 1
        app.config.isAppPasswordProtectionOn = true
        // Taken in milliseconds by these tests: the 15_000 lock is asked for again only after 16 s
        // have been rewound, not after 5 s.
        app.config.timeLockScreen = lockTime
    }

    @Test
    fun securitySetsAPinLockAndItsTimeThenHomeAsksAfterThatTime() {
        val main = start()
        // Setting selectedItemId navigates just as a tap on the bottom bar item would.
        main.requireViewById<BottomNavigationView>(ResourceIds.navView).selectedItemId = ResourceIds.moreFragment
        idle()
        val row = main.requireViewById<View>(ResourceIds.security_setting)
        // Makes sure the row is the Security entry before it is tapped.
        assertEquals("Security", row.requireViewById<TextView>(com.android.messenger.color.R.id.name_setting).text.toString())
        row.performClick()
        idle()
        val lock = page(main) as LockFragment
        lock.requireView().requireViewById<View>(ResourceIds.ll_pin).performClick()
        idle()
        // A new PIN is typed twice: first with OK, then again as the confirmation. Only after the
        // second entry is the PIN switch on and the hash and type stored.
        typePin(sheet(lock)!!, "2580", ok = true)
        typePin(sheet(lock)!!, "2580", ok = false)
        assertTrue(lock.requireView().requireViewById<SwitchMaterial>(ResourceIds.switch_pin).isChecked)
        assertEquals(BaseSecurityTab.sha1("2580"), app.config.appPasswordHash)
        assertEquals(1, app.config.appProtectionType)
        // The lock-app row asks for the PIN just set, then turns the lock on.
        lock.requireView().requireViewById<View>(ResourceIds.ll_lock_app).performClick()
        idle()
        // The lock-app switch turns on only after the sheet has been given the PIN set just
        // before.
        typePin(sheet(lock)!!, "2580", ok = false)
        assertTrue(lock.requireView().requireViewById<SwitchMaterial>(ResourceIds.switch_lock_app).isChecked)

        lock.requireView().requireViewById<View>(ResourceIds.ll_screen_timeout).performClick()
        idle()
        val times = lock.childFragmentManager.findFragmentByTag("LockTimeBottomSheetFragment") as LockTimeBottomSheetFragment
        // Position 1 of the time list is the entry that the next assertion reads back as "15
        // seconds".
        times.requireView().requireViewById<RecyclerView>(ResourceIds.rv_time).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("15 seconds", lock.requireView().requireViewById<TextView>(ResourceIds.tv_time_out).text.toString())

        (app as App).moveToBackground()
        // Moves the background timestamp 16 s into the past, beyond the 15 s lock time, so the
        // fresh start below asks for the PIN.
        app.config.lastTimeAppProtectionOn -= 16_000
        val home = page(start())
        assertNotNull(sheet(home))
        typePin(sheet(home)!!, "2580", ok = false)
        // The correct PIN closes the sheet, and the home page stays.
        assertNull(sheet(home))
    }

    @Test
    fun aWrongPinIsRefusedAndTheRightOneUnlocksHome() {
        // The lock is already on before MainActivity is built, so home shows the sheet at its
        // first start.
        pinLockOn("1234", 1000)
        val main = start()
        val home = page(main)
        typePin(sheet(home)!!, "9999", ok = true)
        // A wrong PIN with OK leaves the sheet open, and the activity is not finishing.
        assertNotNull(sheet(home))
        assertFalse(main.isFinishing)
        typePin(sheet(home)!!, "1234", ok = false)
        assertNull(sheet(home))
    }

    @Test
    fun homeAsksAgainOnlyOnceTheLockTimeHasPassed() {
        pinLockOn("1234", 15_000)
        // Unlocks the first start, so that the following starts test only the lock time.
        typePin(sheet(page(start()))!!, "1234", ok = false)
        (app as App).moveToBackground()
        app.config.lastTimeAppProtectionOn -= 5_000
        // 5 s is below the 15 s lock time, so no sheet appears.
        assertNull(sheet(page(start())))
        (app as App).moveToBackground()
        app.config.lastTimeAppProtectionOn -= 11_000
        // The expectation rests on the two rewinds adding up to 5 s + 11 s = 16 s, which is more
        // than 15 s.
        assertNotNull(sheet(page(start())))
    }
}
