/*
 * Inflates the loading layout on the calling thread, then attaches it on the main dispatcher and
 * returns it.
 */
package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.res2.LayoutRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowLoadingInflater(
    private val activity: Activity,
    private val container: ViewGroup,
) {
    suspend fun run(): View? {
        val loadingView = activity.getLayoutInflater()
            .inflate(LayoutRes.view_loading_ads, container, false)
        // Adding views must happen on the main thread, even when inflation ran on IO.
        withContext(Dispatchers.Main) {
            ShowLoadingAdPanel(container, loadingView).run()
        }
        return loadingView
    }
}
