/*
 * Generic envelope that Gson fills from a response. Every field is nullable, so a missing key or a
 * missing paging field yields null.
 */
package com.android.messenger.color.core.network.responses

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("status")
    val status: Boolean?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: T?,

    @SerializedName("total")
    val total: Int?,

    @SerializedName("page")
    val page: Int?,

    @SerializedName("limit")
    val limit: Int?,
)
