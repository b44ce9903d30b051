/*
 * Shows the ads container while the billing flow reports no purchase and hides it once a purchase
 * is reported.
 */
package com.android.messenger.color.features.home

import android.view.View
import app.billing.AppBillingClient
import databinding.HomeFragmentBinding
import com.hk.draberex.ads.billing.purchasedListFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.loadAndShowAdsBanner() {
    val billingClient = AppBillingClient.getInstance()
    val billingStatus = billingClient.purchasedListFlow()
    // collectLatest suspends until the flow ends, and each new emission cancels the handling of
    // the previous one.
    billingStatus.collectLatest { isPro ->
        with(binding as HomeFragmentBinding) {
            adsContentContainer.visibility = if (isPro) View.GONE else View.VISIBLE
        }
    }
}
