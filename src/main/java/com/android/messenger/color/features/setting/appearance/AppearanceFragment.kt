/*
 * Drives the appearance settings screen, where the user picks a Dark, Light or Auto theme, and
 * decides which ad, if any, the screen shows. Each tap on an option sends that option's label to
 * the view model through applyTheme. The observer of the view model's state then checks the
 * matching radio button and highlights its row. When no product is owned, remote config strings
 * choose between a collapsible banner, a plain banner and a large native ad. The native ad flag is
 * read in createBinding, which has to run before onViewCreated uses it.
 */
package com.android.messenger.color.features.setting.appearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.AppBillingClient
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.features.extensions.backWithAdsOrPop
import com.hk.draberex.ads.billing.purchasedListFlow
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.ads.provider.base.showAds
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.binding.AppearanceBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import res.R

@AndroidEntryPoint
class AppearanceFragment :
    Hilt_AppearanceFragment<AppearanceBinding>() {

    private val viewModel: AppearanceViewModel by viewModels()
    /**
     * Stays false until createBinding reads the remote flag, and is read only in the no-banner
     * branch of onViewCreated.
     */
    private var nativeAdsEnabled = false

    override fun getLayoutRes(): Int
        = R.layout.fragment_appearance

    override val screen: String
        get() = "appearance_screen"

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): AppearanceBinding {
        binding = AppearanceBinding.inflate(inflater,group,false)
        nativeAdsEnabled = FirebaseConfigUtil.getBooleanConfigs("enable_native_appearance_setting")
        return binding
    }

    override fun onBack(): Boolean {
        // The toolbar navigation click in onViewCreated uses this same helper, so both back paths
        // behave alike.
        backWithAdsOrPop()
        // Back is always reported as handled here, so backWithAdsOrPop owns the navigation.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a product is owned, this whole block is skipped, so neither ad container is shown
        // or hidden here and both keep their layout visibility.
        if (!AppBillingClient.getInstance().hasOwnedProduct()) {
            val screenName = "appearance_screen"
            val bannerOnScreen = FirebaseConfigUtil.getStringConfigs(
                "enable_banner_on_screen",
                ""
            )
            // Matching is by substring, so a config value such as "home_screen,appearance_screen"
            // turns the banner on for this screen.
            if (bannerOnScreen.isNotEmpty() && bannerOnScreen.contains(screenName) && activity != null) {
                //BANNER or BANNER_COLLAPSE
                val collapseBannerOnScreen = FirebaseConfigUtil.getStringConfigs(
                    "enable_collapse_banner_on_screen",
                    ""
                )
                binding.adsContentContainer.beVisible()
                // The collapsible banner needs the screen name in both config strings; with only
                // the first one, a plain banner is shown.
                if (collapseBannerOnScreen.isNotEmpty() && collapseBannerOnScreen.contains(
                        screenName
                    )
                ) {
                    //BANNER_COLLAPSE
                    showAds(
                        screen = this,
                        containerLayout = binding.adsContentContainer,
                        adsType = BaseAdsType.BANNER_COLLAPSE
                    )
                } else {
                    //BANNER
                    showAds(
                        screen = this,
                        containerLayout = binding.adsContentContainer,
                        adsType = BaseAdsType.BANNER
                    )
                }

                // The collector is bound to the view lifecycle, and it hides the banner container
                // as soon as the purchase flow emits true, including for a purchase made while
                // this screen is open.
                viewLifecycleOwner.lifecycleScope.launch {
                    AppBillingClient.getInstance().purchasedListFlow().collectLatest { hasPurchased ->
                        binding.adsContentContainer.isVisible = !hasPurchased
                    }
                }
            } else {
                binding.adsContentContainer.beGone()
                if (AppBillingClient.getInstance().hasOwnedProduct())
                    binding.adFrameBottom.beGone()
                else {
                    // The container is tagged with the screen name even when the native ad flag is
                    // off and nothing is loaded into it.
                    binding.adFrameBottom.tag = screenName
                    if (nativeAdsEnabled) showAds(
                        screen = this,
                        containerLayout = binding.adFrameBottom,
                        adsType = BaseAdsType.NATIVE_LARGE
                    )
                }
            }
        }
        // The loading view is visible only while the state is LOADING, whatever the data holds.
        viewModel.state.collectWhenActive(viewLifecycleOwner) { appearanceState ->
            binding.loadingView.isVisible = (appearanceState.state == State.LOADING)
            // Only the exact strings "Dark" and "Light" get their own branches; "Auto", null or
            // any other value falls through to the Auto selection.
            when (appearanceState.data) {
                "Dark" -> {
                    // Each branch sets all three radios and all three backgrounds, so exactly one
                    // option shows as active no matter what the previous state was.
                    binding.radioDark.isChecked = true
                    binding.radioLight.isChecked = false
                    binding.radioAuto.isChecked = false
                    binding.llDark.setBackgroundResource(R.drawable.bg_appearance_active)
                    binding.llLight.setBackgroundResource(R.drawable.bg_appearance_inactive)
                    binding.llAuto.setBackgroundResource(R.drawable.bg_appearance_inactive)
                }

                "Light" -> {
                    binding.radioDark.isChecked = false
                    binding.radioLight.isChecked = true
                    binding.radioAuto.isChecked = false
                    binding.llDark.setBackgroundResource(R.drawable.bg_appearance_inactive)
                    binding.llLight.setBackgroundResource(R.drawable.bg_appearance_active)
                    binding.llAuto.setBackgroundResource(R.drawable.bg_appearance_inactive)
                }

                else -> {
                    binding.radioDark.isChecked = false
                    binding.radioLight.isChecked = false
                    binding.radioAuto.isChecked = true
                    binding.llDark.setBackgroundResource(R.drawable.bg_appearance_inactive)
                    binding.llLight.setBackgroundResource(R.drawable.bg_appearance_inactive)
                    binding.llAuto.setBackgroundResource(R.drawable.bg_appearance_active)
                }
            }
        }

        binding.toolbar.setNavigationBackClick({ backWithAdsOrPop() })

        //Click listener for each appearance option
        binding.llDark.setOnClickListener {
            // A null context passes through this nullable cast as null; the label sent here is the
            // same string that the state observer matches above.
            viewModel.applyTheme(context as FragmentContextWrapper?, "Dark")
        }
        binding.llLight.setOnClickListener {
            viewModel.applyTheme(context as FragmentContextWrapper?, "Light")
        }
        binding.llAuto.setOnClickListener {
            viewModel.applyTheme(context as FragmentContextWrapper?, "Auto")
        }
    }
}
