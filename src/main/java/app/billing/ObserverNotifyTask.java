/*
 * Runnable that sets an AppBillingClient's billingReady value, with the value chosen by kind.
 */
package app.billing;

/**
 * Kind 0 republishes initialized to billingReady; other kinds publish false.
 */
public final class ObserverNotifyTask implements Runnable {
    public final AppBillingClient client;
    public final int kind;

    public ObserverNotifyTask(AppBillingClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppBillingClient appClient = this.client;
                // initialized is read when the task runs, not when it is created, so the published
                // value reflects the state at run time.
                appClient.billingReady.setValue(appClient.initialized);
                return;
            default:
                this.client.billingReady.setValue(Boolean.FALSE);
                return;
        }
    }
}
