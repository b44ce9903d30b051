/*
 * Init listener that, once billing is initialized, queries in-app and subscription purchases with
 * PurchasesCallback kinds 2 and 3. It then removes itself from the client's initListeners, so this
 * instance is not called on a later initialization.
 */
package app.billing;

import android.content.Context;

import purchase.PurchasesCallback;

public final class ConnectionRetryListener implements BillingInitListener {
    public final Context context;
    public final AppBillingClient client;

    public ConnectionRetryListener(AppBillingClient appBillingClient, Context context) {
        this.client = appBillingClient;
        this.context = context;
    }

    @Override
    public final void onInitialized() {
        AppBillingClient appClient = this.client;
        appClient.queryInAppPurchases(new PurchasesCallback(this.context, 2));
        appClient.querySubsPurchases(new PurchasesCallback(this.context, 3));
        appClient.initListeners.remove(this);
    }
}
