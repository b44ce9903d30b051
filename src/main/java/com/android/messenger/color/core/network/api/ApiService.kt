package com.android.messenger.color.core.network.api

import aj.a_2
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
import ej.w_2
import ej.x_2
import gk.f_2
import gk.t_2
import okhttp3.logging.HttpLoggingInterceptor.Level
import java.util.concurrent.TimeUnit
import sj.b_2

/**
 * Every list endpoint below shares the same query defaults: page 1, limit 48, order "asc", and
 * null for order_by and both time bounds.
 */
interface ApiService {
    @f_2("4d0c2c1f582d40ac19abe735360accac")
    suspend fun loadVersionData(): BaseResponse<VersionDataResponse>

    @f_2("d360a502598a4b64b936683b44a5523a")
    suspend fun getDataForceUpdate(): BaseResponse<ForceUpdateResponse>

    @f_2("810dfbbebb17302018ae903e9cb7a483")
    suspend fun loadStickers(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null
    ): BaseResponse<List<StickerResponse>>

    @f_2("d714d2c5a796d5814c565d78dd16188d")
    suspend fun loadStickerItems(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null
    ): BaseResponse<List<StickerItemResponse>>

    @f_2("363c88e4ed6b8771270716fbb3564ad2")
    suspend fun loadThemes(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null
    ): BaseResponse<List<ThemeResponse>>

    /**
     * Uses the same path string as loadThemes; only list_id differs, and it has no paging or
     * ordering defaults, so every call must pass the ids.
     */
    @f_2("363c88e4ed6b8771270716fbb3564ad2")
    suspend fun loadThemeByIds(
        @t_2("list_id") listId: List<Int>,
    ): BaseResponse<List<ThemeResponse>>

    @f_2("9ba9561c3500772fd7b5b5145839a71d")
    suspend fun loadBubble(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null
    ): BaseResponse<List<BubbleResponse>>

    @f_2("a32408f7de4ed8d943f6a926a9c8c414")
    suspend fun loadCategory(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null

        ): BaseResponse<List<CategoryResponse>>

    @f_2("e965d4975675f46abe082679c82db371")
    suspend fun loadWallpaper(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null
    ) : BaseResponse<List<WallpaperResponse>>

    @f_2("109f91266ef89cc3690079b28abfe9a3")
    suspend fun loadFonts(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 48,
        @t_2("order_by") orderBy: String? = null,
        @t_2("order") sort: String? = "asc",
        @t_2("start_time") fromTime: Long? = null,
        @t_2("end_time") endTime: Long? = null
    ) : BaseResponse<List<FontResponse>>

    companion object {
        fun create(): ApiService {
            val okHttpClient = x_2(w_2().apply {
                a(b_2().apply {
                    // Level.BASIC logs only the request and response lines, without headers or
                    // bodies.
                    b = Level.BASIC
                })
                // Both duration settings here are 90 seconds, three times the 30 used by
                // DownloadService and SmsApiService.
                c(90, TimeUnit.SECONDS)
                b(90, TimeUnit.SECONDS)
                f = true
            })

            // The client configured above is attached below, so its logging level and 90-second
            // durations apply to every endpoint in this interface.
            return a_2(4).apply {
                a("https://apps.api-host.example/api/jsonGenerate/")
                d = okHttpClient
                // Gson-based converter for the JSON responses
                (g as ArrayList<Any>).add(fk.a_2(com.google.gson.b_2()))
            }.c().b(ApiService::class.java)
        }
    }
}
