package app.billing;

import java.util.List;

/**
 * Receives the product details of one query. productType is 1 for in-app products and 2 for
 * subscriptions; responseCode is Play's response code, -1 when no query could be made.
 */
public interface ProductDetailsCallback {
    void onProductDetails(List productDetails, int responseCode, int productType);
}
