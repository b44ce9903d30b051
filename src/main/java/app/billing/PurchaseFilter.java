package app.billing;

import app.ads.tasks.AdPreloadable;

import java.util.function.Predicate;

/**
 * Kind 0 keeps r4.h_2 items whose b is above zero, so zero and negative are dropped. Other kinds
 * keep preloaded ads only.
 */
public final class PurchaseFilter implements Predicate {
    public final int kind;

    public PurchaseFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                r4.h_2 item = (r4.h_2) obj;
                return item.b > 0;
            default:
                AdPreloadable ad = (AdPreloadable) obj;
                return ad.isPreloaded();
        }
    }
}
