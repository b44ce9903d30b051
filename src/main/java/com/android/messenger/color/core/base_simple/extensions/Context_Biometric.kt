package com.android.messenger.color.core.base_simple.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import auth.BiometricPromptListener
import auth.biometric.BiometricAuthCallback
import prompt.PromptHolder
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Whether the device has a fingerprint reader with at least one enrolled finger.
 */
@Suppress("DEPRECATION")
fun Context.isFingerPrintSensorAvailable(): Boolean {
    if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) return false
    val manager = FingerprintManagerCompat.from(this)
    return manager.isHardwareDetected && manager.hasEnrolledFingerprints()
}

/**
 * Whether a biometric (face, fingerprint, iris) can be used to unlock right now.
 */
fun Context.isBiometricIdAvailable(): Boolean =
    BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
        BiometricManager.BIOMETRIC_SUCCESS

/**
 * Shows the system biometric prompt over this activity; its outcome goes to [listener] through
 * [BiometricAuthCallback].
 */
fun FragmentActivity.showBiometricPrompt(listener: BiometricPromptListener, title: String, negativeButtonText: String) {
    val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), BiometricAuthCallback(listener, PromptHolder(this)))
    val info = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setNegativeButtonText(negativeButtonText)
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        .build()
    prompt.authenticate(info)
}
