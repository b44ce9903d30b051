/*
 * Fetches files from absolute URLs. @Url replaces the placeholder base URL, and @Streaming returns
 * the body unbuffered, so callers must consume and close the ResponseBody themselves.
 */
package com.android.messenger.color.core.network.api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

interface DownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    companion object {
        fun create(): DownloadService {
            val okHttpClient = OkHttpClient.Builder().apply {
                // No converter is added because the raw ResponseBody is returned as is, and no
                // logging interceptor is installed.
                readTimeout(30, TimeUnit.SECONDS)
                connectTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
            }.build()

            return Retrofit.Builder().apply {
                // Retrofit needs a base URL to build, but any absolute URL passed to downloadFile
                // overrides it.
                baseUrl("https://www.android.com/")
                client(okHttpClient)
            }.build().create(DownloadService::class.java)
        }
    }
}
