package app.billing;

/** Run once the billing client is initialized and the purchases have been re-queried. */
public interface BillingTaskCallback {
    void onReady();
}
