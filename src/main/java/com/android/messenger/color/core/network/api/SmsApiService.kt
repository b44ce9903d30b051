/*
 * Sends a spam check to the SMS service. checkSpam posts a CheckSpamRequest to api/check_spam, and
 * the Gson converter added in create() serialises that body and parses the reply into a
 * BaseResponse. create() wires an OkHttp client with BASIC logging, 30-second timeouts and
 * connection retries into Retrofit, so it must run before any check can be made.
 */
package com.android.messenger.color.core.network.api

import com.android.messenger.color.core.network.requests.CheckSpamRequest
import com.android.messenger.color.core.network.responses.BaseResponse
import com.android.messenger.color.core.network.responses.CheckSpamResponse
import com.android.messenger.color.core.network.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.logging.HttpLoggingInterceptor.Level
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

interface SmsApiService {
    /**
     * The relative path is resolved against smsApiBaseUrl. If that URL has its own path segment,
     * it must end in '/', or Retrofit rejects it at build time.
     */
    @POST("api/check_spam")
    suspend fun checkSpam(@Body request: CheckSpamRequest): BaseResponse<CheckSpamResponse>

    companion object {
        // Each call creates a separate OkHttpClient, with its own connection pool and dispatcher,
        // so repeated calls do not share connections.
        fun create(): SmsApiService {
            val okHttpClient = OkHttpClient.Builder().apply {
                addInterceptor(HttpLoggingInterceptor().apply { level = Level.BASIC })
                // These timeouts match DownloadService but are a third of the 90 seconds
                // ApiService allows.
                readTimeout(30, TimeUnit.SECONDS)
                connectTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
            }.build()

            // The base URL comes from NetworkConfig, read once here at creation.
            return Retrofit.Builder().apply {
                baseUrl(NetworkConfig.smsApiBaseUrl)
                client(okHttpClient)
                // Gson-based converter for the JSON responses
                addConverterFactory(GsonConverterFactory.create(com.google.gson.Gson()))
            }.build().create(SmsApiService::class.java)
        }
    }
}
