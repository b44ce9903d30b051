/*
 * Shows one preview page of a theme: its wallpaper, its accent color on cards and icons, and two
 * sample message bubbles with the theme's text color, bubble backgrounds and padding. A
 * ThemeDetail and a position arrive in the arguments and are written back in onSaveInstanceState,
 * so a recreated fragment reads them from saved state first. Pages share the activity-scoped
 * StartChooseThemeViewModel. Each page watches selectedIndex and gives its selection border the
 * primary color only when that index equals its own position.
 */
package com.android.messenger.color.features.start_app.start_theme

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemThemeBinding
import app.res4.ColorResources
import app.res4.LayoutRes
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.displayToImage
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.features.started.started_theme.StartChooseThemeViewModel

@AndroidEntryPoint
class ItemThemeFragment : Hilt_ItemThemeFragment<ItemThemeBinding>() {
    override fun getLayoutRes(): Int = LayoutRes.fragment_collection_theme
    override val screen: String
        get() = "item_theme_screen"
    private var themeDetail: ThemeDetail? = null
    private var position: Int = 0
    private val viewModel: StartChooseThemeViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemThemeBinding {
        // Assigns the binding property that the rest of the fragment reads, then returns that same
        // instance.
        binding = ItemThemeBinding.inflate(inflater, container)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments. If neither holds a ThemeDetail, it stays null and every
        // theme-driven step in onViewCreated is skipped.
        themeDetail =
            savedInstanceState?.let { BundleCompat.getParcelable(it, "theme_detail", ThemeDetail::class.java) }
                ?: arguments?.let { BundleCompat.getParcelable(it, "theme_detail", ThemeDetail::class.java) }
        // Reads from saved state when it exists, otherwise from arguments. A missing key, or both
        // bundles being null, gives 0.
        position = (savedInstanceState ?: arguments)?.getInt("position") ?: 0
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are written again so that onCreate can restore them when the fragment is
        // recreated.
        outState.putParcelable("theme_detail", themeDetail)
        outState.putInt("position", position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Load image nền
        themeDetail?.apply {
            wallpaper?.apply {
                this.displayToImage(binding.imageBackgroundHolder)
            }
        }
        themeDetail?.apply {
            theme?.apply {
                // If the theme's color is null, or its conversion yields null, the accent views
                // keep their layout defaults.
                val colorInt = color?.toColor()?.toInt()
                colorInt?.let {
                    binding.apply {
                        val color = colorInt
                        strokeCard.strokeColor = color
                        viewBackground.background.applyColorFilter(color)
                        themeCard.strokeColor = color
                        // The card fill uses the same accent as the stroke at 0.3 alpha, a
                        // translucent tint of it.
                        themeCard.setCardBackgroundColor(color.toAlpha(0.3f))
                        ivReadMessage.applyColorFilter(color)
                    }
                }
            }
        }

        binding.textMe.apply {
            themeDetail?.theme?.textContentColor?.toColor()?.toInt()?.let {
                setTextColor(ColorStateList.valueOf(it))
            }

            themeDetail?.bubble?.getBubbleMeResource(context)?.let {
                background = it
            }

            // Each dp entry is converted to pixels. With fewer than four entries no padding is
            // set, and entries past the fourth are ignored.
            themeDetail?.bubble?.paddingMe?.map { dp ->
                context.dpToPx(dp)
            }?.let { paddingList ->
                if (paddingList.size > 3) {
                    // Applied as left, top, right and bottom at half size. For example, converted
                    // values 24, 12, 24, 13 give 12, 6, 12, 6, because integer division drops the
                    // remainder.
                    setPadding(
                        paddingList[0] / 2,
                        paddingList[1] / 2,
                        paddingList[2] / 2,
                        paddingList[3] / 2
                    )
                    // Turns off extra font padding so the bubble's inner spacing comes only from
                    // the padding just set.
                    includeFontPadding = false
                }
            }

        }

        binding.textYou.apply {
            themeDetail?.theme?.textContentColor?.toColor()?.toInt()?.let {
                setTextColor(ColorStateList.valueOf(it))
            }

            themeDetail?.bubble?.getBubbleYouResource(context)?.let {
                background = it
            }

            // Uses the same four-entry check and halving as the own-side bubble, but reads
            // paddingYou and the other bubble resource.
            themeDetail?.bubble?.paddingYou?.map { dp ->
                context.dpToPx(dp)
            }?.let { paddingList ->
                if (paddingList.size > 3) {
                    setPadding(
                        paddingList[0] / 2,
                        paddingList[1] / 2,
                        paddingList[2] / 2,
                        paddingList[3] / 2
                    )
                    includeFontPadding = false
                }
            }

        }

        // Tied to viewLifecycleOwner rather than the fragment, so collection follows this view's
        // lifecycle.
        viewModel.selectedIndex.collectWhenActive(
            viewLifecycleOwner
        ) {
            Log.d("jdoe", it.toString() + ": ")
            // Only the page whose position equals the emitted index gets the primary stroke. Any
            // other value repaints it with invertBackground20, so a page loses its highlight when
            // the selection moves away.
            if (this@ItemThemeFragment.position == it) {
                Log.d("jdoe", this@ItemThemeFragment.position.toString() + ": ")
                val color = resources.getColor(
                    ColorResources.colorPrimary,
                    null
                )
                binding.selectionCard.strokeColor = color
            } else {
                val color = resources.getColor(ColorResources.invertBackground20, null)
                binding.selectionCard.strokeColor = color
            }
        }
    }
}
