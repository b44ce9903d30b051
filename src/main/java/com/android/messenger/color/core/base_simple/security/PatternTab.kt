/*
 * Feeds each completed pattern from a PatternLockView, as a SHA-1 string, into receivedHash.
 * receivedHash either keeps the pattern as the first entry, accepts a match, or shows the wrong
 * state and resets. setup seeds computedHash with the required hash, so an existing pattern is
 * checked at the first draw, and an empty one makes the first draw the target. setup also hands
 * over the scroll view that the touch listener locks during a drag. Timed feedback runs on
 * tabHandler.
 */
package com.android.messenger.color.core.base_simple.security

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import app.patternlock.PatternLockView
import app.res4.ResourceIds
import app.ui.callbacks.ResultCallback
import com.android.messenger.color.R
import com.android.messenger.color.core.ui.views.custom.MyScrollView

/**
 * Pattern entry. The drawn pattern is compared as its SHA-1 hash; with no required hash it has
 * to be drawn twice.
 */
class PatternTab(context: Context, attrs: AttributeSet?) : BaseSecurityTab(context, attrs) {
    /**
     * Equals BaseConfig.PROTECTION_PATTERN.
     */
    override val protectionType = 0
    override val defaultTextRes = R.string.insert_pattern

    /**
     * Null until setup runs; the ?. calls simply skip the scroll toggle before then.
     */
    private var scrollView: MyScrollView? = null
    private lateinit var patternLockView: PatternLockView
    private lateinit var titleView: TextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        patternLockView = findViewById<PatternLockView>(ResourceIds.pattern_lock_view)!!
        titleView = findViewById<TextView>(ResourceIds.pattern_lock_title)!!
        patternLockView.setWrongStateColor(context.getColor(R.color.pattern_lock_wrong))
        // The sheet's scroll view must not steal the drag while a pattern is drawn.
        patternLockView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> scrollView?.isScrollable = false
                // Re-enabling on ACTION_CANCEL as well keeps an interrupted drag from leaving the
                // sheet unscrollable.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollView?.isScrollable = true
            }
            // Returning false leaves the event unconsumed, so PatternLockView still gets it and
            // draws the pattern.
            false
        }
        patternLockView.addPatternLockListener(object : PatternLockView.PatternLockViewListener {
            override fun onStarted() {}
            override fun onProgress(progressPattern: List<Int>) {}
            override fun onComplete(pattern: List<Int>) {
                // Only finished patterns reach receivedHash; onProgress and the other callbacks do
                // nothing.
                receivedHash(PatternLockView.patternToSha1(pattern))
            }
            override fun onCleared() {}
        })
    }

    override fun setup(
        requiredHash: String,
        listener: ResultCallback,
        scrollView: MyScrollView,
        biometricPromptHost: Any,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        // computedHash is the target each later pattern is compared with.
        computedHash = requiredHash
        hashListener = listener
        this.scrollView = scrollView
    }

    private fun receivedHash(newHash: String) {
        when {
            // Only possible when no required hash was given: the first pattern becomes the target.
            computedHash.isEmpty() -> {
                computedHash = newHash
                patternLockView.clearPattern()
                titleView.setText(R.string.repeat_pattern)
            }
            computedHash == newHash -> {
                patternLockView.setViewMode(PatternLockView.MODE_CORRECT)
                // The 300 ms delay lets the correct state show before success is reported.
                tabHandler.postDelayed({ notifySuccess() }, 300)
            }
            else -> {
                patternLockView.setViewMode(PatternLockView.MODE_WRONG)
                showMessage(context.getString(R.string.wrong_pattern))
                tabHandler.postDelayed({
                    patternLockView.clearPattern()
                    // With a required hash, the target stays, so the user simply tries again. For
                    // a new pattern, drawing A then B clears computedHash after 1000 ms and the
                    // title goes back to insert_pattern.
                    if (requiredHash.isEmpty()) {
                        computedHash = ""
                        titleView.setText(R.string.insert_pattern)
                    }
                }, 1000)
            }
        }
    }
}
