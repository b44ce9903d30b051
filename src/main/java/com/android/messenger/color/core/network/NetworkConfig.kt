package com.android.messenger.color.core.network

/**
 * Base URLs of the app's remote services, read in one place when each Retrofit service is
 * created, so they can be pointed at another server (for example a local one) before that.
 */
object NetworkConfig {
    @JvmStatic
    @Volatile
    var apiBaseUrl: String = "https://apps.api-host.example/api/jsonGenerate/"

    @JvmStatic
    @Volatile
    var smsApiBaseUrl: String = "https://sms.api-host.example/"
}
