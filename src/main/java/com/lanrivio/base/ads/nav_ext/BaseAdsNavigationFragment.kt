package com.lanrivio.base.ads.nav_ext

import ads.AdManager
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import com.hk.draberex.ads.provider.base.BaseAdsFragment
import enums.ViewUtils
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Each action runs as the final lambda of an interstitial helper, so the ad step comes before
 * navigation.
 */
abstract class BaseAdsNavigationFragment : BaseAdsFragment() {

    //region ----------------------Navigation Fragment Ads May Show-----------------------
    fun NavController.popBackStackWithAds(withInter: Boolean = false) {
        // Unlike the navigate and back methods, pops are not wrapped in canClick.
        showInter(withInter) { popBackStack() }
    }

    fun NavController.popBackStackWithAds(id: Int, inclusive: Boolean, withInter: Boolean = false) {
        showInter(withInter) { popBackStack(id, inclusive) }
    }

    // navOptions is accepted for call compatibility but not forwarded
    fun NavController.safeNavigateIdWithAds(
        actionId: Int,
        args: Bundle? = null,
        extras: NavOptions? = null,
        navOptions: Navigator.Extras? = null,
        withInter: Boolean = false
    ) {
        canClick {
            ViewUtils.showInterAndRun(
                AdManager.getInstance().interLoadManager,
                activity,
                screen,
                showInterConfigKey,
                withInter
            ) { navigate(actionId, args, extras) }
        }
    }

    fun NavController.safeNavigateWithAds(directions: NavDirections, withInter: Boolean = false) {
        canClick {
            ViewUtils.showInterAndRun(
                AdManager.getInstance().interLoadManager, activity, screen, showInterConfigKey, withInter
            ) { navigate(directions) }
        }
    }
    //endregion

    override fun backWithAds(withInter: Boolean) {
        canClick {
            ViewUtils.showInterAndRun(
                AdManager.getInstance().interLoadManager,
                activity,
                screen,
                showInterConfigKey,
                withInter
            ) {
                Log.d(TAG, "onBackAction")
                // A true result from backPressedHandle stops here, and neither backAction nor
                // popBackStack runs.
                if (!backPressedHandle()) {
                    Log.d(TAG, "onBackActionExecute")
                    // popBackStack runs only when backAction is null or its call returns null.
                    backAction?.invoke() ?: popBackStack()
                } else {
                    Log.d(TAG, "backPressedHandle")
                }
            }
        }
    }

    companion object {
        private const val TAG = "BaseAdsNavigationFrag"
    }

}
