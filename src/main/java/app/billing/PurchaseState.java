package app.billing;

import com.hk.draberex.ads.billing.models.PurchaseResult;

/**
 * Where the current purchase flow stands. status: 1 launching, 2 purchased, 3 failed or cancelled,
 * 4 pending. purchase is the purchase concerned, when there is one.
 */
public final class PurchaseState {
    public final int status;
    public final PurchaseResult purchase;

    public PurchaseState(int status, PurchaseResult purchase) {
        this.status = status;
        this.purchase = purchase;
    }
}
