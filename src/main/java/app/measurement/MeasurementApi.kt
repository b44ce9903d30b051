/*
 * Builds the futures-based measurement manager only when the ad services extension version is at
 * least 5, and declares the asynchronous measurement calls that implementations provide. Below
 * Android R the version counts as 0, so the factory returns null there.
 */
package app.measurement

import adinfo.AdServicesInfo
import admeasurement.MeasurementClient
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import futures.ResultFuture

abstract class MeasurementApi {
    companion object {

        /**
         * Returns null when the ad services extension version is below 5.
         */
        @JvmStatic
        @SuppressLint("ClassVerificationFailure")
        fun createMeasurementManager(context: Context): MeasurementManagerFutures.Api33Ext5JavaImpl? {
            // The version is logged before the check; the log and the check each query
            // AdServicesInfo separately under the same R guard.
            Log.d(
                "MeasurementManager",
                "AdServicesInfo.version=" +
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        AdServicesInfo.version()
                    else 0,
            )
            val measurementManager =
                if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesInfo.version() else 0) >= 5) {
                    MeasurementClient(context)
                } else {
                    null
                }

            return if (measurementManager != null) {
                MeasurementManagerFutures.Api33Ext5JavaImpl(measurementManager)
            } else {
                null
            }
        }
    }

    abstract fun getMeasurementApiStatus(): ResultFuture

    abstract fun registerInputSource(attributionSource: Uri, inputEvent: InputEvent): ResultFuture

    abstract fun registerWebSource(trigger: Uri): ResultFuture
}
