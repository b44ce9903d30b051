/*
 * Builds fragment-scoped PurchaseViewModel delegates; a factory runs only when the fragment's
 * ViewModelStore has no instance yet, so later arguments are ignored.
 */
package com.hk.draberex.ads.billing.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

fun Fragment.purchaseViewModel(
    type: Int,
    productIds: List<String>
): Lazy<PurchaseViewModel> {
    return viewModels<PurchaseViewModel> {
        viewModelFactory {
            initializer {
                // Holding the application context keeps the ViewModel from referencing the
                // fragment's activity.
                val context = requireContext().applicationContext
                PurchaseViewModel(
                    type,
                    context,
                    productIds
                )
            }
        }
    }
}

fun Fragment.purchaseViewModel(productType: Int): Lazy<PurchaseViewModel> {
    // An empty id list makes resolveProductIds fall back to the billing manager's saved purchases.
    return viewModels<PurchaseViewModel>(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PurchaseViewModel(productType, requireContext(), emptyList()) as T
        }
    })
}
