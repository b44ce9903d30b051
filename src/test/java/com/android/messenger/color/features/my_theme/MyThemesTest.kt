package com.android.messenger.color.features.my_theme

import android.Manifest
import android.app.role.RoleManager
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ApplySuccessBinding
import app.binding.FragmentEditPreviewThemeBinding
import app.binding.FragmentMyThemeBinding
import app.binding.FragmentMyThemePageBinding
import app.res4.ResourceIds
import app.theme.ThemePreviewAdapter
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.dao.ThemeDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.features.custom_theme.edit_preview.ApplySuccessFragment
import com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeFragment
import com.android.messenger.color.themes.Catalogue
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** J26: My themes lists the downloaded themes and, under Used, the default row and the applied theme first; a listed theme is applied again, and the theme-applied screen leads back to My themes. */
@RunWith(RobolectricTestRunner::class)
class MyThemesTest {
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private val dao: ThemeDao get() = MessagesDatabase.getInstance(RuntimeEnvironment.getApplication()).ThemeDao()

    /** A later run: the catalogue synced, [prepare] run on the theme table, theme 2 active, then More → My themes. */
    private fun openMyThemes(prepare: suspend ThemeDao.() -> Unit): MainActivity {
        Catalogue().sync()
        val app = RuntimeEnvironment.getApplication()
        runBlocking { dao.prepare() }
        Thread { dao.activeTheme(2) }.apply { start() }.join()
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
        shadowOf(app.getSystemService(RoleManager::class.java)).apply { addAvailableRole(RoleManager.ROLE_SMS); addHeldRole(RoleManager.ROLE_SMS) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        idle(3)
        activity.requireViewById<BottomNavigationView>(ResourceIds.navView).selectedItemId = ResourceIds.moreFragment
        idle(3)
        val myThemeRow = activity.requireViewById<TextView>(ResourceIds.my_theme)
        assertEquals("My themes", myThemeRow.text.toString())
        myThemeRow.performClick()
        idle(3)
        return activity
    }

    @After
    fun settle() {
        repeat(20) { idle(1); Thread.sleep(50) }
        screen?.pause()?.stop()?.destroy()
        idle()
    }

    @Test
    fun downloadedAndUsedThemesAreListedUnderTheirTabsAndReapplied() {
        val activity = openMyThemes {
            updateDownloaded(1, true, 1)
            updateDownloaded(2, true, 1)
            insert(ThemeEntity(themeId = 50, entityType = EntityType.CUSTOM.name))
        }
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment

        val myThemes = host.childFragmentManager.primaryNavigationFragment as MyThemesFragment
        val binding = myThemes.binding as FragmentMyThemeBinding
        assertEquals(3, binding.tabLayout.tabCount)
        fun page(tab: Int): RecyclerView {
            binding.viewPager.setCurrentItem(tab, false)
            idle(3)
            val page = activity.supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
                .single { it.isResumed }
            return (page.binding as FragmentMyThemePageBinding).rvTheme
        }
        fun listed(tab: Int) = (page(tab).adapter as MyThemeAdapter).currentList.map { (it as ThemeDetail).theme.themeId }
        // Room's query and the list's diff run off the main thread: wait until the tab shows what is expected.
        fun listedOnceLoaded(tab: Int, loaded: (List<Long>) -> Boolean): List<Long> {
            repeat(50) { listed(tab).let { if (loaded(it)) return it }; Thread.sleep(100) }
            return listed(tab)
        }
        // The screen opens on the Downloaded tab.
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(listedOnceLoaded(1) { it.containsAll(listOf(1L, 2L)) }.containsAll(listOf(1L, 2L)))
        // Used: the default row (id 0) first, then the applied theme.
        assertEquals(listOf(0L, 2L), listedOnceLoaded(0) { it.size > 1 })
        // Custom: the "create" row (id -1) first, then the user's themes.
        assertEquals(listOf(-1L, 50L), listedOnceLoaded(2) { it.size > 1 })

        // Re-apply: a downloaded theme opens its preview, whose Apply makes it the active theme.
        val downloaded = page(1)
        downloaded.findViewHolderForAdapterPosition(listed(1).indexOf(1L))!!.itemView.performClick()
        idle()
        val preview = host.childFragmentManager.primaryNavigationFragment as EditPreviewThemeFragment
        // Apply does nothing until the preview has loaded its theme (Room answers off the main thread).
        repeat(50) { if (preview.viewModel.uiState.value.data == null) { idle(1); Thread.sleep(100) } }
        (preview.binding as FragmentEditPreviewThemeBinding).btnApply.performClick()
        fun active() = runBlocking { dao.getThemeActiveData() }?.theme?.themeId
        repeat(50) { if (active() != 1L) { idle(1); Thread.sleep(100) } }
        assertEquals(1L, active())

        // Applied: the theme-applied screen previews that theme (chat and list cards); Done leads back to My themes.
        idle()
        val success = host.childFragmentManager.primaryNavigationFragment as ApplySuccessFragment
        val successBinding = success.binding as ApplySuccessBinding
        assertEquals(listOf(1L, 1L), (successBinding.recyclerView.adapter as ThemePreviewAdapter).currentList.map { it.theme.themeId })
        successBinding.btnDone.performClick()
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MyThemesFragment)
        assertEquals(ResourceIds.homeFragment, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theUsedTabsDefaultRowAsksAndResetsToTheDefaultTheme() {
        val activity = openMyThemes { updateDownloaded(2, true, 1) }
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        ((host.childFragmentManager.primaryNavigationFragment as MyThemesFragment).binding as FragmentMyThemeBinding).viewPager.setCurrentItem(0, false)
        idle(3)
        val used = (activity.supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
            .single { it.isResumed }.binding as FragmentMyThemePageBinding).rvTheme
        // The list loads off the main thread: wait for the default row and the applied theme.
        repeat(50) { if (used.adapter!!.itemCount < 2) { idle(1); Thread.sleep(100) } }

        used.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
        assertTrue("the set-default dialog shows", dialog?.isShowing == true)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fun active() = runBlocking { dao.getThemeActiveData() }?.theme?.themeId
        repeat(50) { if (active() != null) { idle(1); Thread.sleep(100) } }
        assertNull("active theme after Yes", active())
    }
}
