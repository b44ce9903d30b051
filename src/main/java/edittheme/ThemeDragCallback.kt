package edittheme

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeFragment

/**
 * The theme editor's preview cards on a phone: dragged one card at a time, and the card that comes
 * to rest picks the editor's tab (0 the chat card and its items, 1 the home card and its items).
 * A tablet shows both cards and all items, so nothing is attached there.
 */
class ThemeDragCallback(private val fragment: EditThemeFragment, private val isTablet: Boolean) : PagerSnapHelper() {

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (isTablet) return
        super.attachToRecyclerView(recyclerView)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val card = findSnapView(recyclerView.layoutManager ?: return) ?: return
                val position = recyclerView.getChildAdapterPosition(card)
                if (position != RecyclerView.NO_POSITION) fragment.viewModel.tabIndex.value = position
            }
        })
    }
}
