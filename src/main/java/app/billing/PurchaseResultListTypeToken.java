/*
 * Gson type token for a List of PurchaseResult or subtype elements.
 */
package app.billing;

import com.hk.draberex.ads.billing.models.PurchaseResult;

import java.util.List;

public final class PurchaseResultListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends PurchaseResult>> {
}
