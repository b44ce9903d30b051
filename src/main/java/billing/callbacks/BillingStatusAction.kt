package billing.callbacks

import callbacks.BillingCallback
import com.hk.draberex.ads.billing.ui.PurchaseRefreshListener
import com.hk.draberex.ads.billing.ui.PurchaseViewModel

/**
 * With no purchase yet, durationMillis goes to a PurchaseRefreshListener run through
 * billingManager.
 */
class BillingStatusAction(private val owner: PurchaseViewModel, private val durationMillis: Long) : BillingCallback {

    override fun run() {
        if (owner.hasPurchasedProduct()) {
            owner.pendingState.i(true)
        } else {
            val listener = PurchaseRefreshListener(owner, durationMillis)
            owner.billingManager.execute(listener)
        }
    }
}
