/*
 * Configures the tabs and toolbar menu for ThemeExploreFragment. Each tab gets a custom view that
 * shows the name of the CategoryEntity at its position in the fragment's adapter. When the theme
 * model has a primary color, that view is tinted with it. The menu handler navigates to the
 * my-themes screen.
 */
package app.theme2

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.ui.extensions.applySelectedStateColorFilter
import com.android.messenger.color.features.theme.ThemeExploreFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.binding.FragmentThemeExploreBinding

class ThemeExploreTabListener(
  val fragment: ThemeExploreFragment
) : TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val exploreFragment = fragment
    val context = exploreFragment.context
    val adapter = exploreFragment.adapter
    // Without a context or an adapter, the tab receives a null custom view.
    val view: View? = if (context == null || adapter == null) null
    else {
      val layoutInflater = LayoutInflater.from(context)
      val tabView = layoutInflater.inflate(LayoutRes.tab_layout, null)
      val titleTxt = tabView.findViewById<TextView>(ResourceIds.titles)!!
      titleTxt.text = (adapter.items[position] as CategoryEntity).name
      tabView
    }

    exploreFragment.themeAppModel?.primaryColor?.value?.let { color ->
      view?.applySelectedStateColorFilter(
        exploreFragment.resources.getColor(ColorResources.backgroundTertiary, null), color
      )
    }

    tab.customView = view

    val binding = exploreFragment.binding as FragmentThemeExploreBinding
    // The selected-tab indicator is cleared again each time a tab is configured.
    binding.tabLayout.setSelectedTabIndicator(null)
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    var handled = true
    val exploreFragment = fragment
    // Only open_my_themes is handled; other items return false, so the toolbar can pass them on.
    if (item.itemId == ResourceIds.open_my_themes) {
      exploreFragment.pushActionEvent("select", "btn_my_theme")
      exploreFragment.run {
        NavHostFragment.findNavController(exploreFragment).safeNavigateIdWithAds(
        ResourceIds.action_oldThemeExploreFragment_to_myThemeFragment
      ) }
    } else {
      handled = false
    }
    return handled
  }
}
