/*
 * Listens to the fingerprint sensor through FingerprintManagerCompat and reports a recognised
 * finger to the listener from setup. setup stores the hash and listener, then calls authenticate.
 * authenticate refreshes the settings link and label, starts at most one sensor session, and holds
 * that session in cancellationSignal. While the hardware exists but no fingerprint is enrolled,
 * authenticate posts itself again on tabHandler after each RECHECK_PERIOD. Detaching from the
 * window cancels the running session.
 */
package com.android.messenger.color.core.base_simple.security

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.res4.ResourceIds
import app.ui.callbacks.ResultCallback
import com.android.messenger.color.R
import com.android.messenger.color.core.ui.views.custom.MyScrollView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible

/**
 * Fingerprint unlock below Android R. Listens to the sensor while visible and re-checks the
 * registered fingerprints every few seconds; a recognised finger reports an empty hash with type 2.
 */
@Suppress("DEPRECATION")
class FingerprintTab(context: Context, attrs: AttributeSet?) : BaseSecurityTab(context, attrs) {
    override val protectionType = 2
    override val defaultTextRes = R.string.place_finger

    /**
     * Non-null while a sensor session runs. It is cleared on success, on error and on detach, and
     * that clearing lets authenticate start a new session.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * A single Runnable instance lets removeCallbacks drop a pending recheck, so at most one stays
     * queued.
     */
    private val recheck = Runnable { authenticate() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Opens the top-level system settings screen, where fingerprints are added.
        findViewById<TextView>(ResourceIds.fingerprint_settings)!!.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    override fun setup(
        requiredHash: String,
        listener: ResultCallback,
        scrollView: MyScrollView,
        biometricPromptHost: Any,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        computedHash = ""
        hashListener = listener
        authenticate()
    }

    /** Starts listening to the sensor, or shows why it can't. */
    fun authenticate() {
        tabHandler.removeCallbacks(recheck)
        // When hasListener() is false, neither the sensor nor a recheck starts.
        if (!hasListener()) return
        val manager = FingerprintManagerCompat.from(context)
        val settings = findViewById<TextView>(ResourceIds.fingerprint_settings)!!
        val label = findViewById<TextView>(ResourceIds.fingerprint_label)!!
        val available = manager.isHardwareDetected
        // The && skips asking about enrolled fingerprints when no hardware is detected.
        val hasFingerprints = available && manager.hasEnrolledFingerprints()
        if (hasFingerprints) settings.beGone() else settings.beVisible()
        // No hardware shows fingerprint_not_available. Enrolled fingerprints show place_finger.
        // Hardware with nothing enrolled shows add_fingerprint.
        label.setText(
            when {
                !available -> R.string.fingerprint_not_available
                hasFingerprints -> R.string.place_finger
                else -> R.string.add_fingerprint
            }
        )
        // A repeat call during a running session, from setup or the recheck, keeps that session
        // and does not start a second one.
        if (hasFingerprints && cancellationSignal == null) {
            val signal = CancellationSignal()
            cancellationSignal = signal
            manager.authenticate(null, 0, signal, object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                    cancellationSignal = null
                    notifySuccess()
                }

                // A rejected finger does not end the session, so the signal is kept.
                override fun onAuthenticationFailed() {
                    showMessage(context.getString(R.string.authentication_failed))
                }

                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    // The session is over after an error.
                    cancellationSignal = null
                    // 7 and 9 are FINGERPRINT_ERROR_LOCKOUT and FINGERPRINT_ERROR_LOCKOUT_PERMANENT.
                    if (errMsgId == 7 || errMsgId == 9) {
                        showMessage(context.getString(R.string.authentication_blocked))
                    }
                }
            }, null)
        }
        // Example: hardware present and nothing enrolled, so the settings link shows and the check
        // runs again 3000 ms later. Once a fingerprint is enrolled, the next run starts listening
        // and stops rescheduling. Without hardware, no recheck is posted.
        if (available && !hasFingerprints) {
            tabHandler.postDelayed(recheck, RECHECK_PERIOD)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the sensor; the null lets authenticate start again after the view is reattached.
        cancellationSignal?.cancel()
        cancellationSignal = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val RECHECK_PERIOD = 3000L
    }
}
