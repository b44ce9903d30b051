package app.theme3

import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageCallback

class ChooseThemePageListener(val activity: StartedChooseThemeActivity) : PageCallback() {

    private var isNormalScroll = true

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE && isNormalScroll) {
            val size = (activity.viewModel.themeList.value as List<*>).size
            val currentItem = (activity.binding.viewPager2 as ViewPager2).currentItem
            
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
                (activity.binding.viewPager2 as ViewPager2).setCurrentItem(nextIndex, false)
                activity.viewModel.selectedIndex.value = nextIndex
            }
            // Only the first idle after a page change can jump; onPageSelected re-arms the flag.
            isNormalScroll = false
        }
    }

    override fun onPageSelected(position: Int) {
        isNormalScroll = true
        activity.viewModel.selectedIndex.value = position
    }
}
