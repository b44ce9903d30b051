package com.android.messenger.color.core.network.responses

import rc.b_2

/**
 * Every field is nullable, so callers must handle any key the server omits.
 */
data class BaseResponse<T>(
    @b_2("status")
    val status: Boolean?,

    @b_2("message")
    val message: String?,

    @b_2("data")
    val data: T?,

    @b_2("total")
    val total: Int?,

    @b_2("page")
    val page: Int?,

    @b_2("limit")
    val limit: Int?,
)
