/*
 * Click handler that forwards a view click to the adapter's create action.
 */
package com.android.messenger.color.features.my_theme

import android.view.View

class BindCreateClick(
    private val adapter: MyThemeAdapter,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onCreateClick()
    }
}
