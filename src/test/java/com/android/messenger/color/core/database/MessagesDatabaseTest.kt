/*
 * Checks the Room database of messages under Robolectric in two ways. The spam test goes through
 * the app's own shared instance: it inserts, replaces and deletes one row keyed by thread id. The
 * theme test builds a separate in-memory database. In that test, only the two activeTheme calls
 * are moved to Dispatchers.IO, while the inserts and the flow read run on runBlocking's own
 * thread.
 */
package com.android.messenger.color.core.database

import android.app.Application
import androidx.room.Room
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.SpamMessageEntity
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs the Room layer (MessagesDatabase_Impl and the DAO implementations) on Robolectric's SQLite.
 * Room refuses blocking queries on the main thread, so blocking DAO calls run on Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesDatabaseTest {

    @Test
    fun spamMessageRoundTripThroughTheAppDatabase() {
        // This uses the app's database from getInstance rather than a fresh one, and the test's
        // last steps delete its row again.
        val dao = MessagesDatabase.getInstance(RuntimeEnvironment.getApplication()).SpamMessageDao()
        // The whole block, reads included, runs on an IO thread, and runBlocking waits for it so
        // that assertion failures still fail the test.
        runBlocking(Dispatchers.IO) {
            dao.insertOrUpdate(SpamMessageEntity(42L, 1_000L))
            // assertEquals compares with equals, so the entity read back must match both fields:
            // thread 42 and time 1000.
            assertEquals(SpamMessageEntity(42L, 1_000L), dao.getSpamMessage(42L))

            // Same thread id again replaces the row, and a null time is stored as NULL.
            dao.insertOrUpdate(SpamMessageEntity(42L, null))
            assertEquals(SpamMessageEntity(42L, null), dao.getSpamMessage(42L))

            dao.deleteFromSpamMessage(42L)
            // Once thread 42 is deleted, the lookup yields null rather than throwing.
            assertNull(dao.getSpamMessage(42L))
        }
    }

    @Test
    fun activatingAThemeDeactivatesTheOthersAndAttachesItsWallpaper() {
        // An in-memory database starts empty and is discarded on close, so theme ids 1 and 2 and
        // wallpaper 7 cannot meet stored rows.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MessagesDatabase::class.java).build()
        try {
            val themeDao = db.ThemeDao()
            runBlocking {
                // The wallpaper row goes in first so that the joined read at the end can find
                // wallpaper 7 for theme 1.
                db.WallpaperDao().insert(WallpaperEntity(wallpaperId = 7L, imageUrl = "wallpaper.png"))
                // Theme 2 has no wallpaperId, so only theme 1 can bring a wallpaper into the
                // active data.
                themeDao.insertAll(listOf(ThemeEntity(themeId = 1L, wallpaperId = 7L), ThemeEntity(themeId = 2L)))

                // Activating 2 first and then 1 shows that a later activation switches the earlier
                // one off.
                withContext(Dispatchers.IO) { themeDao.activeTheme(2L) }
                assertEquals(2L, themeDao.getThemeActiveData()?.theme?.themeId)

                withContext(Dispatchers.IO) { themeDao.activeTheme(1L) }
                // Filtering all themes for isActive must leave exactly [1], so theme 2, active a
                // moment ago, is now off.
                assertEquals(listOf(1L), themeDao.getAll().filter { it.isActive }.map { it.themeId })
                // first() takes the flow's current emission, which pairs the active theme with its
                // wallpaper row.
                val active = themeDao.getThemeActive().first()
                assertEquals(1L, active?.theme?.themeId)
                assertEquals("wallpaper.png", active?.wallpaper?.imageUrl)
            }
        } finally {
            // Closing in finally releases the in-memory database even when an assertion above
            // throws.
            db.close()
        }
    }
}
