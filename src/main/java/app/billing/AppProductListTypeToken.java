package app.billing;

import com.hk.draberex.ads.billing.models.AppProduct;

import java.util.List;

/**
 * Passed to Gson in InitBillingTask to parse the in-app product list.
 */
class AppProductListTypeToken extends uc.a_2<List<AppProduct>> {
    public AppProductListTypeToken() {
    }
}
