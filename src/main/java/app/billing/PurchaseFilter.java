package app.billing;

import valnobex.FullscreenAdController;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

/**
 * Kind 0 keeps the pricing phases whose price is above zero, so free phases are dropped. Other kinds
 * keep preloaded ads only (those with a load time).
 */
public final class PurchaseFilter implements Predicate {
    public final int kind;

    public PurchaseFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ProductDetails.PricingPhase item = (ProductDetails.PricingPhase) obj;
                return item.getPriceAmountMicros() > 0;
            default:
                FullscreenAdController ad = (FullscreenAdController) obj;
                return ad.getLastLoadTime() > 0;
        }
    }
}
