/*
 * Gives a GridLayoutManager the span size of each position for three screens, with owner cast
 * according to kind. Kind 0 is a NewThemeExploreFragment, kind 1 is a StickerDetailAdapter, and
 * any other kind is a ThemeExploreListFragment.
 */
package app.ui.lists

import ads2.AdsItem
import androidx.recyclerview.widget.GridLayoutManager
import app.res4.IntegerRes
import com.android.messenger.color.features.explore.NewThemeExploreFragment
import com.android.messenger.color.features.theme.ThemeExploreListFragment
import sticker.StickerDetailAdapter

class SpanSizeProvider(
    val owner: Any,
    val kind: Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        when (kind) {
            0 -> {
                owner as NewThemeExploreFragment
                val adapter = owner.newThemeExploreAdapter2
                val viewType = adapter.getItemViewType(position)

                // View type 8 spans 2, types 10 and 12 span 3, and every other type spans 6.
                return if (viewType == 8) {
                    2
                } else if (viewType == 10) {
                    3
                } else if (viewType == 12) {
                    3
                } else {
                    6
                }
            }

            1 -> {
                owner as StickerDetailAdapter
                // Position 0 and any AdsItem span 4; every other sticker spans 1.
                return if (position == 0 || owner.getItemAt(position) is AdsItem) {
                    4
                } else {
                    1
                }
            }

            else -> {
                owner as ThemeExploreListFragment
                val adapter = owner.adapter
                // View type 0 takes its span from the spanCountItemTheme integer resource, so it
                // can vary by resource configuration; other types span 6.
                return if (adapter.getItemViewType(position) == 0) {
                    owner.resources.getInteger(IntegerRes.spanCountItemTheme)
                } else {
                    6
                }
            }
        }
    }
}
