package app.billing;

import android.content.Context;
import android.os.Handler;

import app.crypto2.CryptoBridge;

import function.ActionConsumer;

import java.util.Optional;

import listener.BillingInitListener;
import purchase.PurchasesCallback;
import app.background.ActionRunnable;

/**
 * Re-queries in-app and subscription purchases on every billing init and stays registered, unlike
 * ConnectionRetryListener.
 */
public final class DelayedRetryListener implements BillingInitListener {
    public final AppBillingClient client;
    public final Context context;
    public final long elapsed;
    public final CryptoBridge resumeTarget;
    public final long startTime;

    public DelayedRetryListener(AppBillingClient appBillingClient, Context context, long elapsed, CryptoBridge bridge) {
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
        if (this.startTime > 0) {
            totalDelay = System.currentTimeMillis() - this.elapsed;
        } else {
            totalDelay = 0L;
        }
        CryptoBridge target = this.resumeTarget;
        if (totalDelay > 0) {
            handler = AppBillingClient.mainHandler;
            // A positive delay hands the resume to AppBillingClient.mainHandler, and pendingAction
            // is left in place for it.
            handler.postDelayed(new ActionRunnable(target, 1), totalDelay);
        } else {
            // Run the pending action right away and clear it
            Optional.ofNullable(target.pendingAction).ifPresent(new ActionConsumer(16));
            target.pendingAction = null;
        }
    }
}
