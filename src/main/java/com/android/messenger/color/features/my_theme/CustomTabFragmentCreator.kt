/*
 * Builds a new theme-list fragment for the custom tab by storing the tab's enum name under the
 * "my_theme_tab" argument key.
 */
package com.android.messenger.color.features.my_theme

import android.os.Bundle
import androidx.fragment.app.Fragment

object CustomTabFragmentCreator : () -> Fragment {
    override fun invoke(): Fragment {
        val tab = MyThemTab.CUSTOM
        val b = Bundle().apply {
            putString("my_theme_tab", tab.name)
        }
        return MyListThemeFragment().apply { arguments = b }
    }
}
