package com.android.messenger.color.core.network.api

import aj.a_2
import ej.x_2
import ek.k0
import gk.f_2
import gk.w_2
import gk.y_2
import java.util.concurrent.TimeUnit

interface DownloadService {
    @w_2
    @f_2
    suspend fun downloadFile(@y_2 url: String): k0<ej.k0>

    companion object {
        fun create(): DownloadService {
            // Same 30-second durations as SmsApiService, but no logging level is set and no
            // response converter is added below.
            val okHttpClient = x_2(ej.w_2().apply {
                c(30, TimeUnit.SECONDS)
                b(30, TimeUnit.SECONDS)
                f = true
            })

            return a_2(4).apply {
                a("https://www.android.com/")
                d = okHttpClient
            }.c().b(DownloadService::class.java)
        }
    }
}
