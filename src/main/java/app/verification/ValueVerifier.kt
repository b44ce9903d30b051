package app.verification

import androidx.window.core.VerificationMode
import app.functions.BooleanCallback

/**
 * Provides checks for SDK verification by encapsulating a value and allowing callers to run
 * different checks on it.
 */
class ValueVerifier<T : Any>(
    override val value: T,
    val mode: VerificationMode,
    val factory: CheckerFactory,
) : Verifier<T>() {
    val tag: String = "a"

    override fun require(
        message: String?,
        condition: BooleanCallback<T>,
    ): Verifier<T> {
        // A passing check returns this same verifier for chaining; a failing one returns a
        // FailedVerifier carrying the message and mode.
        return if (condition(value)) {
            this
        } else FailedVerifier(
            value,
            tag,
            message,
            factory,
            mode,
        )
    }
}
