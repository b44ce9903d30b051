/*
 * Drives MainActivity through its navigation graph to test the custom theme editor. The editor is
 * opened from the Custom tab of My themes, a chat text colour is picked in the ColorTextFragment
 * sheet, and SaveBottomSheetFragment chooses between saving as new and overwriting, with results
 * checked in Room through ThemeDao. openCustomTab sets screen, host and myThemes, which page,
 * editor and the tests read afterwards, so it must run first in each test that uses them. Room
 * queries and saves finish off the main thread, so waitFor alternates idling the main looper with
 * short real sleeps. The last test exercises ThemeDetailAdapter alone, binding one recycled holder
 * to two preview items in turn.
 */
package com.android.messenger.color.features.custom_theme

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentEditPreviewThemeBinding
import app.binding.FragmentMyThemeBinding
import app.binding.FragmentMyThemePageBinding
import app.res4.ResourceIds
import app.theme.CardViewHolder
import com.android.messenger.color.R
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.database.messages.entities.wallpaperFileName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.extensions.toHex
import com.android.messenger.color.features.custom_theme.color_text.ColorTextFragment
import com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeFragment
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeFragment
import com.android.messenger.color.features.custom_theme.edit_theme.SaveBottomSheetFragment
import com.android.messenger.color.features.my_theme.MyListThemeFragment
import com.android.messenger.color.features.my_theme.MyThemeAdapter
import com.android.messenger.color.features.my_theme.MyThemesFragment
import com.android.messenger.color.themes.Catalogue
import com.android.messenger.color.themes.startHomeAsLaterRun
import databinding.FragmentEditThemeBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import theme.edit.support.ThemeDetailAdapter
import java.time.Duration

/** J27: the custom theme editor, reached from My themes → Custom, takes a text colour from its sheet and saves the theme as new or over the edited one. */
@RunWith(RobolectricTestRunner::class)
class EditThemeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the DAO from MessagesDatabase.getInstance.
     */
    private val dao get() = MessagesDatabase.getInstance(app).ThemeDao()
    private var screen: ActivityController<MainActivity>? = null
    private lateinit var host: NavHostFragment
    private lateinit var myThemes: MyThemesFragment

    /**
     * Advances Robolectric's main looper clock by the given seconds, running tasks posted within
     * that span.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits (idling the main looper) until [done] holds: Room's queries and the save run off the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // Tries at most 60 times, each time one second of looper time plus 50 ms of real time. On
        // timeout it returns quietly, and the assertion that follows reports the failure.
        repeat(60) { if (done()) return; idle(); Thread.sleep(50) }
    }

    /**
     * getAll is a suspend call, hence runBlocking. Rows are kept when entityType equals the CUSTOM
     * name as stored.
     */
    private fun custom() = runBlocking { dao.getAll() }.filter { it.entityType == EntityType.CUSTOM.name }

    @After
    fun settle() {
        // Gives pending background saves time to finish before the activity is destroyed.
        repeat(20) { idle(); Thread.sleep(50) }
        screen?.pause()?.stop()?.destroy()
        idle()
    }

    /** MainActivity as a later run holding the SMS role, online, on My themes' Custom tab. */
    private fun openCustomTab() {
        screen = startHomeAsLaterRun()
        idle(3)
        // The nav host fragment, whose child fragment manager holds the current destination as its
        // primary navigation fragment.
        host = screen!!.get().supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        host.navController.navigate(ResourceIds.action_homeFragment_to_myThemeFragment)
        idle(3)
        // The pager is switched below without animation to index 2, the Custom tab.
        myThemes = host.childFragmentManager.primaryNavigationFragment as MyThemesFragment
        (myThemes.binding as FragmentMyThemeBinding).viewPager.setCurrentItem(2, false)
        // Lets the pager attach and resume the Custom page fragment.
        idle(3)
    }

    /**
     * The pager can keep several MyListThemeFragment pages attached, but only the shown one is
     * resumed. single fails if that count is not exactly one.
     */
    private fun page() = screen!!.get().supportFragmentManager.fragments.filterIsInstance<MyListThemeFragment>()
        .single { it.isResumed }.binding as FragmentMyThemePageBinding

    private fun customPage(): RecyclerView = page().rvTheme

    /**
     * Theme ids in the adapter's current order. The cast assumes every item is a ThemeDetail.
     */
    private fun listed(list: RecyclerView) = (list.adapter as MyThemeAdapter).currentList.map { (it as ThemeDetail).theme.themeId }

    private fun editor() = host.childFragmentManager.primaryNavigationFragment as EditThemeFragment

    /**
     * Picks the [index]th chat text colour in the editor's text colour sheet and saves it there, then taps the
     * editor's Save; returns the colour and the save sheet's view.
     */
    private fun pickColourAndSave(editor: EditThemeFragment, index: Int): Pair<Int, View> {
        // Shared by the create and edit tests; the editor must already be the current destination.
        val binding = editor.binding as FragmentEditThemeBinding
        binding.itemTextFont.performClick()
        idle()
        // single fails if the colour sheet did not open or opened twice.
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<ColorTextFragment>().single()
        val colours = sheet.requireView().findViewById<RecyclerView>(ResourceIds.rv_colour)!!
        // The row at index must be laid out, otherwise the !! fails.
        colours.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(ResourceIds.btn_save)!!.performClick()
        idle()
        binding.tvSave.performClick()
        idle()
        // The save sheet is looked up by the tag under which the editor shows it.
        val save = editor.childFragmentManager.findFragmentByTag("SaveBottomSheetFragment") as SaveBottomSheetFragment
        // The expected colour is read from the sheet's view model at the same index, so the test
        // does not depend on how the row renders it.
        return sheet.viewModel.colors[index] to save.requireView()
    }

    @Test
    fun aThemeMadeFromCustomIsSavedAsNewListedAndApplied() {
        Catalogue()
        openCustomTab()
        // No custom theme yet: the empty page's "create" button opens the editor on the active (default) theme.
        page().btnExploreCustom.performClick()
        // Navigation to the editor completes after the click, so this polls until it becomes the
        // current destination.
        waitFor { host.childFragmentManager.primaryNavigationFragment is EditThemeFragment }
        val (colour, sheet) = pickColourAndSave(editor(), 2)
        // A theme not stored yet can only be saved as new.
        assertEquals(View.GONE, sheet.findViewById<View>(ResourceIds.btn_save_current)!!.visibility)
        // Save as new is the only save choice offered here.
        sheet.findViewById<View>(ResourceIds.btn_save_as)!!.performClick()
        // Waits for both the stored row and the return to My themes, since the insert and the
        // navigation finish separately.
        waitFor { custom().isNotEmpty() && host.childFragmentManager.primaryNavigationFragment is MyThemesFragment }
        val saved = custom().single()
        // The stored text colour is the hex string of the picked colour int.
        assertEquals(colour.toHex(), saved.textContentColor)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MyThemesFragment)

        // Listed under Custom after the "create" row; its preview applies it.
        waitFor { listed(customPage()) == listOf(-1L, saved.themeId) }
        assertEquals(listOf(-1L, saved.themeId), listed(customPage()))
        // Position 1 is the saved theme, because position 0 is the create row.
        customPage().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val preview = host.childFragmentManager.primaryNavigationFragment as EditPreviewThemeFragment
        // Apply and Edit do nothing until the preview has loaded its theme (Room answers off the main thread).
        waitFor { preview.viewModel.uiState.value.data != null }
        (preview.binding as FragmentEditPreviewThemeBinding).btnApply.performClick()
        // A local function, so every poll queries the active theme again.
        fun active() = runBlocking { dao.getThemeActiveData() }?.theme?.themeId
        waitFor { active() == saved.themeId }
        assertEquals(saved.themeId, active())
    }

    @Test
    fun theColourSheetSavedWithoutAPickKeepsTheColourItOpenedWith() {
        Catalogue()
        openCustomTab()
        page().btnExploreCustom.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is EditThemeFragment }
        val editor = editor()
        (editor.binding as FragmentEditThemeBinding).itemTextFont.performClick()
        idle()
        val sheet = editor.childFragmentManager.fragments.filterIsInstance<ColorTextFragment>().single()
        // Reads the colour the sheet was opened with from its "color" argument. Passing it through
        // toColor and toHex puts it in the view model's hex form.
        val opened = sheet.requireArguments().getString("color")!!.toColor()!!.toHex()
        sheet.requireView().findViewById<View>(ResourceIds.btn_save)!!.performClick()
        idle()
        // Saving with no pick keeps the opening colour rather than clearing it.
        assertEquals(opened, editor.viewModel.colorsState.value?.textContextColor)
    }

    @Test
    fun overwriteChangesTheEditedThemeInPlaceWhileSaveAsNewAddsOne() {
        Catalogue()
        // Inserted before the activity opens so the Custom tab lists it. The fixed id 50 lets the
        // assertions find it later.
        runBlocking { dao.insert(ThemeEntity(themeId = 50, entityType = EntityType.CUSTOM.name)) }
        openCustomTab()
        // Waits until theme 50 follows the create row.
        waitFor { listed(customPage()) == listOf(-1L, 50L) }
        customPage().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // Called twice. Each call waits for the current preview to load its theme, clicks Edit and
        // waits for the editor.
        fun edit(): EditThemeFragment {
            val preview = host.childFragmentManager.primaryNavigationFragment as EditPreviewThemeFragment
            waitFor { preview.viewModel.uiState.value.data != null }
            (preview.binding as FragmentEditPreviewThemeBinding).btnEdit.performClick()
            waitFor { host.childFragmentManager.primaryNavigationFragment is EditThemeFragment }
            return editor()
        }

        // Overwrite: the stored custom theme takes the change under its own id.
        val (first, sheet) = pickColourAndSave(edit(), 2)
        // Overwrite is offered because theme 50 is already stored.
        sheet.findViewById<View>(ResourceIds.btn_save_current)!!.apply {
            assertEquals(View.VISIBLE, visibility)
            performClick()
        }
        // After an overwrite the app returns to the preview, while saving as new returned to My
        // themes.
        waitFor { custom().single().textContentColor == first.toHex() && host.childFragmentManager.primaryNavigationFragment is EditPreviewThemeFragment }
        // Still one custom row, under id 50, now carrying the first colour.
        assertEquals(listOf(50L to first.toHex()), custom().map { it.themeId to it.textContentColor })
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EditPreviewThemeFragment)

        // Save as new: a second custom theme, the edited one unchanged.
        val (second, saveSheet) = pickColourAndSave(edit(), 3)
        saveSheet.findViewById<View>(ResourceIds.btn_save_as)!!.performClick()
        waitFor { custom().size == 2 }
        // Keyed by theme id, so two entries mean two distinct stored themes.
        val themes = custom().associate { it.themeId to it.textContentColor }
        assertEquals(2, themes.size)
        assertEquals(first.toHex(), themes[50L])
        // The new theme's id is not known in advance, so it is taken as the only key other than
        // 50.
        assertEquals(second.toHex(), themes.filterKeys { it != 50L }.values.single())
    }

    @Test
    fun aPreviewCardReboundToAThemeWithoutBackgroundHidesTheLastWallpaper() {
        // Marked as downloaded, so the card expects the image file on disk.
        val wallpaper = WallpaperEntity(wallpaperId = 7, imageUrl = "w7.png", downloaded = true)
        // Writes a small file at the path the helper computes for wallpaper 7. The !! fails if the
        // helper returns null.
        ModelHelper.getWallpaperDownloadFile(app, 7, wallpaper.wallpaperFileName)!!.writeBytes(ByteArray(8))
        val plain = ThemeDetail(ThemeEntity(themeId = 1))
        // Positions 1 and 2 are both message-list previews: one holder shows the first, then is recycled for the second.
        val adapter = ThemeDetailAdapter(ThemeDetailAdapter.DIFF_CALLBACK)
        // Positions 0 and 2 hold the same theme without a background, and position 1 holds it with
        // the wallpaper.
        adapter.submitList(listOf(plain, plain.copy(background = wallpaper), plain))
        // View type 1 is passed directly, and the cast assumes it creates a CardViewHolder. The
        // AppTheme wrapper gives the inflater the app's theme attributes.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 1) as CardViewHolder
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.binding.backgroundImage.visibility)
        // Rebinding the same holder to an item without a background must hide the image that
        // position 1 showed.
        adapter.onBindViewHolder(holder, 2)
        assertEquals(View.GONE, holder.binding.backgroundImage.visibility)
    }
}
