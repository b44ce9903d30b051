/*
 * Immutable record of one ad revenue amount with its currency, precision, ad identity, network,
 * format and placement. Every field has a default.
 */
package com.hk.draberex.tracking.lib.common

data class RevenueEvent(
    val value: Double = 0.0,
    val currency: String = "USD",
    val precision: Int = 0,
    val adId: String = "",
    val network: String = "",
    val adType: String = "banner",
    val placement: String = ""
)
