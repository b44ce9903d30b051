/*
 * Builds the my-themes screen: a toolbar, a tab strip bound to paged theme lists, and an optional
 * ad banner. createBinding resolves every required child view before any other method touches
 * binding. onViewCreated picks the banner from the billing state and remote config, wires the
 * pager, tabs and back navigation, and opens a page stored in shared preferences once. It also
 * watches the back-stack entry's "show_rate" flag to show the rating sheet, and onPause clears
 * that same flag through the saved state handle.
 */
package com.android.messenger.color.features.my_theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContextHolder
import app.billing.AppBillingClient
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.features.setting.rate.RatingBottomSheet
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hk.draberex.ads.billing.purchasedListFlow
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.ads.provider.base.showAds
import app.binding.FragmentMyThemeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.conversation.listeners.ClickHandler
import app.conversation.listeners.SwitchingCallback
import androidx.navigation.fragment.findNavController
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.theme.ui.ThemeTabListener

class MyThemesFragment : BaseViewBindingFragment<FragmentMyThemeBinding>() {
    override fun getLayoutRes(): Int =
        LayoutRes.fragment_my_theme
    /**
     * Screen key matched against the remote config lists in onViewCreated, so changing it changes
     * which banner settings apply here.
     */
    override val screen: String get() = "my_theme_screen"

    /**
     * Inflates without attaching and looks up the required views in a fixed order: ads container,
     * divider, tab layout, toolbar, view pager; the first missing one ends the chain, leaving id
     * set to it for the error below.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyThemeBinding {
        val view = inflater.inflate(LayoutRes.fragment_my_theme, container, false)
        var id = ResourceIds.ads_content_container
        val adsContentContainer = ViewBindings.findChildViewById(view, id) as FrameLayout?
        if (adsContentContainer != null) {
            id = ResourceIds.divider
            val divider = ViewBindings.findChildViewById<View>(view, id)
            if (divider != null) {
                id = ResourceIds.tabLayout
                val tabLayout = ViewBindings.findChildViewById(view, id) as TabLayout?
                if (tabLayout != null) {
                    id = ResourceIds.toolbar
                    val toolbar = ViewBindings.findChildViewById(view, id) as MyToolbar?
                    if (toolbar != null) {
                        id = ResourceIds.viewPager
                        val viewPager = ViewBindings.findChildViewById(view, id) as ViewPager2?
                        if (viewPager != null) {
                            // The root must be a LinearLayout or this cast fails; _binding is
                            // assigned before binding is read for the return.
                            _binding = FragmentMyThemeBinding(
                                view as LinearLayout,
                                adsContentContainer,
                                divider,
                                tabLayout,
                                toolbar,
                                viewPager
                            )
                            return binding
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBack(): Boolean {
        goBack()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag on pause means the stored value no longer asks for the rating sheet
        // when this view becomes active again.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("show_rate", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ads apply only while the user owns no product.
        val isAds = AppBillingClient.getInstance().hasOwnedProduct().not()
        // Plain substring test on the config text: a value such as "home_screen,my_theme_screen"
        // enables the banner here, while the empty default never matches.
        val hasAdsOnScreen = FirebaseConfigUtil.getStringConfigs(
            "enable_banner_on_screen",
            ""
        ).contains(screen)
        if (isAds && hasAdsOnScreen && activity != null) {
            // The same substring test picks the collapsible banner over the ordinary one.
            val hasCollapsibleBanner = FirebaseConfigUtil.getStringConfigs(
                "enable_collapse_banner_on_screen",
                ""
            ).contains(screen)
            binding.adsContentContainer.beVisible()
            if (hasCollapsibleBanner) {
                showAds(binding.adsContentContainer, BaseAdsType.BANNER_COLLAPSE)
            } else {
                showAds(binding.adsContentContainer, BaseAdsType.BANNER)
            }
            // Hide the banner once a purchase removes ads
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected in the view lifecycle scope, so it stops with the view; a later false
                // value makes the container visible again.
                AppBillingClient.getInstance().purchasedListFlow().collectLatest { isPurchased ->
                    binding.adsContentContainer.isVisible = !isPurchased
                }
            }
        } else {
            binding.adsContentContainer.beGone()
        }

        // With no activity the adapter is null.
        val myThemesPagerAdapter = activity?.let { MyThemePagerAdapter(it) }
        binding.viewPager.adapter = myThemesPagerAdapter
        // The mediator is attached only after the adapter is set, because attach needs the pager's
        // adapter to build the tabs.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            SwitchingCallback(this, 25)
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(ThemeTabListener())
        binding.toolbar.setNavigationBackClick(ClickHandler(this, 27))

        // Open the requested page once, then reset the stored page
        val sharedPreference =
            getSharedPrefs(AppContextHolder.getAppContext())
        // A missing key reads as 1, so that case opens page 1; for example, a stored 3 opens page
        // 3 without animation, then 0 is stored so later visits skip the jump.
        val currentPage = sharedPreference?.getInt("key_page_theme", 1) as Int
        if (currentPage != 0) {
            binding.viewPager.setCurrentItem(currentPage, false)
            getSharedPrefs(AppContextHolder.getAppContext()).set(
                "key_page_theme",
                0
            )
        }

        // Show the rating sheet when the saved state asks for it
        val navHostFragment =
            findNavController().currentBackStackEntry
        val savedStateHandle = navHostFragment?.savedStateHandle
        // Only a true value shows the sheet; false, which is also the default when the key is
        // absent, does nothing.
        savedStateHandle?.getStateFlow("show_rate", false)?.let { itsView ->
            itsView.collectWhenActive(viewLifecycleOwner) {
                if (it) {
                    val themeAppModel = themeAppModel
                    // The colour falls back to the colorPrimary resource when there is no theme
                    // model or primary colour value, and it reaches the sheet as the "color_theme"
                    // argument.
                    val color = themeAppModel?.primaryColor?.value
                        ?: resources.getColor(ColorResources.colorPrimary, null)
                    val argument = Bundle().apply {
                        putInt("color_theme", color)
                    }
                    RatingBottomSheet()
                        .apply {
                            this.arguments = argument
                            // Shown through childFragmentManager, so the sheet belongs to this
                            // fragment.
                            show(childFragmentManager, "RatingBottomSheetFragment")
                        }
                }
            }
        }
    }
}
