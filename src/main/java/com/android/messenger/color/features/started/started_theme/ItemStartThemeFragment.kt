/*
 * Shows one page of a theme preview. onCreate loads a ThemeDetail and the page position from saved
 * state or fragment arguments, and onViewCreated paints the wallpaper, colors and message bubbles
 * onto the bound views. The view model is shared with the parent fragment, and this page's
 * selection border is restyled each time the selected index changes. onSaveInstanceState writes
 * both values under the same keys that onCreate reads, so the page survives recreation.
 */
package com.android.messenger.color.features.started.started_theme

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.ItemThemeBinding
import app.res4.ColorResources
import app.res4.LayoutRes
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.bumptech.glide.d_2

class ItemStartThemeFragment : BaseViewBindingFragment<ItemThemeBinding>() {

    override val layoutRes: Int
        get() = LayoutRes.fragment_collection_theme

    private var themeDetail: ThemeDetail? = null
    /**
     * This page's index among its siblings, compared with the shared selected index to decide the
     * selection border.
     */
    private var position: Int = 0

    // The view model is shared with the parent fragment that hosts the theme pages
    private val viewModel by viewModels<StartChooseThemeViewModel>(ownerProducer = { requireParentFragment() })

    override val screen: String
        get() = "item_theme_screen"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = ItemThemeBinding.inflate(inflater, container)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is tried before the arguments, both under the key theme_detail, so a
        // recreated page keeps the theme it was last showing.
        themeDetail = savedInstanceState?.let { d_2.j(it, "theme_detail", ThemeDetail::class.java) as ThemeDetail? }
            ?: arguments?.let { d_2.j(it, "theme_detail", ThemeDetail::class.java) as ThemeDetail? }
        // When a saved bundle exists, getInt returns 0 for a missing key and the arguments are not
        // consulted; the arguments are read only when there is no saved state.
        position = savedInstanceState?.getInt("position") ?: arguments?.getInt("position")
                ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("theme_detail", themeDetail)
        outState.putInt("position", position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        themeDetail?.wallpaper?.displayToImage(binding.imageBackgroundHolder)

        // The border, tint and read-marker styling is skipped entirely when the theme has no color
        // that converts.
        val primaryColor = themeDetail?.theme?.color?.toColor()
        if (primaryColor != null) {
            binding.cardBorder.setStrokeColor(primaryColor)
            binding.viewColor.background.applyColorFilter(primaryColor)
            binding.cardTint.setStrokeColor(primaryColor)
            // The tint card gets a translucent copy of the primary color, with alpha factor 0.3,
            // behind a solid stroke.
            binding.cardTint.setCardBackgroundColor(primaryColor.toAlpha(0.3f))
            binding.ivReadMessage.applyColorFilter(primaryColor)
        }


        val textContentColor = themeDetail?.theme?.textContentColor?.toColor()

        binding.tvMessageMe.apply {
            if (textContentColor != null) setTextColor(ColorStateList.valueOf(textContentColor))
            themeDetail?.bubble?.getBubbleMeResource(context)?.let(::setBackground)
            // The four entries are left, top, right and bottom, converted from dp and then halved.
            // For example, values that convert to 20, 10, 20 and 10 px give padding of 10, 5, 10
            // and 5. Lists with fewer than four entries leave the padding unchanged.
            themeDetail?.bubble?.paddingMe?.map { context.dpToPx(it) }?.let { padding ->
                if (padding.size > 3) {
                    setPadding(
                        padding[0] / 2,
                        padding[1] / 2,
                        padding[2] / 2,
                        padding[3] / 2
                    )
                    includeFontPadding = false
                }

            }
        }

        binding.tvMessageYou.apply {
            if (textContentColor != null) setTextColor(ColorStateList.valueOf(textContentColor))
            themeDetail?.bubble?.getBubbleYouResource(context)?.let(::setBackground)
            // Same rule for the incoming bubble: at least four entries are needed, and any past
            // the fourth are ignored.
            themeDetail?.bubble?.paddingYou?.map { context.dpToPx(it) }?.let { padding ->
                if (padding.size > 3) {
                    setPadding(
                        padding[0] / 2,
                        padding[1] / 2,
                        padding[2] / 2,
                        padding[3] / 2
                    )
                    includeFontPadding = false
                }
            }
        }


        // Every page collects the same index, so exactly the page whose position matches gets the
        // primary stroke. The rest get the invertBackground20 color.
        viewModel.selectedIndex.collectWhenActive(viewLifecycleOwner) { selectedIndex ->
            if (position == selectedIndex) {
                binding.cardSelection.setStrokeColor(resources.getColor(ColorResources.colorPrimary, null))
            } else {
                binding.cardSelection.setStrokeColor(resources.getColor(ColorResources.invertBackground20, null))
            }
        }
    }
}
