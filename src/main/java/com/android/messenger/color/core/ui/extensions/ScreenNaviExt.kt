/*
 * Helpers that move between screens, either through a Navigation component controller or through
 * plain FragmentManager transactions, plus a few small utilities. Back handling runs from
 * actionBack through goBack to activePage. activePage finds the visible page inside the nav host's
 * children, or directly in the container. A BaseAppFragment page gets onBack first, then the nav
 * controller or the parent back stack is popped, and the activity finishes only when nothing
 * handled it. The page transactions cast the new fragment to BaseAppFragment and use its screen as
 * the default tag. The safe* wrappers swallow exceptions, logging the ones thrown by navigate.
 */
package com.android.messenger.color.core.ui.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.base.BaseAppFragment
import com.android.messenger.color.core.utility.AppLog

@Keep
inline fun FragmentActivity.safeFindNavController(navHostId: Int = R.id.navHost): NavController? {
    // Stays null when findNavController throws, for example when no view with that id exists or no
    // controller is attached to it.
    var navController: NavController? = null
    try {
        navController = navHostId.let { navId -> Navigation.findNavController(this, navId) }
    } catch (e: java.lang.Exception) {

    }
    return navController
}

@Keep
inline fun NavController.safeNavigate(directions: NavDirections) {
    try {
        // Only the action id and its arguments are passed with null NavOptions, so the transition
        // uses whatever the graph defines for that action.
        navigate(directions.actionId, directions.arguments, null)
    } catch (e: java.lang.Exception) {
        AppLog.e("navigate error ", e)
    }
}

@Keep
inline fun NavController.safeNavigateId(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        navigate(resId, args, navOptions, navigatorExtras)
    } catch (e: java.lang.Exception) {
        AppLog.e("navigate error ", e)
    }
}

@Keep
inline fun NavController.isOnBackStack(navHostId: Int = R.id.navHost): Boolean {
    return try {
        // The id is looked up as a destination on the back stack; getBackStackEntry throws when it
        // is absent, and the catch turns that into false.
        getBackStackEntry(navHostId)
        true
    } catch (e: Throwable) {
        false
    }
}

@Keep
fun FragmentActivity.actionBack() {
    // Back is offered to the active page first, and the activity closes only when the page did not
    // consume it, e.g. on the root page.
    if (!goBack()) {
        finish()
    }
}

@Keep
fun Fragment.actionBack() {
    if (!goBack()) {
        activity?.actionBack()
    }
}

@Keep
fun FragmentActivity.goBack(): Boolean {
    var res = false
    val f = this.activePage()
    // A null page or one that is not a BaseAppFragment leaves res false, so actionBack finishes
    // the activity.
    if (f is BaseAppFragment) {
        res = f.goBack()
    }
    return res
}

@Keep
fun FragmentActivity.replacePage(
    fragment: Fragment,
    containerId: Int = R.id.navHost,
    popBackTop: Boolean = true,
    tag: String? = null,
    allowAddToBackStack: Boolean = true
) {
    // Throws ClassCastException for a fragment that is not a BaseAppFragment; screen becomes the
    // back-stack name and the default tag.
    val screen = (fragment as BaseAppFragment).screen
    val fragmentTransaction = supportFragmentManager.beginTransaction()

    // Slide animations are set only when allowAddToBackStack is true, which is the default that
    // addPage keeps.
    if (allowAddToBackStack) fragmentTransaction.setCustomAnimations(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
    )

    fragmentTransaction.setReorderingAllowed(true)
    // With popBackTop true the replacement is not recorded, so Back will not return to the
    // previous page. With false it is pushed under the screen name, which popToTag can later find.
    if (popBackTop) {
        fragmentTransaction.disallowAddToBackStack()
    } else {
        fragmentTransaction.addToBackStack(screen)
    }
    fragmentTransaction
        .replace(containerId, fragment, tag ?: screen)
        .commitAllowingStateLoss()
}

@Keep
inline fun FragmentActivity.addPage(
    fragment: Fragment,
    containerId: Int = R.id.navHost,
    tag: String? = null
) {
    // Always passes popBackTop false, so the new page is pushed onto the back stack under its
    // screen name.
    replacePage(fragment, containerId, false, tag)
}

@Keep
fun FragmentActivity.activePage(navHostId: Int = R.id.navHost): Fragment? {
    // Without a NavController the container itself holds the page
    try {
        Navigation.findNavController(this, navHostId)
    } catch (e: Exception) {
        return supportFragmentManager.findFragmentById(navHostId)
    }
    // Under a NavHostFragment the visible page is the host's first child fragment; this gives null
    // when the host has no children.
    return supportFragmentManager.findFragmentById(navHostId)?.childFragmentManager?.fragments?.firstOrNull()
}

@Keep
inline fun Fragment.addPageFragment(
    fragment: Fragment,
    containerId: Int = R.id.navHost,
    tag: String? = null
) {
    // Uses the activity's manager, falling back to parentFragmentManager when activity is null.
    val fragmentTransaction =
        (this.activity?.supportFragmentManager ?: this.parentFragmentManager).beginTransaction()
    val screen = (fragment as BaseAppFragment).screen

    fragmentTransaction.setCustomAnimations(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
    )
    fragmentTransaction.setReorderingAllowed(true)
    // The entry is unnamed, so popToTag cannot reach pages added here, unlike those added by
    // addPage.
    fragmentTransaction.addToBackStack(null)
    fragmentTransaction.replace(containerId, fragment, tag ?: screen)
    fragmentTransaction.commitAllowingStateLoss()
}

@Keep
inline fun Fragment.replacePageFragment(
    fragment: Fragment,
    containerId: Int = R.id.navHost,
    allowAddToBackStack: Boolean,
    tag: String? = null,
    isEnterExitAnimation: Boolean = true
) {
    val fragmentTransaction =
        (this.activity?.supportFragmentManager ?: this.parentFragmentManager).beginTransaction()
    val screen = (fragment as BaseAppFragment).screen

    if (isEnterExitAnimation) {
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
    } else {
        // Fades on enter and exit; the zero pop animations mean nothing animates when this entry
        // is popped.
        fragmentTransaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            0,
            0,
        )
    }

    fragmentTransaction.setReorderingAllowed(true)
    if (allowAddToBackStack) {
        fragmentTransaction.addToBackStack(null)
    } else {
        fragmentTransaction.disallowAddToBackStack()
    }
    fragmentTransaction.replace(containerId, fragment, tag ?: screen)
    fragmentTransaction.commitAllowingStateLoss()
}

@Keep
inline fun FragmentTransaction.slideNextAnimation(): FragmentTransaction {
    return setCustomAnimations(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
    )
}

@Keep
inline fun FragmentTransaction.slidePrevAnimation(): FragmentTransaction {
    // Mirror of slideNextAnimation, so the new page comes in from the left.
    return setCustomAnimations(
        R.anim.enter_from_left,
        R.anim.exit_to_right,
        R.anim.enter_from_right,
        R.anim.exit_to_left
    )
}

@Keep
inline fun FragmentTransaction.fadeAnimation(): FragmentTransaction {
    return setCustomAnimations(
        R.anim.fade_in,
        R.anim.fade_out,
        0,
        0,
    )
}

@Keep
inline fun FragmentTransaction.noAnimation(): FragmentTransaction {
    // Zero for all four resources clears any animation set earlier on the same transaction.
    return setCustomAnimations(
        0,
        0,
        0,
        0,
    )
}

@Keep
inline fun Fragment.startActivityAndFinish(intent: Intent) {
    startActivity(intent)
    // Finishes the host only while the fragment is still added, so a detached fragment just starts
    // the intent.
    if (isAdded) activity?.finish()
}

@Keep
inline fun Fragment.activePage(navHostId: Int = R.id.navHost): Fragment? {
    try {
        NavHostFragment.findNavController(this)
    } catch (e: Exception) {
        return this.parentFragmentManager.findFragmentById(navHostId)
    }
    // Same lookup as the activity version, but done through this fragment's parentFragmentManager.
    return this.parentFragmentManager.findFragmentById(navHostId)?.childFragmentManager?.fragments?.firstOrNull()
}

@Keep
fun Fragment.goBack(): Boolean {
    return if (this is BaseAppFragment) {
        // onBack returning true means the page consumed Back itself, so nothing is popped.
        if (this.onBack()) {
            true
        } else {
            popBackStack()
        }
    } else {
        popBackStack()
    }
}

@Keep
fun Fragment.actionbar(): ActionBar? {
    return (activity as? AppCompatActivity)?.supportActionBar
}

@Keep
fun Fragment.popBackStack(): Boolean {
    return try {
        // Returns false when the controller had nothing to pop; the catch covers fragments outside
        // a nav host.
        NavHostFragment.findNavController(this).popBackStack()
    } catch (e: Exception) {
        // The pop is asynchronous, so true means a pop was queued, not that it has already
        // happened.
        if (this.parentFragmentManager.backStackEntryCount > 0) {
            this.parentFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }
}

@Keep
fun Fragment.popToTag(fragmentTagName: String): Boolean {
    val fm = (this.activity?.supportFragmentManager ?: this.parentFragmentManager)
    val count = fm.backStackEntryCount

    if (count > 0) {

        // Searches from the top entry down. For stack A, B, C and tag B, the inclusive pop removes
        // C and B, leaving A.
        for (i in (count - 1) downTo 0) {
            val stackEntry = fm.getBackStackEntryAt(i)
            val fragName = stackEntry.name

            if (fragName != null && fragName == fragmentTagName) {
                return fm.popBackStackImmediate(fragName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }
    return false
}

@Keep
fun Fragment.popToRoot(): Boolean {
    val fm = (this.activity?.supportFragmentManager ?: this.parentFragmentManager)
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the result is true only if
    // something was popped.
    return fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

@Keep
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // FragmentStateAdapter tags its fragments "f" plus the item id, which equals the position
    // unless getItemId is overridden. For example, item 2 is found as "f2".
    return fragmentManager.findFragmentByTag("f${currentItem}")
}

@Keep
fun ViewPager2.findFragmentAtPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
    return fragmentManager.findFragmentByTag("f${position}")
}

@Keep
inline fun isLowMemory(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)

    val totalRAM = memoryInfo.totalMem
    // totalMem is in bytes. For example, 3 GB gives 3072 MB, which is not below 2048, so the
    // result is false; this reads total RAM, not free memory.
    val totalRAMMB = totalRAM / (1024 * 1024)

    return totalRAMMB < 2048
}
