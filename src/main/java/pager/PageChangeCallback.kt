package pager

import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.features.theme.ThemeExploreFragment
import com.hk.draberex.startpage.startpage.BaseStartPageActivity
import com.hk.draberex.startpage.startpage.dotsindicator.SimpleDotsIndicator

/**
 * Page-change callback whose reaction is chosen by kind. Kind 4 moves a
 * [SimpleDotsIndicator] along with its pager: the selected dot and the scroll offset between pages. Kind 3
 * keeps a category screen's page ([ThemeExploreFragment]) so that coming back to it restores that page.
 */
class PageChangeCallback(val target: Any, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (kind == 4) {
            val indicator = target as SimpleDotsIndicator
            indicator.selectedPosition = position
            indicator.positionOffset = positionOffset
            indicator.invalidate()
        }
    }

    override fun onPageSelected(position: Int) {
        // Kind 5: the start pages show the selected page's buttons, ads and texts.
        if (kind == 5) (target as BaseStartPageActivity).updatePage(position)
        if (kind == 3) {
            val viewModel = (target as ThemeExploreFragment).viewModel
            viewModel.currentIndex = position
            viewModel.lastIndex = position
        }
    }
}
