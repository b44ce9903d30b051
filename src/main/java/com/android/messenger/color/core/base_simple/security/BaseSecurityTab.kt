package com.android.messenger.color.core.base_simple.security

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.Toast
import app.ui.callbacks.ResultCallback
import com.android.messenger.color.core.ui.views.custom.MyScrollView
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

/**
 * Base of the app-lock tabs shown by the lock sheet. A tab is set up with the hash it has to
 * match (empty when a new protection is being chosen) and reports the entered hash with its
 * [protectionType] to [hashListener] (0 pattern, 1 PIN, 2 fingerprint / biometric).
 */
abstract class BaseSecurityTab(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    abstract val protectionType: Int
    abstract val defaultTextRes: Int

    /** The hash the entry has to match; empty while a new one is chosen. */
    var requiredHash = ""
    /** The hash entered (or required), passed to [hashListener] on success. */
    var computedHash = ""
    lateinit var hashListener: ResultCallback

    protected val tabHandler = Handler(Looper.getMainLooper())

    /**
     * [biometricPromptHost] is the lock sheet's prompt host; the prompts here are shown on the
     * activity the tab lives in, so it is only kept for the tabs that need it.
     */
    abstract fun setup(
        requiredHash: String,
        listener: ResultCallback,
        scrollView: MyScrollView,
        biometricPromptHost: Any,
        showBiometricAuthentication: Boolean
    )

    fun hasListener() = ::hashListener.isInitialized

    /** Reports the entered hash to the listener. */
    fun notifySuccess() {
        hashListener.onResult(protectionType, computedHash)
    }

    fun showMessage(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onDetachedFromWindow() {
        tabHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        /** Lower-case hex SHA-1 of [value]; the stored app password hash has this form. */
        @JvmStatic
        fun sha1(value: String): String {
            val digest = MessageDigest.getInstance("SHA-1").digest(value.toByteArray(Charsets.UTF_8))
            return String.format(Locale.US, "%0${digest.size * 2}x", BigInteger(1, digest))
        }
    }
}
