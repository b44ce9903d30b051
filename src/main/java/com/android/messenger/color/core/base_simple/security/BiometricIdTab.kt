/*
 * Shows a button that opens the system biometric prompt through the hosting activity and reports a
 * successful authentication to the listener passed to setup. onFinishInflate connects the button,
 * and setup has to run after it because it uses the binding. setup stores the listener, clears
 * computedHash and can press the button itself. The prompt opens only when the context chain holds
 * a FragmentActivity and weak biometrics can authenticate. Otherwise a "not available" message is
 * shown.
 */
package com.android.messenger.color.core.base_simple.security

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import auth.BiometricPromptListener
import com.android.messenger.color.core.base_simple.extensions.showBiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.res4.ResourceIds
import app.ui.callbacks.ResultCallback
import com.android.messenger.color.R
import com.android.messenger.color.core.ui.views.custom.MyScrollView

/**
 * Biometric unlock on Android R and newer: the button opens the system biometric prompt; a
 * successful authentication reports an empty hash with type 2.
 */
class BiometricIdTab(context: Context, attrs: AttributeSet?) : BaseSecurityTab(context, attrs) {
    /**
     * Equals BaseConfig.PROTECTION_FINGERPRINT, the same type FingerprintTab reports.
     */
    override val protectionType = 2
    override val defaultTextRes = R.string.biometric_id

    /** The tab and its open_biometric_dialog button (contentView). */
    class Views(val root: View, val contentView: View)

    /**
     * Assigned in onFinishInflate; calling setup before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Views

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! throws if the layout has no open_biometric_dialog view.
        binding = Views(this, findViewById<View>(ResourceIds.open_biometric_dialog)!!)
        binding.contentView.setOnClickListener { showBiometricPrompt() }
    }

    override fun setup(
        requiredHash: String,
        listener: ResultCallback,
        scrollView: MyScrollView,
        biometricPromptHost: Any,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        // Success here does not depend on a hash, so nothing is compared against requiredHash.
        computedHash = ""
        hashListener = listener
        if (showBiometricAuthentication) {
            // post runs the click after the current main-thread message, once the view is attached
            // and laid out. performClick goes through the same listener as a tap, so the
            // availability check still applies.
            binding.contentView.post { binding.contentView.performClick() }
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext and returns the first FragmentActivity.
     * Returns null when the chain ends without one, for example in an application context.
     */
    private fun findActivity(): FragmentActivity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    private fun showBiometricPrompt() {
        val activity = findActivity()
        // BIOMETRIC_WEAK also accepts strong biometrics but not the device PIN or password.
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
        // A missing activity and unavailable biometrics give the same message.
        if (activity == null ||
            BiometricManager.from(context).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            showMessage(context.getString(R.string.biometric_id_not_available))
            return
        }
        activity.showBiometricPrompt(object : BiometricPromptListener {
            override fun onAuthenticationSucceeded(activity: FragmentActivity?, result: BiometricPrompt.AuthenticationResult) {
                notifySuccess()
            }

            // A rejected finger or face leaves the prompt open, so nothing is shown here.
            override fun onAuthenticationFailed(activity: FragmentActivity?) {}

            override fun onAuthenticationError(activity: FragmentActivity?, errorCode: Int, errString: CharSequence) {
                // Only lockouts get a message; any other error, such as the user cancelling, ends
                // silently.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    showMessage(context.getString(R.string.authentication_blocked))
                }
            }
        }, context.getString(R.string.biometric_id), context.getString(R.string.cancel))
    }

    companion object {
        /** The protection type this tab stands for. */
        const val TAB_INDEX = 2
    }
}
