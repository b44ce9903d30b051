package com.hk.draberex.tracking.lib.service

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The tracking server's client. No tracking server is named in this build: [baseUrl] is a setting
 * (this machine by default), and nothing in the app starts a sync.
 */
object TrackingService {
    @JvmStatic
    var baseUrl: String = "http://localhost/"

    @JvmStatic
    fun getInstance(): TrackingApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TrackingApiService::class.java)
}
