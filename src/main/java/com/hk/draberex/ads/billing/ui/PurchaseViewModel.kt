/*
 * Drives a purchase screen over the shared AppBillingClient singleton. Init starts a billing task
 * and registers the ViewModel as a billing listener. purchase launches the in-app or subscription
 * flow, and the on* callbacks clear the purchasing flag, raise the pending flag or store a
 * finished purchase. Each callback first drops results whose product IDs are not in getProductIds.
 * onCleared undoes the registrations made in init and onPurchasedError.
 */
package com.hk.draberex.ads.billing.ui

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.AppBillingClient
import app.billing.DelayedRetryListener
import app.billing.StringResourceIds
import com.hk.draberex.ads.billing.models.PurchaseResult
import com.hk.draberex.ads.billing.models.AppProductDetails
import billing.callbacks.BillingUiAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.billing.loadInAppPurchases
import app.billing.loadSubsPurchases
import app.billing.saveInAppPurchases
import app.billing.saveSubsPurchases

/**
 * A productType of 1 picks the in-app path in purchase and onProductPurchased; any other value
 * picks subscriptions.
 */
class PurchaseViewModel(
    val productType: Int,
    val context: Context,
    val customProductIds: List<String>
) : ViewModel() {
    val billingManager: AppBillingClient =
        AppBillingClient.getInstance()

    val purchasingState = MutableStateFlow(false)
    val purchasing = purchasingState.asStateFlow()

    val productsState = MutableStateFlow<List<AppProductDetails>>(emptyList())
    val products = productsState.asStateFlow()

    val pendingState = MutableStateFlow(false)
    val pending = pendingState.asStateFlow()
    private val productIdsLazy = lazy { resolveProductIds() }
    private var purchaseCallback: DelayedRetryListener? = null
    /** The restore request's listener, replaced on each restore tap. */
    var queryListener: DelayedRetryListener? = null

    init {
        // The returned listener is kept so onPurchasedError and onCleared can remove it; the
        // contains check stops a duplicate listener entry.
        purchaseCallback = billingManager.startBillingTask(context, BillingUiAction(this, 0))
        if (!billingManager.billingListeners.contains(this)) billingManager.billingListeners.add(
            this
        )
    }

    fun purchase(activity: FragmentActivity, productId: String) {
        // Set before launching; when the launch returns 0 it stays true until a billing callback
        // clears it.
        purchasingState.value = true
        val code = if (productType == 1) billingManager.launchInAppPurchase(activity, productId)
        else billingManager.launchSubsPurchase(activity, productId)
        if (code != 0) {
            Toast.makeText(
                activity, StringResourceIds.purchase_is_error_please_try_later, Toast.LENGTH_SHORT
            ).show()
            purchasingState.value = false
        }
    }

    fun getProductIds(): List<String> = productIdsLazy.value

    /**
     * Merges both purchase lists, skipping null or empty ones, and returns true when an entry
     * shares a product ID with getProductIds and has purchaseState 1; with IDs [a, b], a purchase
     * of [b] in state 1 matches, while one in state 2 does not.
     */
    fun hasPurchasedProduct(): Boolean {
        val productIds = getProductIds()
        val purchases = ArrayList<PurchaseResult>()
        val inAppPurchases = billingManager.inAppPurchases.value
        if (inAppPurchases != null && inAppPurchases.size > 0) {
            purchases.addAll(inAppPurchases)
        }
        val subsPurchases = billingManager.subsPurchases.value
        if (subsPurchases != null && subsPurchases.size > 0) {
            purchases.addAll(subsPurchases)
        }
        return purchases.any { result ->
            result.productIds.any { it in productIds }
                    && result.purchaseState == 1
        }
    }

    fun onProductPending(purchaseResult: PurchaseResult) {
        val productId = purchaseResult.productIds ?: return
        // The listener list is shared, so results for other products return here; with IDs [a], a
        // result for [c] is ignored.
        if (productId.none { getProductIds().contains(it) }) return
        // State is changed on the main dispatcher whatever thread delivered the callback.
        viewModelScope.launch(Dispatchers.Main) {
            purchasingState.value = false
            pendingState.value = true
        }
    }

    fun onProductPurchased(purchaseResult: PurchaseResult) {
        val productId = purchaseResult.productIds ?: return
        if (productId.none { getProductIds().contains(it) }) return
        (if (productType == 1) context.loadInAppPurchases() else context.loadSubsPurchases()).apply {
            if (!contains(purchaseResult)) {
                add(purchaseResult)
            }
            if (productType == 1) context.saveInAppPurchases(this) else context.saveSubsPurchases(
                this
            )
        }
        viewModelScope.launch(Dispatchers.Main) { purchasingState.value = false }
    }

    fun onPurchasedError(message: String?) {
        // Item already owned: restart the billing connection instead of reporting an error
        if (message == "Selected item is already owned") {
            // Purchasing stays true until the restarted task's BillingUiAction clears it. The old
            // listener is removed first so only one stays registered.
            purchasingState.value = true
            purchaseCallback?.let { billingManager.initListeners.remove(it) }
            purchaseCallback = billingManager.startBillingTask(context, BillingUiAction(this, 1))
            return
        }
        viewModelScope.launch(Dispatchers.Main) { purchasingState.value = false }
    }

    fun onUserCancelBilling() {
        viewModelScope.launch(Dispatchers.Main) { purchasingState.value = false }
    }

    override fun onCleared() {
        super.onCleared()
        billingManager.billingListeners.remove(this)
        purchaseCallback?.let { billingManager.initListeners.remove(it) }
    }
}
