/*
 * Feeds a ViewPager2 with one fragment per entry in items. The type fixed at construction decides
 * which fragment each entry becomes: preview URL strings, CategoryEntity items or ThemeDetail
 * items. Callers fill items themselves, and each entry is cast when its page is created. An entry
 * of the wrong kind for the type throws ClassCastException at that point.
 */
package app.photo.args

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter as PagerFragmentAdapter
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.features.custom_theme.preview_theme.PreviewThemeFragment
import com.android.messenger.color.features.start_app.start_theme.ItemThemeFragment
import com.android.messenger.color.features.theme.ThemeExploreListFragment

class ThemePagerAdapter: PagerFragmentAdapter {

    /**
     * 0 is preview, 1 is explore, and any other value gives theme pages. The activity constructor
     * always picks 2.
     */
    val type: Int
    val items = ArrayList<Any>()

    constructor(fragmentActivity: AppCompatActivity): super(fragmentActivity) {
        this.type = 2
    }

    constructor(fm: FragmentManager, lifecycle: Lifecycle, type: Int): super(fm, lifecycle) {
        this.type = type
    }

    /**
     * Every type counts the same list, so the page count is simply the number of entries.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (type) {
            0 -> { //PREVIEW
                PreviewThemeFragment().apply {
                    arguments = Bundle().apply { putString("url_preview", items[position] as String) }
                }
            }
            1 -> { //EXPLORE
                ThemeExploreListFragment().apply {
                    arguments = Bundle().apply { putLong("category_id", (items[position] as CategoryEntity).categoryId) }
                }
            }
            else -> {
                val themeDetail = items[position] as ThemeDetail
                val bundle = Bundle()
                bundle.putParcelable("theme_detail", themeDetail)
                // Each theme page also receives its own pager index alongside the detail.
                bundle.putInt("position", position)
                ItemThemeFragment().apply { arguments = bundle }
            }
        }
    }
}
