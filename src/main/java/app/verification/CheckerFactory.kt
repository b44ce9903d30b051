package app.verification

import androidx.window.core.VerificationMode

/**
 * The verification factory for Window SDK verifications.
 */
object CheckerFactory {
    /**
     * Wraps the receiver in a ValueVerifier that keeps the given mode and this factory.
     */
    @JvmStatic
    fun <T : Any> T.createChecker(
        verificationMode: VerificationMode,
    ): ValueVerifier<T> = ValueVerifier(this, verificationMode, CheckerFactory)
}
