/*
 * Shows theme categories as tabs over a swipeable pager, and swaps the pager for a network-error
 * panel while offline. The category to open is read from the fragment arguments in onCreate, so it
 * is ready when onViewCreated picks the first page. onViewCreated connects the adapter, tab
 * mediator and listeners, then collects the view model's theme list and online flag while the view
 * is active. Each new list replaces the adapter's items and then chooses a page, where the view
 * model's lastIndex wins over the argument. createBinding inflates the layout and builds the
 * binding by hand, failing on any missing child view.
 */
package com.android.messenger.color.features.theme

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import androidx.core.os.BundleCompat
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pager.PageChangeCallback
import app.binding.FragmentThemeExploreBinding
import app.binding.NetworkErrorBinding
import app.photo.args.ThemePagerAdapter
import app.res4.LayoutRes
import app.res4.MenuRes
import app.res4.ResourceIds
import app.theme2.ThemeExploreClickListener
import app.theme2.ThemeExploreTabListener
import androidx.viewbinding.ViewBinding

@SuppressLint("NotifyDataSetChanged")
class ThemeExploreFragment :
    Hilt_ThemeExploreFragment<FragmentThemeExploreBinding>() {

    /**
     * Null when there are no arguments or no "categoryEntity" entry; when null, a fresh list
     * always opens on page 0.
     */
    private var selectedCategory: CategoryEntity? = null

    val viewModel: ThemeExploreViewModel by viewModels()
    var adapter: ThemePagerAdapter? = null
    override val screen: String
        get() = "explore_screen"

    override fun getLayoutRes(): Int =
        LayoutRes.fragment_theme_explore

    override val showInterConfigKey: String
        get() = "inter_select_theme_explore"

    override fun onBack(): Boolean {
        // Clearing lastIndex to -1 makes the next list emission choose the page from
        // selectedCategory instead of a saved position.
        viewModel.lastIndex = -1
        return super.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedCategory =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let {
                    // Reads the category argument on API 33 and above
                    BundleCompat.getParcelable(it, "categoryEntity", CategoryEntity::class.java)
                }
            } else {
                // The untyped deprecated getter takes its result type from selectedCategory's
                // declared type.
                @Suppress("DEPRECATION")
                arguments?.getParcelable("categoryEntity")
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickListener(ThemeExploreClickListener(this@ThemeExploreFragment, 0))

        adapter =
            ThemePagerAdapter(
                childFragmentManager,
                lifecycle,
                1,
            )
        binding.themePage.adapter = adapter
        // The pager must already have its adapter, because TabLayoutMediator.attach fails on a
        // ViewPager2 without one.
        TabLayoutMediator(
            binding.tabLayout,
            binding.themePage,
            ThemeExploreTabListener(this@ThemeExploreFragment),
        ).attach()
        binding.networkError.button.setOnClickListener(ThemeExploreClickListener(this@ThemeExploreFragment, 1))

        // Items are cleared and refilled in the existing list, then the whole pager is refreshed;
        // if adapter is null the refill is skipped but a page is still chosen.
        viewModel.themes.collectWhenActive(viewLifecycleOwner) { newList ->
            adapter?.let {
                it.items.clear()
                it.items.addAll(newList)
                it.notifyDataSetChanged()
            }

            // A lastIndex other than -1 takes priority, so returning to this screen reopens the
            // saved page, e.g. lastIndex 2 shows page 2 whatever the argument says.
            if (viewModel.lastIndex != -1) {
                binding.themePage.setCurrentItem(viewModel.lastIndex, false)
                binding.themePage.setCurrentItem(viewModel.lastIndex, false)
            } else {
                if (viewModel.currentIndex != -1) {
                    if (selectedCategory == null) {
                        binding.themePage.setCurrentItem(0, false)
                    } else {
                        binding.themePage.setCurrentItem(viewModel.currentIndex, false)
                    }
                }

                // This branch sets the page last, so it decides where the list opens: a category
                // whose categoryId matches the third item gives index 2.
                if (selectedCategory != null) {
                    val index = newList.indexOfFirst { item ->
                        item.categoryId == selectedCategory?.categoryId
                    }
                    binding.themePage.setCurrentItem(index, false)
                } else {
                    binding.themePage.setCurrentItem(0, false)
                }
            }
        }

        binding.themePage.registerOnPageChangeCallback(
            PageChangeCallback(this@ThemeExploreFragment, 3)
        )
        binding.toolbar.inflateMenu(MenuRes.menu_explore)
        binding.toolbar.setOnMenuItemClickListener(ThemeExploreTabListener(this@ThemeExploreFragment))
        // Each true emission starts a network sync and shows the pager and tabs; false hides both
        // and shows only the error panel.
        viewModel.online.collectWhenActive(viewLifecycleOwner) { isOnline ->
            if (isOnline) {
                viewModel.syncThemeDataNetwork(context)
                binding.networkError.root.beGone()
                binding.themePage.beVisible()
                binding.tabLayout.beVisible()
            } else {
                binding.networkError.root.beVisible()
                binding.themePage.beGone()
                binding.tabLayout.beGone()
            }
        }
        // The retry button is tinted only when the app model, its primary color and that color's
        // value are all present.
        themeAppModel?.primaryColor?.value?.let { color ->
            binding.networkError.button.background.applyColorFilter(color)
        }
    }

    /**
     * Checks the children in a fixed order and stores the built binding in binding as well as
     * returning it.
     */
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutRes.fragment_theme_explore, viewGroup, false)

        // Each required child view is looked up by id; a missing one ends in the exception below
        var id = ResourceIds.layout_no_network
        val networkError = ViewBindings.findChildViewById<View>(view, id)?.let { NetworkErrorBinding.bind(it) }
        if (networkError != null) {
            id = ResourceIds.tab_layout
            val tabLayout = ViewBindings.findChildViewById(view, id) as TabLayout?
            if (tabLayout != null) {
                id = ResourceIds.theme_page
                val themePage = ViewBindings.findChildViewById(view, id) as ViewPager2?
                if (themePage != null) {
                    id = ResourceIds.toolbar_explore
                    val toolbar = ViewBindings.findChildViewById(view, id) as MyToolbar?
                    if (toolbar != null) {
                        return FragmentThemeExploreBinding(
                            view as ConstraintLayout,
                            networkError,
                            tabLayout,
                            themePage,
                            toolbar
                        ).also {
                            binding = it
                        }
                    }
                }
            }
        }
        // id still holds the first id that was not found, so the message names exactly the missing
        // view.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
