/*
 * Init listener that, on billing initialization, queries in-app and subscription purchases with
 * PurchasesCallback kinds 4 and 5 and then resumes a pending BillingTaskCallback. The resume runs
 * at once, or it is posted to the main handler when a positive delay is computed.
 */
package app.billing;

import android.content.Context;
import android.os.Handler;

import purchase.PurchasesCallback;

public final class DelayedRetryListener implements BillingInitListener {
    public final AppBillingClient client;
    public final Context context;
    public final long elapsed;
    public final BillingTaskCallback resumeTarget;
    public final long startTime;

    public DelayedRetryListener(AppBillingClient appBillingClient, Context context, long elapsed, BillingTaskCallback bridge) {
        this.client = appBillingClient;
        this.context = context;
        this.elapsed = elapsed;
        this.resumeTarget = bridge;
        this.startTime = -1L;
    }

    @Override
    public final void onInitialized() {
        long totalDelay;
        Handler handler;
        AppBillingClient appClient = this.client;
        appClient.queryInAppPurchases(new PurchasesCallback(this.context, 4));
        appClient.querySubsPurchases(new PurchasesCallback(this.context, 5));
        // A delay is computed only when startTime is positive, as the current time minus elapsed.
        // For example, at time 5000 ms with elapsed 4200 ms, the delay is 800 ms.
        if (this.startTime > 0) {
            totalDelay = System.currentTimeMillis() - this.elapsed;
        } else {
            totalDelay = 0L;
        }
        // A null resumeTarget skips the resume in both branches, but the purchase queries above
        // still run.
        BillingTaskCallback target = this.resumeTarget;
        if (totalDelay > 0) {
            handler = AppBillingClient.mainHandler;
            // A positive delay hands the resume to AppBillingClient.mainHandler.
            if (target != null) {
                handler.postDelayed(target::onReady, totalDelay);
            }
        } else {
            // Run the pending action right away
            if (target != null) {
                target.onReady();
            }
        }
    }
}
