/*
 * Hosts a tabbed sticker screen: a view pager filled by StickerTabAdapter is linked to a tab
 * layout, and a toolbar carries an edit action. The view model is scoped to the activity, so any
 * fragment of the same activity that asks for StickerViewModel gets this same instance and its
 * sticker state. updateMenu reads editMode to label the edit action, then restyles that title with
 * the bundled Inter regular font or a downloaded font file, depending on the current font state.
 * applyTypeface is a companion helper, so it can be called without a fragment instance.
 */
package com.android.messenger.color.features.sticker

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentStickerBinding
import app.bridge.PageChangeListener
import app.res.R
import com.android.messenger.color.app.App
import com.android.messenger.color.core.base_simple.extensions.getTypefaceFromFile
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.designsystem.theme.getFontInterRegular
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.ui.views.custom.CustomTypefaceSpan
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.features.extensions.backWithAdsOrPop
import com.android.messenger.color.features.thread.ThreadActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import settings.LanguageSettings
import soltabex.SoltaBexHandler

@AndroidEntryPoint
class StickerFragment : Hilt_StickerFragment<FragmentStickerBinding>() {
    // Shared with the hosting activity
    val viewModel: StickerViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Read by updateMenu to choose between the done and edit labels; nothing in this class changes
     * it, so callers set it before calling updateMenu.
     */
    var editMode: Boolean = false
    /**
     * Stays null if the fragment has no activity when the view is created, which leaves the pager
     * without pages.
     */
    var adapter: StickerTabAdapter? = null

    override fun getLayoutRes(): Int = R.layout.fragment_sticker

    override val screen: String = "sticker_screen"


    override fun createBinding(inflate: LayoutInflater, viewGroup: ViewGroup?): FragmentStickerBinding {
        return FragmentStickerBinding.bind(inflate.inflate(R.layout.fragment_sticker, viewGroup, false))
    }

    override fun onBack(): Boolean {
        backWithAdsOrPop()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a ThreadActivity host gets the background color from settings; other hosts keep the
        // layout's own background.
        if (activity is ThreadActivity) {
            val currentBackground = LanguageSettings.getBackgroundColor(resources)
            binding.root.setBackgroundColor(currentBackground)
        }

        binding.toolbar.setNavigationBackClick({
            onBack()
        })

        adapter = activity?.let { StickerTabAdapter(it) }
        binding.viewPager.adapter = adapter
        // Separate SoltaBexHandler instances label the tabs here and handle toolbar clicks
        // below.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, SoltaBexHandler(this)).attach()
        // Set indicator color
        binding.tabLayout.setSelectedTabIndicatorColor(
            resources.getColor(R.color.colorTertiary, null),
        )
        // The callback gets this fragment, so page changes can reach fragment members such as
        // editMode and updateMenu.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        binding.toolbar.setOnMenuItemClickListener(SoltaBexHandler(this))
    }

    fun updateMenu() {
        activity?.invalidateOptionsMenu()
        val editMenuItem = binding.toolbar.menu.findItem(R.id.action_edit)
        // The toolbar menu must contain action_edit, because the result of findItem is used
        // directly with no null check.
        editMenuItem.title = if (editMode) getString(R.string.done) else getString(R.string.edit)

        context?.let { ctx ->
            val interTypeface = ctx.getFontInterRegular()
            val fontResource = resources.getFont(interTypeface)
            // Each time the font state emits while the view lifecycle is active, the title is
            // styled again; if fontAppModel is null, the title keeps its plain font.
            fontAppModel?.fontState?.collectWhenActive(viewLifecycleOwner) { fontState ->
                if (fontState.data == null) {
                    // With no downloaded font in the state, the title falls back to the bundled
                    // Inter regular font.
                    applyTypeface(editMenuItem, fontResource)
                } else {
                    // Example: fontId 7 and name "Lobster" build "<unzip
                    // folder>/Lobster_regular.ttf", and that file is loaded as the typeface.
                    val path = ModelHelper.getFontUnzipFolder(
                        App.instance,
                        (fontState.data as FontEntity?)?.fontId ?: 0L
                    )?.path ?: ""
                    val fileName = (fontState.data as FontEntity?)?.name ?: ""
                    val fullPath = path + "/" + fileName + "_regular.ttf"
                    val typeface = ctx.getTypefaceFromFile(fullPath)
                    applyTypeface(editMenuItem, typeface)
                }
            }
        }
    }

    companion object {
        /**
         * Apply a custom typeface to a menu item title
         */
        fun applyTypeface(menuItem: MenuItem, typeface: Typeface?) {
            // A null typeface, for example from a font file that failed to load, leaves the
            // current title unchanged.
            if (typeface == null) return
            try {
                // Use SpannableString to apply custom typeface to menu item
                val spannableString = SpannableString(menuItem.title)
                // The span covers the whole title, from 0 to its length, so every character uses
                // the new typeface.
                val customTypefaceSpan = CustomTypefaceSpan("", typeface)
                spannableString.setSpan(
                    customTypefaceSpan,
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                menuItem.title = spannableString
            } catch (e: Exception) {
                // Failures are logged and not rethrown, so the menu keeps its unstyled title.
                AppLog.e("set font tab err: ", e)
            }
        }
    }
}
