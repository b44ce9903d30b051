/*
 * Navigates from home to ThemeExploreFragment with the "Dark" category and checks the tabs and the
 * selected page. The catalogue is synced into the database before MainActivity is built. The
 * category passed to the navigation action is read back from CategoryDao, so it is the same row
 * the fragment loads its pages from.
 */
package com.android.messenger.color.features.theme

import android.Manifest
import android.app.role.RoleManager
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentThemeExploreBinding
import app.home.navigation.ActionHomeFragmentToOldThemeExploreFragment
import app.res4.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.themes.Catalogue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J24: a category from the Explore tab opens ThemeExploreFragment with a page per synced category, on that category. */
@RunWith(RobolectricTestRunner::class)
class ThemeExploreTest {
    @Test
    fun aCategoryOpensOnItsPageAmongTheSyncedCategories() {
        // Runs before the activity exists, so the category rows are already stored when home first
        // loads.
        Catalogue().sync()
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so MainActivity reads the flag at its first start.
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
        shadowOf(app.getSystemService(RoleManager::class.java)).apply { addAvailableRole(RoleManager.ROLE_SMS); addHeldRole(RoleManager.ROLE_SMS) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the paused main looper by three seconds, so the startup work posted there runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // runBlocking is needed because getAll suspends. single throws unless exactly one category
        // is named "Dark".
        val category = runBlocking { MessagesDatabase.getInstance(app).CategoryDao().getAll() }.single { it.name == "Dark" }
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        // Uses the generated home-to-explore action with the category as its argument.
        host.navController.navigate(ActionHomeFragmentToOldThemeExploreFragment(category))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val explore = host.childFragmentManager.primaryNavigationFragment as ThemeExploreFragment
        val binding = explore.binding as FragmentThemeExploreBinding
        // Each tab's label is read from its custom TextView; the !! fails on a missing tab.
        val tabs = (0 until binding.tabLayout.tabCount).map { (binding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() }
        assertEquals(listOf("Animal", "Love", "Nature", "Dark"), tabs)
        // Index 3 is the fourth tab, "Dark" in the list asserted above.
        assertEquals(3, binding.themePage.currentItem)
    }
}
