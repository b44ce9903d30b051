package com.android.messenger.color.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Base of the app's pages: back handling through [onBack], window insets handed to
 * [onUpdateWindowInsets], and one launcher for activity results ([onActivityResultReceived]).
 */
abstract class BaseAppFragment : Hilt_BaseAppFragment() {

    private val callbacks by lazy { BaseAppFragmentCallbacks(this) }

    /** Starts an activity; its result comes back to [onActivityResultReceived]. */
    val activityResultLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BaseAppFragmentCallbacks(this))

    /** The page's layout resource; pages that inflate their binding directly may keep 0. */
    open fun getLayoutRes(): Int = 0

    /**
     * Returns true when the page handled back itself; false lets the caller pop the page.
     */
    open fun onBack(): Boolean = false

    /**
     * Called with each window insets pass on the page's root view. Bars that are not present are
     * given as null.
     */
    open fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        statusBar: Insets?,
        navigationBar: Insets?,
        keyboardInsets: Insets
    ) {
    }

    open fun onActivityResultReceived(result: ActivityResult) {}

    open fun onFragmentResultReceived(requestKey: String, result: Bundle) {}

    /** Listens for fragment results sent under [requestKey] to this page. */
    fun listenFragmentResult(requestKey: String) {
        parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, callbacks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, callbacks)
        ViewCompat.requestApplyInsets(view)
    }

    companion object {
        @JvmStatic
        fun handleActivityResult(fragment: BaseAppFragment, result: ActivityResult) {
            fragment.onActivityResultReceived(result)
        }

        @JvmStatic
        fun handleFragmentResult(fragment: BaseAppFragment, requestKey: String, result: Bundle) {
            fragment.onFragmentResultReceived(requestKey, result)
        }

        @JvmStatic
        fun handleWindowInsets(fragment: BaseAppFragment, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBar = if (insets.isVisible(WindowInsetsCompat.Type.statusBars()))
                insets.getInsets(WindowInsetsCompat.Type.statusBars()) else null
            val navigationBar = if (insets.isVisible(WindowInsetsCompat.Type.navigationBars()))
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()) else null
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime())
            fragment.onUpdateWindowInsets(v, insets, statusBar, navigationBar, keyboard)
            return insets
        }
    }
}
