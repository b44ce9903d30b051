/*
 * Builds a new theme-list fragment for the used tab by storing the tab's enum name under the
 * "my_theme_tab" argument key.
 */
package com.android.messenger.color.features.my_theme

import android.os.Bundle
import androidx.fragment.app.Fragment

object UsedTabFragmentCreator : () -> Fragment {
    override fun invoke(): Fragment {
        val tab = MyThemTab.USED
        val b = Bundle().apply {
            putString("my_theme_tab", tab.name)
        }
        return MyListThemeFragment().apply { arguments = b }
    }
}
