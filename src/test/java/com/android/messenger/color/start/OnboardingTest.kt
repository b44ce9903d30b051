package com.android.messenger.color.start

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.R
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity
import com.android.messenger.color.app.language.LanguageStartActivity
import com.android.messenger.color.app.startpage.StartPageActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.hk.draberex.startpage.startpage.LoadActionPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** J2, a first run: language screen, the intro pages, a starter theme chosen and applied after the SMS role request, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: with no ad fill the intro's two ad frames show the house ad, which on Robolectric's default
// 470dp-high screen leaves the pager no height, so its first page turn never settles.
@Config(qualifiers = "w411dp-h891dp")
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("message.color.app.PREFERENCES", 0)
    private val opened = ArrayList<ActivityController<out Activity>>()

    @After
    fun close() {
        settle()
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        settle()
        runBlocking(Dispatchers.IO) { MessagesDatabase.getInstance(app).clearAllTables() }
    }

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** Waits (in real time, for the background work) until an activity is started, and returns its intent. */
    private fun nextStarted(): Intent {
        repeat(400) {
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        throw AssertionError("no activity started")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        opened += controller
        idle()
        return controller.get()
    }

    @Test
    fun firstRunGoesThroughLanguageIntroAndThemeToMainActivity() {
        prefs.edit().putBoolean("key_started_screen", false).commit()
        // The theme screen applies a theme only for the default SMS app, which the app is not yet.
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_SMS)

        val language = open(LanguageStartActivity::class.java, Intent(app, LanguageStartActivity::class.java))
        val list = language.requireViewById<RecyclerView>(R.id.language_list)
        list.getChildAt(0).performClick()
        language.requireViewById<View>(R.id.done_button_top).performClick()

        val pages = open(StartPageActivity::class.java, nextStarted())
        val pager = pages.binding.viewPager
        val count = pager.adapter!!.itemCount
        assertEquals(4, count)
        repeat(count) {
            assertEquals(it, pager.currentItem)
            // The last page's button takes a tap within 2 s of the last throttled one (Done) as a repeat.
            if (it == count - 1) Thread.sleep(2100)
            pages.binding.nextBtn.performClick()
            idle()
        }

        val themes = open(StartedChooseThemeActivity::class.java, nextStarted())
        // The carousel wraps the list: [last, default, Ocean, Forest, default]; page 2 is the first bundled theme.
        themes.binding.viewPager2.setCurrentItem(2, false)
        idle()
        val chosen = themes.viewModel.themeList.value[themes.viewModel.selectedIndex.value]
        assertEquals(1001L, chosen.theme.themeId)
        themes.binding.apply.root.performClick()
        // Apply asks for the SMS role; the user's answer applies the chosen theme.
        val request = nextStarted()
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.action)
        assertEquals(RoleManager.ROLE_SMS, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
        roles.addHeldRole(RoleManager.ROLE_SMS)
        shadowOf(themes).receiveResult(request, Activity.RESULT_OK, null)

        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(prefs.getBoolean("key_started_screen", false))
        val active = runBlocking(Dispatchers.IO) { MessagesDatabase.getInstance(app).ThemeDao().getThemeActiveData() }
        assertNotNull(active)
        assertEquals(1001L, active!!.theme.themeId)
    }

    @Test
    fun actionPageStyleTwoShowsTheLoadingPageOnTheIntroBackground() {
        // Remote config asks for the loading page as its own screen after the intro's last page.
        val config = FirebaseRemoteConfig.getInstance()
        val defaults = config.all.mapValues { it.value.asString() }
        config.setDefaultsAsync(defaults + ("load_action_page_style" to "2"))
        for (wait in 0 until 100) { idle(); if (config.getLong("load_action_page_style") == 2L) break; Thread.sleep(20) }
        try {
            val pages = open(StartPageActivity::class.java, Intent(app, StartPageActivity::class.java))
            val count = pages.binding.viewPager.adapter!!.itemCount
            repeat(count) {
                if (it == count - 1) Thread.sleep(2100)
                pages.binding.nextBtn.performClick()
                idle()
            }
            val loading = open(LoadActionPageActivity::class.java, nextStarted())
            val root = loading.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            // The intro's own background (R.color.start_page_bg), not the loading layout's.
            assertEquals(app.getColor(R.color.start_page_bg), (root.background as ColorDrawable).color)
        } finally {
            config.setDefaultsAsync(defaults)
            idle()
        }
    }
}
