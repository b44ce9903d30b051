/*
 * Gson type token for List<AppProduct>, so fromJson can return a typed product list.
 */
package app.billing;

import com.hk.draberex.ads.billing.models.AppProduct;

import java.util.List;

class AppProductListTypeToken extends com.google.gson.reflect.TypeToken<List<AppProduct>> {
    public AppProductListTypeToken() {
    }
}
