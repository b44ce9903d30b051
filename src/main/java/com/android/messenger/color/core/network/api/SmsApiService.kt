package com.android.messenger.color.core.network.api

import com.android.messenger.color.core.network.requests.CheckSpamRequest
import com.android.messenger.color.core.network.responses.BaseResponse
import com.android.messenger.color.core.network.responses.CheckSpamResponse
import ej.w_2
import ej.x_2
import gk.a_2
import gk.o_2
import okhttp3.logging.HttpLoggingInterceptor.Level
import java.util.concurrent.TimeUnit
import sj.b_2

interface SmsApiService {
    @o_2("api/check_spam")
    suspend fun checkSpam(@a_2 request: CheckSpamRequest): BaseResponse<CheckSpamResponse>

    companion object {
        fun create(): SmsApiService {
            val okHttpClient = x_2(w_2().apply {
                // Logging matches ApiService at Level.BASIC, but both durations are 30 seconds
                // instead of 90.
                a(b_2().apply { b = Level.BASIC })
                c(30, TimeUnit.SECONDS)
                b(30, TimeUnit.SECONDS)
                f = true
            })

            // The cast of g below throws ClassCastException at creation if g is not an ArrayList.
            return aj.a_2(4).apply {
                a("https://sms.api-host.example/")
                d = okHttpClient
                // Gson-based converter for the JSON responses
                (g as ArrayList<Any>).add(fk.a_2(com.google.gson.b_2()))
            }.c().b(SmsApiService::class.java)
        }
    }
}
