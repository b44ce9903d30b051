/*
 * Receives Play Billing product-details responses and stores them on an AppBillingClient, one
 * listener per product type chosen by kind. Each response becomes a fresh map keyed by product id.
 * That map replaces inAppProductsData for kind 0 and subsProductsData for other kinds, even when
 * the list is empty. Afterwards the optional ProductDetailsCallback receives the list converted by
 * ProductDetailsMapper, the response code and a type marker.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;


public final class BillingProductDetailsListener implements ProductDetailsResponseListener {
    public final ProductDetailsCallback callback;
    public final AppBillingClient client;
    /**
     * Fixed at construction and read on every response to choose the in-app or subscription
     * branch.
     */
    public final int kind;

    public BillingProductDetailsListener(AppBillingClient appBillingClient, ProductDetailsCallback productDetailsCallback, int kind) {
        this.kind = kind;
        this.client = appBillingClient;
        this.callback = productDetailsCallback;
    }

    // kind 0 handles in-app products, any other kind subscriptions
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> arrayList) {
        switch (this.kind) {
            case 0:
                AppBillingClient appClient = this.client;
                HashMap hashMap = new HashMap();
                // isEmpty is called directly, so the list must be non-null. An empty list is only
                // logged and still falls through to publish an empty map.
                if (arrayList.isEmpty()) {
                    Log.e("AppBillingClient", "onProductDetailsINAPPResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.");
                } else {
                    Log.i("AppBillingClient", "onProductDetailsINAPPResponse: Found ProductDetails. " + arrayList);
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        ProductDetails productDetails = (ProductDetails) iterator.next();
                        // Keyed by product id. A later entry with the same key replaces an
                        // earlier one.
                        hashMap.put(productDetails.getProductId(), productDetails);
                    }
                }
                // The whole map is replaced, so products missing from this response disappear from
                // the published data.
                appClient.inAppProductsData.setValue(hashMap);
                ProductDetailsCallback productDetailsCallback = this.callback;
                // The callback is optional; without it, the published map is the only result.
                if (productDetailsCallback != null) {
                    // The trailing 1 marks in-app details; the subscription branch passes 2. The
                    // response code comes from billingResult.getResponseCode().
                    productDetailsCallback.onProductDetails(ProductDetailsMapper.toAppProductDetails(arrayList), billingResult.getResponseCode(), 1);
                    return;
                }
                return;
            default:
                AppBillingClient appClient2 = this.client;
                HashMap hashMap2 = new HashMap();
                if (arrayList.isEmpty()) {
                    Log.e("AppBillingClient", "onProductDetailsSubResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.");
                } else {
                    Log.i("AppBillingClient", "onProductDetailsSubResponse: Found ProductDetails. " + arrayList);
                    Iterator iterator2 = arrayList.iterator();
                    while (iterator2.hasNext()) {
                        ProductDetails productDetails2 = (ProductDetails) iterator2.next();
                        // For details with ids [a, b, a], the map ends with two keys, and a holds
                        // the third entry.
                        hashMap2.put(productDetails2.getProductId(), productDetails2);
                    }
                }
                // Subscription details are stored in their own map and never mix with
                // inAppProductsData.
                appClient2.subsProductsData.setValue(hashMap2);
                ProductDetailsCallback productDetailsCallback2 = this.callback;
                if (productDetailsCallback2 != null) {
                    productDetailsCallback2.onProductDetails(ProductDetailsMapper.toAppProductDetails(arrayList), billingResult.getResponseCode(), 2);
                    return;
                }
                return;
        }
    }
}
