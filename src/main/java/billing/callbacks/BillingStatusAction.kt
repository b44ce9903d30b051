/*
 * When billing reports ready, sets the owner's pending state to true if a product is already
 * purchased; otherwise it starts a product-details query.
 */
package billing.callbacks

import app.billing.BillingTaskCallback as BillingCallback
import com.hk.draberex.ads.billing.ui.PurchaseRefreshListener
import com.hk.draberex.ads.billing.ui.PurchaseViewModel

class BillingStatusAction(private val owner: PurchaseViewModel, private val durationMillis: Long) : BillingCallback {

    override fun onReady() {
        if (owner.hasPurchasedProduct()) {
            owner.pendingState.value = true
        } else {
            // The duration is passed unchanged to the listener that receives the query result.
            val listener = PurchaseRefreshListener(owner, durationMillis)
            owner.billingManager.queryProductDetails(listener)
        }
    }
}
