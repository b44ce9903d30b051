/*
 * Wraps a HomeFragment as a function that shows its tool-tip dialog.
 */
package com.android.messenger.color.features.home

internal class HomeFragmentProtectHandle(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() = fragment.showToolTipDialog()
}
