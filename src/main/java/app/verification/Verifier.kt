package app.verification

import androidx.window.core.Version
import app.functions.BooleanCallback
import java.util.regex.Pattern

abstract class Verifier<T> {

    /**
     * Runs a verification check on [value]. The check is shown as passing if [condition]
     * returns `true`, and failing if [condition] returns `false`. [message] can be used
     * to give more details about the condition being tested.
     */
    abstract fun require(
        message: String?,
        condition: BooleanCallback<T>,
    ): Verifier<T>

    /**
     * The value undergoing verification.
     */
    abstract val value: T

    companion object {

        /**
         * A utility method to format the error messages for a failed check.
         */
        @JvmStatic
        fun formatMessage(value: Any, message: String): String {
            // For example, message "Too small" and value 3 give "Too small value: 3".
            return "$message value: $value"
        }

        /**
         * Parse a string in form Major.Minor.Patch-Beta01 or Major.Minor.Patch
         */
        @JvmStatic
        fun parseVersion(str: String?): Version? {
            if (str == null || str.isBlank()) {
                return null
            }
            // All three numeric parts are required, so "1.2" returns null, while "1.2.3-beta01"
            // gives 1, 2, 3 and "beta01".
            val pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            val matcher = pattern.matcher(str)

            if (!matcher.matches()) {
                return null
            }

            // A part too large for Int throws NumberFormatException instead of returning null.
            val major = Integer.parseInt(matcher.group(1) ?: return null)
            val minor = Integer.parseInt(matcher.group(2) ?: return null)
            val patch = Integer.parseInt(matcher.group(3) ?: return null)
            // Without a suffix the beta part stays an empty string.
            var beta = ""

            if (matcher.group(4) != null) {
                beta = matcher.group(4)!!
            }

            return Version(major, minor, patch, beta)
        }
    }
}
