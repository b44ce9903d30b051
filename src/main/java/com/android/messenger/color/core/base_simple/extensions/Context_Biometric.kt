package com.android.messenger.color.core.base_simple.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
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
