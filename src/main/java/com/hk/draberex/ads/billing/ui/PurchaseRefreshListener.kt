package com.hk.draberex.ads.billing.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.hk.draberex.ads.billing.models.AppProductDetails
import java.util.ArrayList
import kotlinx.coroutines.launch
import listeners.OnPurchasesRefreshedListener

// --- Refresh Listener ---

class PurchaseRefreshListener(
    private val viewModel: PurchaseViewModel,
    private val requestTime: Long
) : OnPurchasesRefreshedListener {
    override fun onPurchasesRefreshed(
        list: ArrayList<AppProductDetails>,
        resultCode: Int,
        verifiedCount: Int
    ) {
        val expected = viewModel.expectedCount
        Log.d("PurchaseViewModel", "refreshPurchase: $resultCode $verifiedCount $expected")
        // Products are published and the restore completes only when every expected purchase is
        // verified. Any other count leaves the state unchanged.
        if (verifiedCount == expected) {
            // Keeps only the products this screen was opened with.
            val filtered = list
                .filter { it.productId in viewModel.productIds }
                .toMutableList()
            viewModel.productsState.value = filtered
            viewModel.viewModelScope.launch {
                viewModel.restorePurchaseAfterDelay(requestTime)
            }
        }
    }
}
