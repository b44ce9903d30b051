/*
 * Exercises the More tab's font, sticker and profile screens in MainActivity under Robolectric,
 * against the Room database and the catalogue data the app syncs. laterRun sets up a run with the
 * start screen seen, the SMS role held, the permissions granted and a network with internet
 * capability. Font and sticker tests first call syncCatalogue, which runs Catalogue().sync() and
 * waits for font 1 and sticker pack 101 to reach Room; moreTab then opens MainActivity on the More
 * tab and records it in opened. Background work is awaited by polling helpers that idle the main
 * looper and sleep, and settle destroys every opened activity, then waits for worker threads to go
 * quiet.
 */
package com.android.messenger.color.features.setting

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.android.messenger.color.features.setting.edit_profile.EditProfileFragment
import app.res4.ResourceIds
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.getUserEntity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.features.font.ChooseFontFragment
import com.android.messenger.color.features.font.font_size.FontSizeFragment
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.models.FontSizeItem
import com.android.messenger.color.features.font.font_text.FontTextFragment
import com.android.messenger.color.features.sticker.StickerFragment
import com.android.messenger.color.features.sticker.all_sticker.AllStickerFragment
import com.android.messenger.color.features.sticker.my_sticker.MyStickerFragment
import app.sticker.StickerViewHolder
import com.android.messenger.color.features.sticker_detail.StickerDetailFragment
import com.android.messenger.color.themes.Catalogue
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import standin.provider.ContactsStandInProvider
import standin.provider.TelephonyStandInProvider
import java.io.File
import java.time.Duration

/** More tab: fonts and text size (J28), stickers (J29) and the profile (J32), from a later run's home screen. */
@RunWith(RobolectricTestRunner::class)
class PersonaliseJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read goes through MessagesDatabase.getInstance rather than a reference
     * held by the test.
     */
    private val db get() = MessagesDatabase.getInstance(app)

    @Before
    fun laterRun() {
        val telephony = Robolectric.setupContentProvider(TelephonyStandInProvider::class.java, "sms")
        ShadowContentResolver.registerProviderInternal("mms", telephony)
        ShadowContentResolver.registerProviderInternal("mms-sms", telephony)
        Robolectric.setupContentProvider(ContactsStandInProvider::class.java, "com.android.contacts")
        app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
        // The role is both available and held, so role checks in the app find it held.
        shadowOf(app.getSystemService(RoleManager::class.java)).apply { addAvailableRole(RoleManager.ROLE_SMS); addHeldRole(RoleManager.ROLE_SMS) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        // The shadow ConnectivityManager reports internet capability on the active network, so a
        // connectivity check before downloading finds a connection.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
    }

    /**
     * Initialised with the instance, before any test method or laterRun runs, although it is
     * declared after laterRun.
     */
    private val opened = ArrayList<ActivityController<MainActivity>>()

    /** Closes the screens, then lets their background work finish, so that none runs into the next test. */
    @After
    fun settle() {
        // runCatching lets teardown go on if one controller fails to pause, stop or destroy.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        var quiet = 0
        for (round in 0 until 300) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // A thread counts as working only if it is RUNNABLE and named with the default Thread-
            // prefix or the coroutine DefaultDispatcher prefix, so pool threads parked waiting for
            // work do not hold up the exit.
            val working = Thread.getAllStackTraces().keys.any { it.isAlive && (it.name.startsWith("Thread-") || it.name.startsWith("DefaultDispatcher")) && it.state == Thread.State.RUNNABLE }
            quiet = if (working) 0 else quiet + 1
            // Ten quiet rounds of 50 ms end the wait early; otherwise it gives up without failing
            // after 300 rounds, about fifteen seconds.
            if (quiet >= 10) return
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * done is checked before each idle, so a condition already true returns at once; the default
     * 200 rounds of 25 ms allow about five seconds, then a final assert fails the test if done is
     * still false.
     */
    private fun waitFor(rounds: Int = 200, done: () -> Boolean) {
        repeat(rounds) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertTrue(done())
    }

    /** Syncs the catalogue stand-in into Room (and the bundled sticker pack) through the app's sync worker. */
    private fun syncCatalogue() {
        Catalogue().sync()
        // 1200 rounds of 25 ms allow about thirty seconds for the sync, until pack 101 and font 1
        // are both in Room.
        waitFor(1200) { runBlocking { db.StickerDao().getItem(101L) != null && db.FontDao().getAll().any { it.fontId == 1L } } }
    }

    private fun moreTab(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        opened.add(main)
        idle()
        // Setting the selected item id switches the bottom navigation to the More tab; the idle
        // after lets the navigation finish.
        main.get().requireViewById<BottomNavigationView>(ResourceIds.navView).selectedItemId = ResourceIds.moreFragment
        idle()
        return main
    }

    private fun page(main: MainActivity): Fragment {
        val host = main.supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        // !! fails at once if no fragment is the primary navigation fragment.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Clicks the row of [list] that [adapter] finds (or the view [child] in it), as the list binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> clickRow(list: RecyclerView, child: Int = View.NO_ID, find: (List<T>) -> Int) {
        // The unchecked cast lets the caller name T; an adapter that is not a ListAdapter throws
        // ClassCastException here.
        val adapter = list.adapter as androidx.recyclerview.widget.ListAdapter<T, RecyclerView.ViewHolder>
        // Each of the 200 rounds idles and sleeps only while find gives a negative index, waiting
        // for the list to be submitted; once the row is found, the remaining rounds do nothing.
        repeat(200) { if (find(adapter.currentList) < 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // The failure message records the row count, visibility, attachment and the Room counts of
        // fonts and stickers, to tell a missing row from an unsynced database.
        assertTrue("rows ${adapter.currentList.size} shown ${list.isShown} attached ${list.isAttachedToWindow} fonts ${runBlocking { db.FontDao().getAll() }.size} stickers ${runBlocking { db.StickerDao().getAll() }.size}", find(adapter.currentList) >= 0)
        val position = find(adapter.currentList)
        // A new holder is created and bound rather than found on screen, so the row can be clicked
        // even if the list has not laid it out; the click reaches whatever listener binding
        // attached.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        (if (child == View.NO_ID) holder.itemView else holder.itemView.requireViewById<View>(child)).performClick()
    }

    /** J28: More → Font: a catalogue font downloads from the catalogue server; Apply makes it the app's font with the picked size. */
    @Test
    fun fontDownloadsAndAppliesAppWideWithItsSize() {
        syncCatalogue()
        val main = moreTab()
        // The text size in pixels before applying, kept as the base for the ratio checked at the
        // end.
        val textSize = main.get().requireViewById<TextView>(ResourceIds.font_setting).textSize
        assertEquals("Font", main.get().requireViewById<TextView>(ResourceIds.font_setting).text.toString())
        main.get().requireViewById<View>(ResourceIds.font_setting).performClick()
        idle()
        val choose = page(main.get()) as ChooseFontFragment
        // filterIsInstance then last throws NoSuchElementException if no FontTextFragment is in
        // the activity's fragment list.
        val fonts = main.get().supportFragmentManager.fragments.filterIsInstance<FontTextFragment>().last()
        val list = fonts.requireView().requireViewById<RecyclerView>(ResourceIds.rv_font)
        // Clicks the download icon in the row named Merienda; the next wait expects that font to
        // have id 1.
        clickRow<FontEntity>(list, ResourceIds.ic_download) { fonts -> fonts.indexOfFirst { it.name == "Merienda" } }
        // single throws if font 1 is missing or listed twice, so the wait also needs exactly one
        // such row.
        waitFor { runBlocking { db.FontDao().getAll() }.single { it.fontId == 1L }.downloaded }
        // Tab index 1, the second tab, holds the size list read next.
        choose.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        val sizes = main.get().supportFragmentManager.fragments.filterIsInstance<FontSizeFragment>().last()
        // find always returns 3, so clickRow does not wait and binds the fourth size row, which
        // must already exist.
        clickRow<FontSizeItem>(sizes.requireView().requireViewById(ResourceIds.rv_sticker)) { 3 }
        choose.requireView().requireViewById<View>(ResourceIds.btn_apply).performClick()
        // The app model's font state carries font 1 once Apply has been handled.
        waitFor { main.get().fontAppModel.fontState.value.data?.fontId == 1L }
        // The size at position 3 is stored as fontSize 3.
        assertEquals(3, app.config.fontSize)
        // The downloaded font was unpacked: its unzip folder exists and has files.
        assertTrue(ModelHelper.getFontUnzipFolder(app, 1L)!!.listFiles()!!.isNotEmpty())
        // Back on the More tab, its rows are drawn again at the picked size (3: 1.33 times the default's).
        idle()
        // The new text size over the old one must be 1.33 within 0.01; for example a 14 px row
        // becomes about 18.6 px.
        assertEquals(1.33f, main.get().requireViewById<TextView>(ResourceIds.font_setting).textSize / textSize, 0.01f)
    }

    /** J29: More → Sticker: a catalogue pack downloads from its detail page and is active beside the bundled pack. */
    @Test
    fun stickerPackDownloadsAndIsActiveBesideTheBundledOne() {
        syncCatalogue()
        val main = moreTab()
        assertEquals("Stickers", main.get().requireViewById<TextView>(ResourceIds.sticker).text.toString())
        main.get().requireViewById<View>(ResourceIds.sticker).performClick()
        idle()
        val stickers = page(main.get()) as StickerFragment
        val all = main.get().supportFragmentManager.fragments.filterIsInstance<AllStickerFragment>().last()
        val list = all.requireView().requireViewById<RecyclerView>(ResourceIds.rv_sticker)
        // Clicking the row for pack 101 opens its detail page, which page() then returns.
        clickRow<StickerDetail>(list) { packs -> packs.indexOfFirst { it.sticker.stickerId == 101L } }
        idle()
        val detail = page(main.get()) as StickerDetailFragment
        detail.requireView().requireViewById<View>(ResourceIds.btn_download).performClick()
        // Pack 101 must be both downloaded and active; the safe call compared with true keeps a
        // missing row from throwing.
        waitFor { runBlocking { db.StickerDao().getItem(101L) }?.let { it.downloaded && it.isActive } == true }
        val packs = runBlocking { db.StickerDao().getAll() }.filter { it.downloaded && it.isActive }.map { it.stickerId }
        // Pack 1 became downloaded and active without any click in this test; the active set must
        // be exactly packs 1 and 101.
        assertEquals(setOf(1L, 101L), packs.toSet())
        // The image of pack 101 is on disk and not empty.
        assertTrue(ModelHelper.getStickerFile(app, 101L, "sticker_101.png")!!.length() > 0)
    }

    /** J29: My stickers: in edit mode a pack is removed, outside it added back, and a long press and drag reorders the packs. */
    @Test
    fun myStickersRemoveAddBackAndReorderPacks() {
        syncCatalogue()
        // Pack 101 is marked downloaded and active straight in Room, so My stickers starts with
        // two packs and no download.
        runBlocking { db.StickerDao().updateDownloaded(101L, true); db.StickerDao().updateActive(101L, true) }
        val main = moreTab()
        main.get().requireViewById<View>(ResourceIds.sticker).performClick()
        idle()
        val stickers = page(main.get()) as StickerFragment
        stickers.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        val mine = main.get().supportFragmentManager.fragments.filterIsInstance<MyStickerFragment>().last()
        val list = mine.binding.recyclerView
        // Two laid-out children mean both packs are bound before any row is read.
        waitFor { list.childCount == 2 }
        // row finds a pack's adapter position and the holder laid out there; the cast throws if
        // that position has no holder, which the wait above rules out.
        fun row(id: Long) = (list.findViewHolderForAdapterPosition(mine.adapter.currentList.indexOfFirst { it.sticker.stickerId == id }) as StickerViewHolder).binding
        fun active(id: Long) = runBlocking { db.StickerDao().getItem(id) }!!.isActive
        val edit = stickers.binding.toolbar.menu.findItem(ResourceIds.action_edit)
        assertTrue(edit.isVisible)
        // performIdentifierAction runs the edit item as a tap would; the second call below
        // switches edit mode off again.
        stickers.binding.toolbar.menu.performIdentifierAction(ResourceIds.action_edit, 0)
        idle()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(1L, 101L).map { row(it).primaryView.visibility })
        // In edit mode primaryView removes the pack, which shows as inactive in Room.
        row(101L).primaryView.performClick()
        waitFor { !active(101L) }
        stickers.binding.toolbar.menu.performIdentifierAction(ResourceIds.action_edit, 0)
        idle()
        // Outside edit mode tertiaryView adds the pack back, making it active again.
        row(101L).tertiaryView.performClick()
        waitFor { active(101L) }
        // The list's Room query and diff run off the main thread: drag only once the list shows the pack active again.
        waitFor { mine.adapter.currentList.single { it.sticker.stickerId == 101L }.sticker.isActive }
        idle()

        // The first pack is held and dragged below the second (within the list, which does not scroll): the new order is stored and listed.
        val order = mine.adapter.currentList.map { it.sticker.stickerId }
        // The holder at position 0 is the one dragged; its pack is order[0].
        val held = list.findViewHolderForAdapterPosition(0)!!.itemView
        val x = held.left + held.width / 2f
        val y = held.top + held.height / 2f
        // All events share one down time, as the events of a single gesture do.
        val down = SystemClock.uptimeMillis()
        // Each event is dispatched to the list and recycled straight after.
        fun touch(action: Int, atY: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, atY, 0).let { list.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, y)
        // Holding for 600 ms is longer than the default long-press timeout, so the list starts
        // dragging before the moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        for (step in 1..4) {
            // Four moves reach 1.25 row heights below the start in quarter steps; for a 100 px row
            // that is 31.25, 62.5, 93.75 and 125 px.
            touch(MotionEvent.ACTION_MOVE, y + held.height * 1.25f * step / 4)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The finger is released at the last move's position.
        touch(MotionEvent.ACTION_UP, y + held.height * 1.25f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The expected order swaps the first two packs and keeps the rest.
        val reordered = listOf(order[1], order[0]) + order.drop(2)
        // Room's order is read by index among downloaded packs, so the swap must reach the
        // database and not only the list.
        waitFor { runBlocking { db.StickerDao().getAll() }.filter { it.downloaded }.sortedBy { it.index }.map { it.stickerId } == reordered }
        waitFor { mine.adapter.currentList.map { it.sticker.stickerId } == reordered }
    }

    /** J32: More → Edit: the name, number and avatar (gallery, then the crop screen) are kept and shown on the More tab. */
    @Test
    fun editedProfileIsKeptAndShownOnTheMoreTab() {
        val main = moreTab()
        assertEquals("Edit", main.get().requireViewById<TextView>(ResourceIds.tv_edit).text.toString())
        main.get().requireViewById<View>(ResourceIds.tv_edit).performClick()
        idle()
        val edit = (page(main.get()) as EditProfileFragment).requireView()
        edit.requireViewById<EditText>(ResourceIds.edt_input_name_value).setText("Anna")
        edit.requireViewById<EditText>(ResourceIds.edt_input_last_name_value).setText("Lee")
        edit.requireViewById<EditText>(ResourceIds.edt_input_phone_number_value).setText("+15550123")
        edit.requireViewById<View>(ResourceIds.set_avatar).performClick()
        // The picked image is a copy of a bundled asset written to the cache, so its byte length
        // can be compared with the stored avatar later.
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(app.assets.open("data/stickers/basic.png").readBytes()) }
        val gallery = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The gallery answers with a file Uri of that copy.
        shadowOf(main.get()).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        // After the gallery result the screen starts another activity for a result; that intent is
        // run as a real UCropActivity below.
        val cropRequest = shadowOf(main.get()).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest).setup().get()
        // Waits for the crop screen to finish, so its result code and intent are set.
        waitFor { crop.isFinishing }
        // Whatever the crop screen returned goes back to MainActivity as the answer to its
        // request.
        shadowOf(main.get()).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
        edit.requireViewById<View>(ResourceIds.done).performClick()
        idle()
        // Selecting the More tab again shows it with the saved profile.
        main.get().requireViewById<BottomNavigationView>(ResourceIds.navView).selectedItemId = ResourceIds.moreFragment
        idle()
        assertEquals("Anna Lee", main.get().requireViewById<TextView>(ResourceIds.name_user).text.toString())
        assertEquals("+15550123", main.get().requireViewById<TextView>(ResourceIds.phone_number).text.toString())
        val avatar = app.getSharedPrefs().getUserEntity().avatar!!
        // The file behind the stored avatar Uri must have the same byte length as the picked
        // image.
        assertEquals(picked.length(), File(Uri.parse(avatar).path!!).length())
    }
}
