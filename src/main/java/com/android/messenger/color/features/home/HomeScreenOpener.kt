package com.android.messenger.color.features.home

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.android.messenger.color.core.utility.AppLog

/**
 * Opens the screen named by an "open_screen" extra (as put by notifications). "home_screen"
 * selects the home tab given by [homeTab] ("0".."3"); a missing or unknown tab leaves the tab
 * as it is. Other names are not screens this build can open and are only logged.
 */
fun openScreenFromExtras(activity: Activity?, openScreen: String?, homeTab: String?) {
    if (activity !is FragmentActivity || openScreen.isNullOrEmpty()) return
    when (openScreen) {
        "home_screen" -> {
            val tab = homeTab?.toIntOrNull() ?: return
            ViewModelProvider(activity)[HomeViewModel::class.java].setTabIndex(tab)
        }
        else -> AppLog.i("openScreenFromExtras: no screen named $openScreen")
    }
}
