/*
 * Runnable that acts on an AppBillingClient according to kind: kind 0 starts its billing
 * connection, and any other kind publishes false to its billingReady value.
 */
package app.billing;

public final class BillingConnectTask implements Runnable {
    /**
     * Only 0 is special-cased in run; every other value takes the same path.
     */
    public final int kind;
    public final AppBillingClient client;

    public BillingConnectTask(AppBillingClient appBillingClient, int kind) {
        this.kind = kind;
        this.client = appBillingClient;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.client.startConnection();
                return;
            default:
                Boolean value = Boolean.FALSE;
                this.client.billingReady.setValue(value);
                return;
        }
    }
}
