/*
 * Sets toolbar titles and back clicks on a custom view with a known id when the layout has one,
 * otherwise on the standard Toolbar or ActionBar property.
 */
package com.android.messenger.color.core.ui.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.android.messenger.color.core.ui.R

fun Toolbar.setToolbarTitle(title: String, @IdRes titleViewId: Int = R.id.actionbar_title) {
    // The let block yields Unit, so the run fallback executes only when no TextView with that id
    // is found.
    findViewById<TextView?>(titleViewId)?.let { it.text = title } ?: run {
        this.title = title
    }
}

fun ActionBar.setToolbarTitle(title: String, @IdRes titleViewId: Int = R.id.actionbar_title) {
    customView?.findViewById<TextView?>(titleViewId)?.let { it.text = title } ?: run {
        this.title = title
    }
}

fun Toolbar.setNavigationBackClick(listener: View.OnClickListener, @IdRes viewId: Int = R.id.actionbar_left) {
    // The fallback listener is set on the navigation icon only when the custom view is missing.
    findViewById<View?>(viewId)?.setOnClickListener(listener) ?: run {
        this.setNavigationOnClickListener(listener)
    }
}
