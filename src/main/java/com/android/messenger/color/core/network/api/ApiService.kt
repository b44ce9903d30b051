/*
 * Declares the content API as a Retrofit interface, with a create() factory that builds the
 * implementation. Each suspend method sends a GET to a relative path under
 * NetworkConfig.apiBaseUrl, and Gson parses the JSON reply into a BaseResponse. Most list
 * endpoints share the same paging, ordering and time-window query parameters, which default to
 * page 1, 48 items and ascending order. The methods must be called from a coroutine, and network
 * or HTTP errors surface as exceptions thrown from the call.
 */
package com.android.messenger.color.core.network.api

import com.android.messenger.color.core.network.NetworkConfig
import com.android.messenger.color.core.network.responses.BaseResponse
import com.android.messenger.color.core.network.responses.BubbleResponse
import com.android.messenger.color.core.network.responses.CategoryResponse
import com.android.messenger.color.core.network.responses.FontResponse
import com.android.messenger.color.core.network.responses.ForceUpdateResponse
import com.android.messenger.color.core.network.responses.StickerItemResponse
import com.android.messenger.color.core.network.responses.StickerResponse
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.android.messenger.color.core.network.responses.VersionDataResponse
import com.android.messenger.color.core.network.responses.WallpaperResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import okhttp3.logging.HttpLoggingInterceptor.Level
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

interface ApiService {
    @GET("4d0c2c1f582d40ac19abe735360accac")
    suspend fun loadVersionData(): BaseResponse<VersionDataResponse>

    @GET("d360a502598a4b64b936683b44a5523a")
    suspend fun getDataForceUpdate(): BaseResponse<ForceUpdateResponse>

    /**
     * Retrofit leaves out null query values, so a call that uses only the defaults sends
     * page=1&limit=48&order=asc. order_by, start_time and end_time appear only when a value is
     * given. Passing sort = null drops the order parameter entirely.
     */
    @GET("810dfbbebb17302018ae903e9cb7a483")
    suspend fun loadStickers(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null
    ): BaseResponse<List<StickerResponse>>

    @GET("d714d2c5a796d5814c565d78dd16188d")
    suspend fun loadStickerItems(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null
    ): BaseResponse<List<StickerItemResponse>>

    @GET("363c88e4ed6b8771270716fbb3564ad2")
    suspend fun loadThemes(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null
    ): BaseResponse<List<ThemeResponse>>

    /**
     * Uses the same path as loadThemes but sends ids instead of paging. Retrofit repeats the
     * parameter once per element, so listOf(3, 7) becomes list_id=3&list_id=7, and an empty list
     * sends no list_id at all.
     */
    @GET("363c88e4ed6b8771270716fbb3564ad2")
    suspend fun loadThemeByIds(
        @Query("list_id") listId: List<Int>,
    ): BaseResponse<List<ThemeResponse>>

    @GET("9ba9561c3500772fd7b5b5145839a71d")
    suspend fun loadBubble(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null
    ): BaseResponse<List<BubbleResponse>>

    @GET("a32408f7de4ed8d943f6a926a9c8c414")
    suspend fun loadCategory(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null

        ): BaseResponse<List<CategoryResponse>>

    @GET("e965d4975675f46abe082679c82db371")
    suspend fun loadWallpaper(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null
    ) : BaseResponse<List<WallpaperResponse>>

    @GET("109f91266ef89cc3690079b28abfe9a3")
    suspend fun loadFonts(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 48,
        @Query("order_by") orderBy: String? = null,
        @Query("order") sort: String? = "asc",
        @Query("start_time") fromTime: Long? = null,
        @Query("end_time") endTime: Long? = null
    ) : BaseResponse<List<FontResponse>>

    companion object {
        // Each call builds a new OkHttpClient, with its own connection pool, and a new Retrofit
        // instance, reading NetworkConfig.apiBaseUrl at that moment.
        fun create(): ApiService {
            val okHttpClient = OkHttpClient.Builder().apply {
                addInterceptor(HttpLoggingInterceptor().apply {
                    // BASIC logs only the request line and the response status, time and size, not
                    // headers or bodies.
                    level = Level.BASIC
                })
                // Both timeouts are 90 seconds, three times those of the download and spam-check
                // clients.
                readTimeout(90, TimeUnit.SECONDS)
                connectTimeout(90, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)
            }.build()

            return Retrofit.Builder().apply {
                // Retrofit throws IllegalArgumentException here unless the base URL ends with '/',
                // because the endpoint paths are resolved relative to it.
                baseUrl(NetworkConfig.apiBaseUrl)
                client(okHttpClient)
                // Gson-based converter for the JSON responses
                addConverterFactory(GsonConverterFactory.create(com.google.gson.Gson()))
            }.build().create(ApiService::class.java)
        }
    }
}
