/*
 * Supplies QUIET as the fixed VerificationMode, through both a static field and a getter.
 */
package app.verification;

import androidx.window.core.VerificationMode;

public abstract class VerificationDefaults {
    public static final VerificationMode verificationMode = VerificationMode.QUIET;

    public static VerificationMode getVerificationMode() {
        return verificationMode;
    }
}
