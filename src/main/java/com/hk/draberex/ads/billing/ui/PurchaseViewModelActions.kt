/*
 * Suspend extensions that end a purchase or restore: each shows its outcome and clears
 * purchasingState, and only a confirmed purchase also sets pendingState.
 */
package com.hk.draberex.ads.billing.ui

import android.widget.Toast
import app.billing.AppBillingClient
import app.billing.StringResourceIds
import kotlinx.coroutines.delay

// --- Actions ---

internal suspend fun PurchaseViewModel.onProductPurchased() {
    // pendingState is raised only when the client reports an owned product; purchasingState is
    // cleared either way.
    if (AppBillingClient.getInstance().hasOwnedProduct()) {
        pendingState.value = true
    }
    purchasingState.value = false
}

internal suspend fun PurchaseViewModel.onProductPending() {
    Toast.makeText(context, StringResourceIds.purchase_is_pending_we_will_process_soon, Toast.LENGTH_SHORT).show()
    purchasingState.value = false
}

internal suspend fun PurchaseViewModel.onUserCancelBilling() {
    Toast.makeText(context, StringResourceIds.purchase_on_user_cancel, Toast.LENGTH_SHORT).show()
    purchasingState.value = false
}

internal suspend fun PurchaseViewModel.onPurchasedError() {
    Toast.makeText(context, StringResourceIds.purchase_is_error_please_try_later, Toast.LENGTH_SHORT).show()
    purchasingState.value = false
}

// Keeps the progress shown for at least one second after the restore request.
internal suspend fun PurchaseViewModel.restorePurchaseAfterDelay(requestTime: Long) {
    // Example: a response 300 ms after the request waits 700 ms; one arriving after 1200 ms clears
    // the state at once.
    val duration = System.currentTimeMillis() - requestTime
    if (duration < 1000) {
        delay(1000 - duration)
    }
    purchasingState.value = false
    Toast.makeText(context, StringResourceIds.restore_purchase_success, Toast.LENGTH_SHORT).show()
}
