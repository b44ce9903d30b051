package app.billing;

import app.delegate.TaggedDelegate;

/**
 * owner.target must be an AppBillingClient. Kind 0 republishes initialized to billingReady; other
 * kinds publish false.
 */
public final class ObserverNotifyTask implements Runnable {
    public final TaggedDelegate owner;
    public final int kind;

    public ObserverNotifyTask(TaggedDelegate taggedDelegate, int kind) {
        this.kind = kind;
        this.owner = taggedDelegate;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppBillingClient appClient = (AppBillingClient) this.owner.target;
                appClient.billingReady.k(appClient.initialized);
                return;
            default:
                ((AppBillingClient) this.owner.target).billingReady.k(Boolean.FALSE);
                return;
        }
    }
}
