package purchase;

import android.content.Context;

import app.billing.PurchaseStorage;

import com.hk.draberex.ads.billing.models.PurchaseResult;

import java.util.List;

/**
 * Receives the purchases Google Play returned for one query and remembers them for the next start.
 * Even modes (2, 4) carry in-app purchases, odd modes (3, 5) subscriptions.
 */
public final class PurchasesCallback {
    public final Context context;
    public final int mode;

    public PurchasesCallback(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public final void onPurchases(List<PurchaseResult> purchases) {
        if (this.mode % 2 == 0) {
            PurchaseStorage.saveInAppPurchases(this.context, purchases);
        } else {
            PurchaseStorage.saveSubsPurchases(this.context, purchases);
        }
    }
}
