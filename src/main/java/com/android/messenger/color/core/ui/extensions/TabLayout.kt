/*
 * Wraps TabLayout's selection listener in two optional lambdas, calling tabSelectedAction both for
 * a new selection and for a reselection.
 */
package com.android.messenger.color.core.ui.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.onTabSelectionChanged(
    tabUnselectedAction: ((TabLayout.Tab) -> Unit)? = null,
    tabSelectedAction: ((TabLayout.Tab) -> Unit)? = null
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselecting the current tab runs the same action as selecting it.
            tabSelectedAction?.invoke(tab)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tabSelectedAction?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tabUnselectedAction?.invoke(tab)
        }
    })
}
