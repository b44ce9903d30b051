package com.android.messenger.color.features.my_theme

import android.Manifest
import android.app.role.RoleManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMyThemeBinding
import app.binding.FragmentMyThemePageBinding
import app.res4.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.themes.Catalogue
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
import java.time.Duration

/** J26: My themes lists the downloaded themes and, under Used, the default row and the applied theme first. */
@RunWith(RobolectricTestRunner::class)
class MyThemesTest {
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun settle() {
        repeat(20) { idle(1); Thread.sleep(50) }
        screen?.pause()?.stop()?.destroy()
        idle()
    }

    @Test
    fun downloadedAndUsedThemesAreListedUnderTheirTabs() {
        Catalogue().sync()
        val app = RuntimeEnvironment.getApplication()
        val dao = MessagesDatabase.getInstance(app).ThemeDao()
        runBlocking {
            dao.updateDownloaded(1, true, 1)
            dao.updateDownloaded(2, true, 1)
        }
        Thread { dao.activeTheme(2) }.apply { start() }.join()
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
        shadowOf(app.getSystemService(RoleManager::class.java)).apply { addAvailableRole(RoleManager.ROLE_SMS); addHeldRole(RoleManager.ROLE_SMS) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        idle(3)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        host.navController.navigate(ResourceIds.action_homeFragment_to_myThemeFragment)
        idle(3)

        val myThemes = host.childFragmentManager.primaryNavigationFragment as MyThemesFragment
        val binding = myThemes.binding as FragmentMyThemeBinding
        assertEquals(3, binding.tabLayout.tabCount)
        fun listed(tab: Int): List<Long> {
            binding.viewPager.setCurrentItem(tab, false)
            idle(3)
            val page = activity.supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
                .single { it.isResumed }
            val adapter = (page.binding as FragmentMyThemePageBinding).rvTheme.adapter as MyThemeAdapter
            return adapter.currentList.map { (it as ThemeDetail).theme.themeId }
        }
        // The screen opens on the Downloaded tab.
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(listed(1).containsAll(listOf(1L, 2L)))
        // Used: the default row (id 0) first, then the applied theme.
        assertEquals(listOf(0L, 2L), listed(0))
    }
}
