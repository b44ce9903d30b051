/*
 * Shows a font-and-size chooser with a tabbed pager, a preview block of text views and an apply
 * button. createBinding inflates the layout and checks its views by hand. onViewCreated then gives
 * the activity-scoped view model the incoming position argument and the stored font size, and
 * links the pager to the tabs. Two view model flows drive the preview: each font or size they emit
 * is applied to every MyTextView directly inside the preview content. Back navigation and the
 * apply button are handed to separate helpers.
 */
package com.android.messenger.color.features.font

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import binding.ChooseFontBinding
import app.binding.MultiTypeBinding
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.features.extensions.backWithAdsOrPop
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.conversation.listeners.ClickHandler
import app.conversation.listeners.SwitchingCallback
import app.listeners.NoOpListener
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds

@AndroidEntryPoint
class ChooseFontFragment : Hilt_ChooseFontFragment<ChooseFontBinding>() {
    /**
     * Scoped to the hosting activity rather than this fragment, so the instance outlives this
     * fragment's view and is shared with anything else under that activity that requests the same
     * type.
     */
    val viewModel: ChooseFontViewModel by viewModels({ requireActivity() })

    override fun getLayoutRes(): Int {
        return LayoutRes.fragment_choose_font_size
    }

    override val screen: String
        get() = "choose_font_screen"

    override val showInterConfigKey: String
        get() = "inter_apply_font"

    // Inflates the layout and binds its views, failing on any missing required view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChooseFontBinding {
        // Returns Nothing, so each elvis fallback below type-checks as a non-null view; the
        // message names the resource using the view that was searched.
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val view = inflater.inflate(LayoutRes.fragment_choose_font_size, container, false)
        val btnApply = ViewBindings.findChildViewById(view, ResourceIds.btn_apply) as MyTextView?
            ?: missingView(view, ResourceIds.btn_apply)
        // Only checked for presence; the result is not stored in the binding, and the same holds
        // for the preview text views looked up below.
        ViewBindings.findChildViewById(view, ResourceIds.layout_custom) as LinearLayout?
            ?: missingView(view, ResourceIds.layout_custom)
        // Kept as a plain View because the following lookups search inside it rather than from the
        // root.
        val previewView = ViewBindings.findChildViewById<View>(view, ResourceIds.preview)
            ?: missingView(view, ResourceIds.preview)
        ViewBindings.findChildViewById(previewView, ResourceIds.change_font) as MyTextView?
            ?: missingView(previewView, ResourceIds.change_font)
        ViewBindings.findChildViewById(previewView, ResourceIds.choose_a_font) as MyTextView?
            ?: missingView(previewView, ResourceIds.choose_a_font)
        ViewBindings.findChildViewById(previewView, ResourceIds.date_time) as MyTextView?
            ?: missingView(previewView, ResourceIds.date_time)
        ViewBindings.findChildViewById(previewView, ResourceIds.easy_to_use) as MyTextView?
            ?: missingView(previewView, ResourceIds.easy_to_use)
        ViewBindings.findChildViewById(previewView, ResourceIds.make_me_beautiful) as MyTextView?
            ?: missingView(previewView, ResourceIds.make_me_beautiful)
        val viewGroup = ViewBindings.findChildViewById(previewView, ResourceIds.view_group) as LinearLayout?
            ?: missingView(previewView, ResourceIds.view_group)
        // The preview is cast to LinearLayout, so a preview of another type fails here with
        // ClassCastException instead of the NullPointerException used for absent views.
        val preview = MultiTypeBinding(previewView as LinearLayout, viewGroup, 0)
        val tabLayout = ViewBindings.findChildViewById(view, ResourceIds.tab_layout) as TabLayout?
            ?: missingView(view, ResourceIds.tab_layout)
        val toolbar = ViewBindings.findChildViewById(view, ResourceIds.toolbar) as MyToolbar?
            ?: missingView(view, ResourceIds.toolbar)
        val viewPager = ViewBindings.findChildViewById(view, ResourceIds.viewPager) as ViewPager2?
            ?: missingView(view, ResourceIds.viewPager)
        return ChooseFontBinding(view as LinearLayout, btnApply, preview, tabLayout, toolbar, viewPager)
    }

    override fun onBack(): Boolean {
        this.backWithAdsOrPop()
        // Returning true reports the back press as handled once backWithAdsOrPop has run.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt already returns 0 for an absent key, so the elvis only covers a null arguments
        // bundle; both cases select position 0.
        viewModel.selectedPosition = arguments?.getInt("current_pos_font") ?: 0
        binding.toolbar.setNavigationBackClick(ClickHandler(this, 20))
        // Loads the saved size each time the view is created, replacing whatever the shared view
        // model held before.
        viewModel.mutableFontSize.value = requireContext().config.fontSize
        // A detached fragment yields null here, leaving the pager without an adapter.
        binding.viewPager.adapter = activity?.let { FontSizeTabAdapter(it) }
        // Must come after the adapter is set, because TabLayoutMediator throws if the pager has no
        // adapter when attach is called.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            SwitchingCallback(this, 18)
        ).attach()
        binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(ColorResources.colorTertiary, null))
        binding.viewPager.registerOnPageChangeCallback(NoOpListener())

        // Null emissions are ignored and leave the preview unchanged.
        viewModel.selectedFont.collectWhenActive(viewLifecycleOwner) { fontEntity ->
            fontEntity?.let { fontEntity ->
                val isDefaultFont = fontEntity.fontId == 0L
                // Font id 0 selects the default font; for any other id the font is loaded from its
                // unzip folder, with an empty path when no folder is returned.
                val pathFont =
                    ModelHelper.getFontUnzipFolder(requireContext(), fontEntity.fontId)?.path ?: ""
                val previewView = binding.preview.contentView as LinearLayout
                // Only direct children of the content view are visited, so text views nested
                // deeper are not restyled.
                for (index in 0 until previewView.childCount) {
                    val childView = previewView.getChildAt(index)
                    if (childView is MyTextView) {
                        if (isDefaultFont) {
                            childView.applyDefaultFont()
                        } else {
                            childView.applyCustomFont(pathFont, fontEntity.name ?: "")
                        }
                    }
                }
            }
            // Explicit Unit result for the collector, whose last expression would otherwise be the
            // let result.
            Unit
        }
        // Uses the same direct-child traversal as the font collector, so a size change restyles
        // the same text views; null sizes are skipped.
        viewModel.fontSizeMi.collectWhenActive(viewLifecycleOwner) { size ->
            size?.let {
                val previewView = binding.preview.contentView as LinearLayout
                for (i in 0 until previewView.childCount) {
                    val childView = previewView.getChildAt(i)
                    if (childView is MyTextView) {
                        childView.applySizeTextCustom(it)
                    }
                }
            }
            Unit
        }
        // Applying the choice is delegated to ApplyFontClickListener, which is given this
        // fragment.
        binding.btnApply.setOnClickListener(ApplyFontClickListener(this))
    }
}
