/*
 * Turns the billing client's subscription and in-app purchase LiveData into one Flow that
 * re-checks ownership whenever either list's contents change.
 */
package com.hk.draberex.ads.billing

import androidx.lifecycle.asFlow
import app.billing.AppBillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

fun AppBillingClient.purchasedListFlow(): Flow<Boolean> {
    // orEmpty makes a null list equal an empty one, so distinctUntilChanged drops that switch.
    val subsFlow = purchaseSUBList.asFlow()
        .map { it.orEmpty() }
        .distinctUntilChanged()
    val inAppFlow = purchaseINAPList.asFlow()
        .map { it.orEmpty() }
        .distinctUntilChanged()
    return subsFlow
        .combine(inAppFlow) { a, b ->
            b + a
        }
        .map { hasOwnedProduct() }
        .flowOn(Dispatchers.IO)
}
