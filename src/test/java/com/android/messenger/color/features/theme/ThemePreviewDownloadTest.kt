/*
 * Drives ThemePreviewDownloadFragment from home: a download, an apply, then Done on the success
 * dialog, which leads to the rating sheet on Explore. It also covers three refusals: no SMS role,
 * no network, and a reward theme whose ad does not fill. openPreview syncs the catalogue, starts
 * MainActivity through startHomeAsLaterRun, reads the theme detail from ThemeDao and navigates to
 * the preview with it. The tests then tap the button through tapButton and read the result from
 * the database, the button label and the ButtonState flow. screen keeps the controller so that
 * settle can destroy the activity after each test.
 */
package com.android.messenger.color.features.theme

import android.app.role.RoleManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.ConstraintToolbarBinding
import app.home.navigation.ActionHomeFragmentToPreviewThemeDownloadFragment
import app.res4.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.base_simple.dialogs.DialogRequestSMSDefault
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.features.custom_theme.edit_preview.BottomSheetNetwork
import com.android.messenger.color.features.explore.NewThemeExploreFragment
import com.android.messenger.color.features.home.HomeFragment
import com.android.messenger.color.features.setting.rate.RatingBottomSheet
import com.android.messenger.color.features.theme.preview_download.ApplyThemeSuccessDialog
import com.android.messenger.color.features.theme.preview_download.ButtonState
import com.android.messenger.color.features.theme.preview_download.ThemePreviewDownloadFragment
import com.android.messenger.color.features.theme.preview_download.ThemeUnlockBottomSheetFragment
import com.android.messenger.color.themes.Catalogue
import com.android.messenger.color.themes.startHomeAsLaterRun
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J25: a theme opened from home is downloaded from the catalogue and applied; the rules it rests on. */
@RunWith(RobolectricTestRunner::class)
class ThemePreviewDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getInstance again instead of keeping one reference.
     */
    private val database get() = MessagesDatabase.getInstance(app)
    /**
     * Set only by openPreview, which every test calls first.
     */
    private lateinit var host: NavHostFragment
    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * idle(0) runs only the tasks that are already due, without moving the looper clock on.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun openPreview(themeId: Long, online: Boolean = true): ThemePreviewDownloadFragment {
        Catalogue().sync()
        // online goes to startHomeAsLaterRun; only the offline test passes false.
        screen = startHomeAsLaterRun(online)
        val activity = screen!!.get()
        idle(3)
        host = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        // The !! fails if themeId is not in the synced catalogue.
        val detail = runBlocking { database.ThemeDao().getItemThemeDetail(themeId) }!!
        host.navController.navigate(ActionHomeFragmentToPreviewThemeDownloadFragment(detail))
        idle()
        return host.childFragmentManager.primaryNavigationFragment as ThemePreviewDownloadFragment
    }

    /** Taps the download/apply button and waits for the work it starts. */
    private fun tapButton(preview: ThemePreviewDownloadFragment) {
        (preview.binding as ConstraintToolbarBinding).downloadTheme.container.performClick()
        // Forty rounds move the looper on by 40 s in all, with 2 s of real sleeping, so the work
        // that the tap started can finish and post its result.
        repeat(40) { idle(1); Thread.sleep(50) }
    }

    private fun buttonText(preview: ThemePreviewDownloadFragment) =
        (preview.binding as ConstraintToolbarBinding).downloadTheme.titleButton.text.toString()

    /**
     * Gives null both when no child fragment of type T is shown and when more than one is.
     */
    private inline fun <reified T : Fragment> shown(preview: ThemePreviewDownloadFragment) =
        preview.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    @After
    fun settle() {
        // Waits for pending work before the activity is torn down. The ?. chain skips the teardown
        // if no test started an activity.
        repeat(20) { idle(1); Thread.sleep(50) }
        screen?.pause()?.stop()?.destroy()
        idle()
    }

    @Test
    fun aThemeIsDownloadedAppliedAndDoneReturnsHome() {
        val preview = openPreview(1)
        // Before the download, the button offers the download.
        assertEquals("Download", buttonText(preview))

        tapButton(preview)
        val downloaded = runBlocking { database.ThemeDao().getItemThemeDetail(1) }!!
        // The theme, its wallpaper and its bubble must all be marked downloaded; the !! fails if
        // the detail has no wallpaper or no bubble.
        assertTrue(downloaded.theme.downloaded && downloaded.wallpaper!!.downloaded && downloaded.bubble!!.downloaded)
        assertEquals("Apply", buttonText(preview))

        tapButton(preview)
        val active = runBlocking { database.ThemeDao().getThemeActiveData() }!!
        // The second tap applies the downloaded theme, which becomes the active row.
        assertEquals(1L, active.theme.themeId)
        assertTrue(active.bubble!!.isActive)
        assertEquals(ButtonState.ADDED, preview.viewModel.buttonStateFlow.value)
        // The app-wide theme (colours, bubbles, wallpaper of every screen) now follows the applied one.
        assertEquals(1L, preview.themeAppModel!!.themeState.value.data?.theme?.themeId)

        // Remote config asks for the rating on the first apply: Done brings it up on the Explore tab.
        val config = FirebaseRemoteConfig.getInstance()
        // Keeps the current values as strings, so the finally block can put them back.
        val defaults = config.all.mapValues { it.value.asString() }
        // The map on the right of + wins for equal keys, so show_rating_bar becomes "1" and every
        // other default stays as it was.
        config.setDefaultsAsync(defaults + ("show_rating_bar" to "1"))
        // The defaults are written on Remote Config's own thread: Done reads them only once they are there.
        for (wait in 0 until 100) { idle(0); if (config.getString("show_rating_bar") == "1") break; Thread.sleep(20) }
        // The finally block restores the defaults even when an assertion fails, so later tests
        // read the original config.
        try {
            val success = shown<ApplyThemeSuccessDialog>(preview)!!
            success.requireView().findViewById<android.view.View>(ResourceIds.btn_done)!!.performClick()
            idle()
            val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
            screen!!.get().findViewById<BottomNavigationView>(ResourceIds.navView)!!.selectedItemId = ResourceIds.themeExploreFragment
            idle()
            // single fails unless home holds exactly one NewThemeExploreFragment after the tab
            // switch.
            val explore = home.childFragmentManager.fragments.filterIsInstance<NewThemeExploreFragment>().single()
            assertTrue(explore.childFragmentManager.findFragmentByTag("RatingBottomSheetFragment") is RatingBottomSheet)
        } finally {
            config.setDefaultsAsync(defaults)
            idle()
        }
    }

    @Test
    fun applyingWithoutTheSmsRoleAsksForItFirst() {
        val preview = openPreview(1)
        tapButton(preview)
        // The role is removed only after the first tap has downloaded the theme, so the next tap
        // is an apply without the role.
        shadowOf(app.getSystemService(RoleManager::class.java)).removeHeldRole(RoleManager.ROLE_SMS)

        tapButton(preview)
        assertTrue(shown<DialogRequestSMSDefault>(preview) != null)
        // The apply did not run: no theme became active.
        assertEquals(null, runBlocking { database.ThemeDao().getThemeActiveData() })
    }

    @Test
    fun offlineTheDownloadOffersTheNetworkSettings() {
        val preview = openPreview(1, online = false)
        tapButton(preview)
        // Offline, the tap shows the network sheet, and the label still offers the download.
        assertTrue(shown<BottomSheetNetwork>(preview) != null)
        assertEquals("Download", buttonText(preview))
    }

    @Test
    fun aRewardThemeStaysLockedForAnUnpaidUserWhenTheAdDoesNotFill() {
        val preview = openPreview(3)
        // Theme 3 starts locked behind a rewarded ad.
        assertEquals(ButtonState.UNLOCK_BY_REWARD, preview.viewModel.buttonStateFlow.value)

        tapButton(preview)
        val sheet = shown<ThemeUnlockBottomSheetFragment>(preview)!!
        sheet.requireView().findViewById<android.view.View>(ResourceIds.ll_unlock_with_ad)!!.performClick()
        // The same wait as tapButton, for the ad request that the sheet's button starts.
        repeat(40) { idle(1); Thread.sleep(50) }

        val theme = runBlocking { database.ThemeDao().getItemThemeDetail(3) }!!.theme
        // The theme is neither unlocked nor downloaded, and the button state stays the same.
        assertFalse(theme.unlock || theme.downloaded)
        assertEquals(ButtonState.UNLOCK_BY_REWARD, preview.viewModel.buttonStateFlow.value)
    }
}
