/*
 * Handles Play Billing query-purchases responses for an AppBillingClient: in-app purchases for
 * kind 0 and subscriptions for any other kind. Each Purchase is converted with
 * AppBillingClient.toPurchaseResult into a new list. That list replaces the matching purchase list
 * on the client and is passed to the optional PurchasesCallback. The raw response then goes on to
 * handlePurchasesUpdated.
 */
package app.billing;

import android.util.Log;


import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import purchase.PurchasesCallback;

public final class BillingPurchasesListener implements PurchasesResponseListener {
    public final PurchasesCallback callback;
    public final AppBillingClient client;
    public final int kind;

    public BillingPurchasesListener(AppBillingClient appBillingClient, PurchasesCallback purchasesCallback, int kind) {
        this.kind = kind;
        this.client = appBillingClient;
        this.callback = purchasesCallback;
    }

    // kind 0 handles in-app purchases, any other kind subscriptions
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        switch (this.kind) {
            case 0:
                AppBillingClient appClient = this.client;
                // A null list is logged with a count of 0 instead of failing.
                Log.i("AppBillingClient", "onQueryPurchasesResponse:  billingResult. " + billingResult + " Found INAPP Purchase. " + (list != null ? list.size() : 0));
                ArrayList arrayList = new ArrayList();
                // A null list yields an empty result list, and that empty list still overwrites
                // the stored in-app purchases.
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(AppBillingClient.toPurchaseResult((Purchase) iterator.next()));
                    }
                }
                appClient.inAppPurchaseList.setValue(arrayList);
                PurchasesCallback purchasesCallback = this.callback;
                if (purchasesCallback != null) {
                    int responseCode = billingResult.getResponseCode();
                    purchasesCallback.onPurchases(arrayList);
                }
                // Receives the original, possibly null Purchase list, not the converted results.
                appClient.handlePurchasesUpdated(billingResult, list);
                return;
            default:
                AppBillingClient appClient2 = this.client;
                Log.i("AppBillingClient", "onQueryPurchasesResponse:  billingResult. " + billingResult + " Found SUBS Purchase. " + (list != null ? list.size() : 0));
                ArrayList arrayList2 = new ArrayList();
                if (list != null) {
                    Iterator iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        arrayList2.add(AppBillingClient.toPurchaseResult((Purchase) iterator2.next()));
                    }
                }
                // In this branch the callback sees the results before subsPurchaseList is updated,
                // which is the reverse of the in-app order.
                PurchasesCallback purchasesCallback2 = this.callback;
                if (purchasesCallback2 != null) {
                    int responseCode = billingResult.getResponseCode();
                    purchasesCallback2.onPurchases(arrayList2);
                }
                appClient2.subsPurchaseList.setValue(arrayList2);
                // As in the in-app branch, the raw list rather than the converted one is
                // forwarded.
                appClient2.handlePurchasesUpdated(billingResult, list);
                return;
        }
    }
}
