/*
 * Handles the billing-ready callback in one of two ways, chosen by kind. Kind 0 queries product
 * details when nothing is purchased yet. Any other kind ends the purchasing state.
 */
package billing.callbacks

import app.billing.BillingTaskCallback as BillingCallback
import com.hk.draberex.ads.billing.ui.PurchaseViewModel
import app.conversation.listeners.SwitchingCallback

class BillingUiAction(private val owner: PurchaseViewModel, private val kind: Int) : BillingCallback {
    override fun onReady() {
        when (kind) {
            0 -> {
                if (owner.hasPurchasedProduct()) {
                    owner.pendingState.value = true
                } else {
                    // The query result goes to a SwitchingCallback built with the owner and the
                    // fixed value 24.
                    owner.billingManager.queryProductDetails(SwitchingCallback(owner, 24))
                }
            }
            else -> {
                if (owner.hasPurchasedProduct()) {
                    owner.pendingState.value = true
                }
                // This runs whether or not a purchase was found, so purchasing is cleared for
                // every non-zero kind.
                owner.purchasingState.value = false
            }
        }
    }
}
