/*
 * Maps VerificationMode ordinals to switch indexes: STRICT is 1, LOG is 2, QUIET is 3, and any
 * other constant stays 0.
 */
package app.verification;

import androidx.window.core.VerificationMode;

public abstract class VerificationModeSwitchMap {
    public static final int[] verificationModeOrdinals;

    static {
        // Sized from values() at load time, so every ordinal indexes safely.
        int[] ordinals = new int[VerificationMode.values().length];
        verificationModeOrdinals = ordinals;
        // Each catch leaves only that constant's slot at 0 if it is absent at runtime, keeping the
        // others filled.
        try {
            ordinals[VerificationMode.STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            verificationModeOrdinals[VerificationMode.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            verificationModeOrdinals[VerificationMode.QUIET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
