package app.theme3

import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity
import pager.PageCallback

class ChooseThemePageListener(val activity: StartedChooseThemeActivity) : PageCallback() {

    private var isNormalScroll = true

    override fun onScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE && isNormalScroll) {
            val size = (activity.viewModel.themeList.items.value as List<*>).size
            val currentItem = (activity.binding.footerView as ViewPager2).currentItem
            
            // Logic: Nếu vuốt tới rìa, tự động nhảy vòng lại (Infinite Scroll)
            val nextIndex = when (currentItem) {
                // Wrap-around for a list padded at both ends. With size 5, index 4 jumps to 1 and
                // index 0 jumps to 3.
                size - 1 -> 1
                0 -> size - 2
                else -> -1
            }

            // This skips -1 (not at an edge) and also 0, which is what size 2 yields for the first
            // item.
            if (nextIndex > 0) {
                (activity.binding.footerView as ViewPager2).setCurrentItem(nextIndex, false)
                activity.viewModel.selectedIndex.update(nextIndex)
            }
            // Only the first idle after a page change can jump; onPageChanged re-arms the flag.
            isNormalScroll = false
        }
    }

    override fun onPageChanged(position: Int) {
        isNormalScroll = true
        activity.viewModel.selectedIndex.update(position)
    }
}
