/*
 * Picks caller-given product ids, else the billing manager's saved purchases.
 */
package com.hk.draberex.ads.billing.ui

internal fun PurchaseViewModel.resolveProductIds(): List<String> {
    return customProductIds.ifEmpty { billingManager.savedPurchases }
}
