package com.hk.draberex.ads.billing.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.hk.draberex.ads.billing.models.AppProductDetails
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.billing.ProductDetailsCallback as OnPurchasesRefreshedListener

// --- Refresh Listener ---

class PurchaseRefreshListener(
    private val viewModel: PurchaseViewModel,
    private val requestTime: Long
) : OnPurchasesRefreshedListener {
    override fun onProductDetails(
        list: ArrayList<AppProductDetails>,
        resultCode: Int,
        verifiedCount: Int
    ) {
        val expected = viewModel.productType
        Log.d("PurchaseViewModel", "refreshPurchase: $resultCode $verifiedCount $expected")
        // Products are published and the restore completes only with the answer for this screen's
        // product type (1 in-app, 2 subscriptions). The other type's answer is ignored.
        if (verifiedCount == expected) {
            // Keeps only the products this screen was opened with.
            val filtered = list
                .filter { it.productId in viewModel.getProductIds() }
                .toMutableList()
            viewModel.productsState.value = filtered
            viewModel.viewModelScope.launch {
                viewModel.restorePurchaseAfterDelay(requestTime)
            }
        }
    }
}
