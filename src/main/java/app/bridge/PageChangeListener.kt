package app.bridge

import androidx.viewpager2.widget.ViewPager2
import app.res.R
import com.android.messenger.color.features.sticker.StickerFragment

/**
 * Page listener of the sticker screen's pager. The toolbar's edit action switches the edit mode of
 * the "My stickers" list (tab 1), so it is shown only while that tab is selected.
 */
class PageChangeListener(val fragment: StickerFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.binding.toolbar.menu.findItem(R.id.action_edit)?.isVisible = position == 1
    }
}
