package app.billing;

import com.hk.draberex.ads.billing.models.AppProduct;

import java.util.HashMap;
import java.util.List;

/**
 * The products the app sells, built at start by InitBillingTask: the list (in-app first, then
 * subscriptions), the same keyed by product id, the purchases remembered from the last run, and the
 * key of the lifetime product. publicKey, when set, is the Play licence key purchases are verified
 * against.
 */
public final class BillingProductConfig {
    public List<AppProduct> products;
    public HashMap<String, AppProduct> productMap = new HashMap<>();
    public List inAppPurchases;
    public List subsPurchases;
    public String lifetimeKey;
    public String publicKey;
}
