package com.hk.draberex.tracking.lib.service

import com.hk.draberex.tracking.lib.models.TrackingEvent
import com.hk.draberex.tracking.lib.models.TrackingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The tracking server's API: one stored event per request (EventDataSource.syncTrackingEvents). */
interface TrackingApiService {
    @POST("event")
    fun sendEvent(@Body event: TrackingEvent): Call<TrackingResponse>
}
