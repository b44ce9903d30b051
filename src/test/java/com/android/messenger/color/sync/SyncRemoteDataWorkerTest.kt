/*
 * Tests the catalogue sync worker from start to finish against the local catalogue server that
 * Catalogue runs. Each test builds a new Catalogue, which copies the JSON files afresh, empties
 * the Room tables and resets WorkManager. It then runs sync and reads Room back through snapshot
 * or a single DAO. Catalogue.edit rewrites the server's JSON, so a test can change one item and
 * later raise the matching entry of version.json. This shows that only the version bump makes a
 * sync take the change.
 */
package com.android.messenger.color.sync

import androidx.work.WorkInfo
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.wallpaperFileName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.themes.Catalogue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J40: the catalogue sync fills Room from the catalogue server, by version. */
@RunWith(RobolectricTestRunner::class)
class SyncRemoteDataWorkerTest {
    /**
     * A getter, so each use calls getInstance again; Catalogue() clears this same process-wide
     * database rather than building a new one.
     */
    private val db get() = MessagesDatabase.getInstance(RuntimeEnvironment.getApplication())

    /**
     * The lists come in a fixed order (themes, categories, bubbles, wallpapers, fonts), and two
     * snapshots are equal only if every table holds equal rows in the same order.
     */
    private fun snapshot() = runBlocking {
        listOf(db.ThemeDao().getAll(), db.CategoryDao().getAll(), db.BubbleDao().getAll(), db.WallpaperDao().getAll(), db.FontDao().getAll())
    }

    @Test
    fun syncFillsTheCatalogueAndASecondSyncChangesNothing() {
        val catalogue = Catalogue()
        assertEquals(WorkInfo.State.SUCCEEDED, catalogue.sync())
        val first = snapshot()
        // Row counts in snapshot order: 8 themes, 4 categories, 4 bubbles, 16 wallpapers and 4
        // fonts.
        assertEquals(listOf(8, 4, 4, 16, 4), first.map { it.size })
        assertEquals(WorkInfo.State.SUCCEEDED, catalogue.sync())
        // A second run against unchanged server files must leave every table exactly as the first
        // run left it.
        assertEquals(first, snapshot())
    }

    @Test
    fun aChangedThemeComesOnlyWithANewerVersion() {
        val catalogue = Catalogue()
        catalogue.sync()
        // Explore has shown data, so the versions decide from now on.
        RuntimeEnvironment.getApplication().getSharedPrefs().edit().putBoolean("no_data_to_display", false).commit()
        val before = runBlocking { db.ThemeDao().getAll() }
        // Only theme 2's own version changes here, while themes_version in version.json stays as
        // it was, so the next sync must keep the old rows.
        catalogue.edit("themes", 2, "name" to "Cotton Deluxe", "version" to 2, "updated_at" to 1765000009000L)
        catalogue.sync()
        assertEquals(before, runBlocking { db.ThemeDao().getAll() })
        // With id null, edit writes to the version.json object; raising themes_version to 2 is
        // what lets the sync pick up theme 2.
        catalogue.edit("version", null, "themes_version" to 2)
        assertEquals(WorkInfo.State.SUCCEEDED, catalogue.sync())
        val after = runBlocking { db.ThemeDao().getAll() }
        assertEquals("Cotton Deluxe", after.single { it.themeId == 2L }.name)
        // Every other theme row stays as the first sync stored it.
        assertEquals(before.filter { it.themeId != 2L }, after.filter { it.themeId != 2L })
    }

    @Test
    fun aDownloadedWallpaperIsFetchedAgainWithANewerVersion() {
        val catalogue = Catalogue()
        catalogue.sync()
        // The user has downloaded wallpaper 1 (its old file is gone, so a new download shows).
        runBlocking { db.WallpaperDao().updateDownloaded(1, true) }
        val wallpaper = runBlocking { db.WallpaperDao().getAll() }.single { it.wallpaperId == 1L }
        val file = ModelHelper.getWallpaperDownloadFile(RuntimeEnvironment.getApplication(), 1, wallpaper.wallpaperFileName)!!
        // The file is missing before the sync, so its presence afterwards can only come from the
        // new download.
        assertFalse(file.exists())
        catalogue.edit("wallpapers", 1, "version" to 2, "updated_at" to 1765000009000L)
        // As with themes, the item's version alone is not enough; wallpaper_version must be raised
        // as well.
        catalogue.edit("version", null, "wallpaper_version" to 2)
        assertEquals(WorkInfo.State.SUCCEEDED, catalogue.sync())
        assertTrue("the newer wallpaper 1 is downloaded again to $file", file.exists())
    }
}
