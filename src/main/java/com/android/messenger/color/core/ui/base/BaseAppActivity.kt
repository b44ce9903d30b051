/*
 * Base activity that, when created, applies the saved theme choice, logs the window's size class
 * and sets up back handling. The system back dispatcher and a BACK key press both reach
 * callBackHandlerOnActivePage. When it reports the press unhandled, the dispatcher path falls back
 * to actionBack and the key path falls back to the default onKeyDown. Subclasses hook in by
 * overriding callBackHandlerOnActivePage, handleNewIntent or getProgressView.
 */
package com.android.messenger.color.core.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.window.layout.WindowMetricsCalculator
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.extensions.actionBack
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.utility.AppLog
import com.hk.draberex.tracking.lib.common.EventScreen
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

abstract class BaseAppActivity : Hilt_BaseAppActivity(), EventScreen {
    /**
     * Returns null when the layout has no view with id fProgressBar.
     */
    open fun getProgressView(): View? = findViewById(R.id.fProgressBar)

    /**
     * Converts the window's pixel bounds to dp and sorts them into size classes. For example, a
     * 1080-pixel-wide window at density 2.625 is about 411 dp, so COMPACT. The result is only
     * logged, and a zero width or height throws IllegalArgumentException.
     */
    private fun computeWindowSizeClasses() {
        val calculator = WindowMetricsCalculator.getOrCreate()
        val metrics = calculator.computeCurrentWindowMetrics(this)
        val density = resources.displayMetrics.density
        val widthDp = metrics.bounds.width() / density
        val heightDp = metrics.bounds.height() / density
        require(widthDp > 0f) { "Width must be positive, received $widthDp" }
        val widthWindowSizeClass = when {
            widthDp < 600f -> "COMPACT"
            widthDp < 840f -> "MEDIUM"
            else -> "EXPANDED"
        }
        require(heightDp > 0f) { "Height must be positive, received $heightDp" }
        val heightWindowSizeClass = when {
            heightDp < 480f -> "COMPACT"
            heightDp < 900f -> "MEDIUM"
            else -> "EXPANDED"
        }
        AppLog.i("computeWindowSizeClasses: -- widthWindowSizeClass: $widthWindowSizeClass --- heightWindowSizeClass: $heightWindowSizeClass")
    }

    override val screen: String
        get() = ""

    override fun getContext(): Context = this

    // Modes: 2 = night, 1 = day, -1 = follow system
    fun changeThemeInApp(selected: Int) {
        // For follow-system, the comparison value is the current configuration's mode (2 or 1),
        // which never equals -1, so -1 is always applied. For 2 or 1, the comparison is with the
        // stored default, so choosing Dark when it is already 2 does nothing.
        val currentNightMode = when (selected) {
            -1 -> {
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> 2
                    else -> 1
                }
            }
            else -> AppCompatDelegate.getDefaultNightMode()
        }
        // Skipping an unchanged mode matters because setting a new default night mode can make
        // AppCompat recreate running activities.
        if (selected != currentNightMode)
            AppCompatDelegate.setDefaultNightMode(selected)
    }

    fun applyWindowInsets(
        view: View,
        isUsePadding: Boolean = true
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val impl = insets
            // Type 1: status bars, type 2: navigation bars
            val statusInset = if (impl.isVisible(1)) impl.getInsets(1) else null
            val navigationInset = if (impl.isVisible(2)) impl.getInsets(2) else null
            if (isUsePadding) {
                // Left and right padding are kept; top and bottom are replaced, and each becomes 0
                // when its bar is hidden.
                v.setPadding(
                    v.paddingLeft,
                    statusInset?.top ?: 0,
                    v.paddingRight,
                    navigationInset?.bottom ?: 0
                )
            } else {
                // This branch requires the view's layout params to be MarginLayoutParams.
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = statusInset?.top ?: 0
                params.bottomMargin = navigationInset?.bottom ?: 0
                v.layoutParams = params
            }

            // Returning CONSUMED stops the insets from reaching the view's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any themeOption other than Dark or Light follows the system.
        when (getBaseConfig(this).themeOption) {
            "Dark" -> changeThemeInApp(2)
            "Light" -> changeThemeInApp(1)
            else -> changeThemeInApp(-1)
        }
        computeWindowSizeClasses()

        handleBackPressedDispatcher()

        // A null intent is ignored. Otherwise the intent goes to handleNewIntent, which does
        // nothing unless overridden.
        addOnNewIntentListener { newIntent ->
            // ------- Begin Handle Intent
            newIntent?.let {
                handleNewIntent(it)
            }
            // ------- End Handle Intent
        }
    }

    open fun handleNewIntent(newIntent: Intent) {

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records whether this save is part of a configuration change such as a rotation.
        outState.putBoolean("isChangingConfigurations", isChangingConfigurations)
    }

    open fun callBackHandlerOnActivePage(): Boolean {
        return goBack()
    }

    private fun doDuringOnKeyDown(keyCode: Int): Boolean {
        // Only the BACK key is routed to the page; true means the page handled it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            callBackHandlerOnActivePage()
        } else {
            false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return doDuringOnKeyDown(keyCode) || super.onKeyDown(keyCode, event)
    }

    @CallSuper
    open fun handleBackPressedDispatcher() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // presses reach onHandleOnBackPressed while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onHandleOnBackPressed()
            }
        })
    }

    open fun onHandleOnBackPressed() {
        if (!doOnBackPress()) {
            this@BaseAppActivity.actionBack()
        }
    }

    fun doOnBackPress(): Boolean = callBackHandlerOnActivePage()
}
