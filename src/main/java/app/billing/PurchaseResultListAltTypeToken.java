/*
 * Gson type token for a List whose elements are PurchaseResult or a subtype of it.
 */
package app.billing;

import com.hk.draberex.ads.billing.models.PurchaseResult;

import java.util.List;

public final class PurchaseResultListAltTypeToken extends com.google.gson.reflect.TypeToken<List<? extends PurchaseResult>> {
}
