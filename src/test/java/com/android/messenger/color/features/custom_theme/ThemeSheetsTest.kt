/*
 * Shows the two background sheets, BackgroundChatFragment and BackgroundHomeFragment, directly
 * over MainActivity for theme 1 of the synced catalogue. Robolectric's record of started
 * activities drives them: the gallery request is answered with a local file, the crop activity is
 * built for real, and its result is fed back. What each sheet then posts as a fragment result is
 * captured. A second test taps a reward wallpaper and checks that, when no ad fills, the Room row
 * and the save button stay locked and nothing is posted. show opens the activity on first use and
 * sets screen, which pickPhoto and the reward test read, so show must run first.
 */
package com.android.messenger.color.features.custom_theme

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.diff.WallpaperItem
import app.res4.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.features.custom_theme.background.BackgroundChatFragment
import com.android.messenger.color.features.custom_theme.background.BackgroundHomeFragment
import com.android.messenger.color.features.custom_theme.background.ButtonSaveBackgroundState
import com.android.messenger.color.themes.Catalogue
import com.android.messenger.color.themes.startHomeAsLaterRun
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** J27's sheets: a photo from the gallery becomes a background through the crop screen; a reward wallpaper stays locked unpaid. */
@RunWith(RobolectricTestRunner::class)
class ThemeSheetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database get() = MessagesDatabase.getInstance(app)
    private var screen: ActivityController<MainActivity>? = null

    /**
     * Advances the main looper clock by the given seconds, two by default.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Twenty rounds of one second of looper time and 50 ms of real time, for work that finishes
     * off the main thread.
     */
    private fun settle() = repeat(20) { idle(1); Thread.sleep(50) }

    /** Shows [sheet] over the home screen as the editor does, for the catalogue's theme 1. */
    private fun <T : DialogFragment> show(sheet: T): T {
        // The activity is opened only once per test, by the first sheet shown.
        if (screen == null) open()
        // Theme 1 comes from the sync in open, and the !! fails if it is missing.
        val theme = runBlocking { database.ThemeDao().getItemThemeDetail(1) }!!
        // Gives the sheets the two arguments they read, a colour and the theme detail.
        sheet.arguments = bundleOf("color_theme" to Color.BLUE, "themeDetail" to theme)
        sheet.show(screen!!.get().supportFragmentManager, "sheet")
        settle()
        return sheet
    }

    private fun open() {
        // Synced before the activity starts, so the themes and wallpapers are in Room when the
        // screens load.
        Catalogue().sync()
        screen = startHomeAsLaterRun()
        idle(3)
    }

    /** Taps the list's tile at [position] (bound as the list binds it). */
    private fun tap(list: RecyclerView, position: Int, viewId: Int? = null) {
        // Creates and binds a fresh holder rather than reading laid-out rows, so a position that
        // is off screen can still be tapped.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        (if (viewId == null) holder.itemView else holder.itemView.findViewById(viewId)!!).performClick()
        idle()
    }

    /** Picks [photo] in the gallery that the sheet opened, lets the crop screen hand it back, and returns what the sheet posted under [requestKey]. */
    private fun pickPhoto(list: RecyclerView, photo: File, requestKey: String): WallpaperEntity? {
        val activity = screen!!.get()
        var posted: WallpaperEntity? = null
        // Registered before the tap so the posted result is not missed. It reads the
        // WallpaperEntity stored under "bundle_key_wallpaper".
        activity.supportFragmentManager.setFragmentResultListener(requestKey, activity) { _, result ->
            posted = BundleCompat.getParcelable(result, "bundle_key_wallpaper", WallpaperEntity::class.java)
        }
        // The gallery opener is a child view of tile 0.
        tap(list, 0, ResourceIds.open_galley)
        // The sheet's gallery request is read from Robolectric's record and answered with the
        // file's Uri.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()

        // Handling the gallery result starts the crop activity as a second request for a result.
        val cropRequest = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, cropRequest.intent.component!!.className)
        // Built with the sheet's own intent. The loop below gives it up to 20 rounds to finish by
        // itself.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup()
        repeat(20) { if (!crop.get().isFinishing) { Thread.sleep(50); idle(1) } }
        val cropped = shadowOf(crop.get())
        // The crop activity's recorded result code and intent are handed back to MainActivity as
        // the answer to the crop request.
        shadowOf(activity).receiveResult(cropRequest.intent, cropped.resultCode, cropped.resultIntent)
        settle()
        crop.destroy()
        return posted
    }

    @After
    fun close() {
        settle()
        screen?.pause()?.stop()?.destroy()
        idle()
    }

    @Test
    fun aPhotoFromTheGalleryBecomesTheChatOrTheHomeBackgroundThroughTheCropScreen() {
        // Five known bytes, so the cropped copy can be compared with the source.
        val photo = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }

        val chat = show(BackgroundChatFragment())
        // The chat sheet posts under a key ending in "CHAT" in upper case, and the home sheet
        // under one ending in "home" in lower case.
        val chatWallpaper = pickPhoto(chat.binding.rvBackground, photo, "request_key_custom_wallpaper_CHAT")!!
        // A new wallpaper (id 0, stored when the theme is saved) of the cropped copy of the photo.
        assertEquals(0L, chatWallpaper.wallpaperId)
        val copy = File(Uri.parse(chatWallpaper.imageUrl).path!!)
        // The cropped copy is a separate file with the same bytes as the source.
        assertTrue(copy != photo)
        assertArrayEquals(photo.readBytes(), copy.readBytes())
        // The sheet closes itself once it has posted the wallpaper.
        assertFalse(chat.isAdded)

        val home = show(BackgroundHomeFragment())
        val homeWallpaper = pickPhoto(home.requireView().findViewById(ResourceIds.rv_background)!!, photo, "request_key_custom_wallpaper_home")!!
        assertEquals(0L, homeWallpaper.wallpaperId)
        assertArrayEquals(photo.readBytes(), File(Uri.parse(homeWallpaper.imageUrl).path!!).readBytes())
        assertFalse(home.isAdded)
    }

    @Test
    fun aRewardWallpaperStaysLockedForAnUnpaidUserWhenTheAdDoesNotFill() {
        val sheet = show(BackgroundChatFragment())
        var posted = false
        val activity = screen!!.get()
        activity.supportFragmentManager.setFragmentResultListener("request_key_custom_wallpaper_CHAT", activity) { _, _ -> posted = true }
        val list = sheet.binding.rvBackground
        // Finds the catalogue wallpaper with id 3 in the sheet's list; the next line confirms that
        // it is a reward wallpaper.
        val reward = sheet.backgroundAdapter.currentList.indexOfFirst { it is WallpaperItem && it.wallpaper.wallpaperId == 3L }
        assertTrue((sheet.backgroundAdapter.currentList[reward] as WallpaperItem).wallpaper.isReward)

        tap(list, reward)
        assertEquals(ButtonSaveBackgroundState.UNLOCK_REWARD, sheet.viewModel.saveButton.value)
        // The button offers the rewarded ad; the ad does not fill, so nothing unlocks or downloads.
        sheet.binding.btnDownload.root.performClick()
        settle()

        // Read back from Room: neither unlocked nor downloaded.
        val wallpaper = runBlocking { database.WallpaperDao().getAll() }.single { it.wallpaperId == 3L }
        assertFalse(wallpaper.unlock || wallpaper.downloaded)
        assertEquals(ButtonSaveBackgroundState.UNLOCK_REWARD, sheet.viewModel.saveButton.value)
        assertFalse(posted)
        // The sheet stays open, since nothing was posted.
        assertTrue(sheet.isAdded)
    }
}
