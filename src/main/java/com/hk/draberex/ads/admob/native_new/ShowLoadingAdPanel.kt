package com.hk.draberex.ads.admob.native_new

import android.view.View
import android.view.ViewGroup

/**
 * Adds the loading view to the container and gives it a click listener,
 * so that it takes the clicks meant for the views below it.
 */
internal class ShowLoadingAdPanel(
    private val container: ViewGroup,
    private val loadingView: View,
) {
    fun run() {
        container.addView(loadingView)
        // An empty listener makes the panel clickable, so touches stop at it.
        loadingView.setOnClickListener { }
    }
}
