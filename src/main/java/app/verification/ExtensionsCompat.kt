/*
 * Reports the vendor API level of the window extensions. It falls back to 0 when the extensions
 * class is missing or the extension is a stub. The reason is logged only in LOG verification mode.
 */
package app.verification

import android.util.Log
import androidx.window.core.VerificationMode
import androidx.window.extensions.WindowExtensionsProvider

abstract class ExtensionsCompat {

    companion object {
        @JvmField
        val TAG: String? = ExtensionsCompat::class.simpleName

        @JvmStatic
        fun getVendorApiVersion(): Int {
            return try {
                // Only NoClassDefFoundError and UnsupportedOperationException are caught here. Any
                // other throw reaches the caller.
                WindowExtensionsProvider.getWindowExtensions().vendorApiLevel
            } catch (e: NoClassDefFoundError) {
                // Embedding extension version not found
                if (VerificationDefaults.verificationMode == VerificationMode.LOG) {
                    Log.d(TAG, "Embedding extension version not found")
                }
                // Both failure paths return 0, so a caller cannot tell a missing class from a
                // stub.
                0
            } catch (e: UnsupportedOperationException) {
                // Stub Extension
                if (VerificationDefaults.verificationMode == VerificationMode.LOG) {
                    Log.d(TAG, "Stub Extension")
                }
                0
            }
        }
    }
}
