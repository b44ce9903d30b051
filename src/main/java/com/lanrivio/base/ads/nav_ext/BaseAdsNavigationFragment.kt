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
import androidx.navigation.fragment.NavHostFragment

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

    /** Leaves this screen the way back does (see [backWithAds]). */
    open fun close() {
        backWithAds(false)
    }

    /**
     * Runs [action] after this screen's interstitial: shown when [withInter] is true or the
     * screen's remote flag allows it, skipped when none is ready. Not debounced.
     */
    fun showInter(withInter: Boolean, action: Runnable) {
        ViewUtils.showInterAndRun(
            AdManager.getInstance().interLoadManager, activity, screen, showInterConfigKey, withInter
        ) { action.run() }
    }

    /** Returns true when the screen handled back itself, so nothing is popped. */
    open fun backPressedHandle(): Boolean = false

    /** What back does instead of popping this screen; null pops it. */
    open var backAction: (() -> Unit)? = null

    /**
     * Pops this screen off the navigation back stack; outside a NavHost it pops the fragment
     * manager's back stack. False when there was nothing to pop.
     */
    fun popBackStack(): Boolean {
        return try {
            NavHostFragment.findNavController(this).popBackStack()
        } catch (e: IllegalStateException) {
            if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
                true
            } else {
                false
            }
        }
    }

    companion object {
        private const val TAG = "BaseAdsNavigationFrag"
    }

}
