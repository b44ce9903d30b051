/*
 * Converts Play product details into AppProductDetails in the same order, one for each product
 * that has a one-time offer or at least one subscription offer. One-time products take their price
 * straight from the offer. Subscriptions are priced from the pricing phases of their first offer.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.hk.draberex.ads.billing.models.AppProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The app's view of Play's product details, as the product callbacks hand them on. A subscription
 * with a paid introductory phase gets that phase as its price and the base price as its next price.
 */
public final class ProductDetailsMapper {
    private ProductDetailsMapper() {
    }

    public static ArrayList<AppProductDetails> toAppProductDetails(List<ProductDetails> list) {
        ArrayList<AppProductDetails> result = new ArrayList<>();
        for (ProductDetails details : list) {
            ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // A one-time offer wins when both kinds are present; a product with neither is left
            // out of the result.
            if (oneTime != null) {
                result.add(new AppProductDetails(details.getProductId(), details.getTitle(), details.getDescription(),
                        details.getName(), oneTime.getFormattedPrice(), oneTime.getPriceAmountMicros(),
                        oneTime.getPriceCurrencyCode(), details.getProductType()));
            } else if (offers != null && !offers.isEmpty()) {
                // Only the first subscription offer is read; any later offers are ignored.
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                // Free trial phases carry no price to show.
                List<ProductDetails.PricingPhase> paid = (List<ProductDetails.PricingPhase>) phases.stream()
                        .filter(new PurchaseFilter(0)).collect(Collectors.toList());
                // If the filter leaves nothing, all phases are kept, so there is still a phase to
                // take a price from.
                if (!paid.isEmpty()) {
                    phases = paid;
                }
                // first supplies the price and the cycle count; base, the last phase, supplies the
                // period and the next price. With one phase both are the same phase. For phases
                // [0.99 for 3 cycles, 4.99 recurring], the price is 0.99, the recurrent count is
                // 3, the period is that of the 4.99 phase and the next price is 4.99.
                ProductDetails.PricingPhase first = phases.get(0), base = phases.get(phases.size() - 1);
                AppProductDetails app = new AppProductDetails(details.getProductId(), details.getTitle(),
                        details.getDescription(), details.getName(), first.getFormattedPrice(),
                        first.getPriceAmountMicros(), first.getPriceCurrencyCode(), details.getProductType());
                app.setSubscriptionPeriod(base.getBillingPeriod());
                app.setRecurrentCount(first.getBillingCycleCount());
                // A single phase has no later price, so the next-price fields stay unset.
                if (phases.size() > 1) {
                    app.setNextPrice(base.getFormattedPrice());
                    app.setNextPriceAmountMicros(base.getPriceAmountMicros());
                    app.setNextPriceCurrencyCode(base.getPriceCurrencyCode());
                }
                result.add(app);
            }
        }
        return result;
    }
}
