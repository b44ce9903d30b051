package app.billing;

import com.hk.draberex.ads.billing.models.AppProductDetails;

import java.util.ArrayList;

/**
 * Receives the product details of one query. productType is 1 for in-app products and 2 for
 * subscriptions; responseCode is Play's response code, -1 when no query could be made.
 */
public interface ProductDetailsCallback {
    void onProductDetails(ArrayList<AppProductDetails> productDetails, int responseCode, int productType);
}
