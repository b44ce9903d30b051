/*
 * Maps five placement codes to a key, a show ratio and a frequency cap, choosing each result by
 * nested comparisons on the code. Only code 3 (native_full) reads its ratio from remote config,
 * and every other code returns a fixed 1.0.
 */
package app.ads.placement;

import ads.RemoteConfig;

public final class DefaultAdPlacement implements AdPlacement {
    public static final DefaultAdPlacement APP_OPEN = new DefaultAdPlacement(0);
    public static final DefaultAdPlacement APP_RESUME = new DefaultAdPlacement(1);
    public static final DefaultAdPlacement INTER = new DefaultAdPlacement(2);
    public static final DefaultAdPlacement NATIVE_FULL = new DefaultAdPlacement(3);
    public static final DefaultAdPlacement REWARD = new DefaultAdPlacement(4);
    /**
     * Drives every getter; any value other than 0 to 3, including 4 and out-of-range codes, falls
     * through to the reward branch.
     */
    public final int type;

    public DefaultAdPlacement(int i) {
        this.type = i;
    }

    @Override // app.ads.placement.AdPlacement
    public final String getPlacementKey() {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return "reward";
                    }
                    return "native_full";
                }
                return "inter";
            }
            return "app_resume";
        }
        return "app_open";
    }

    @Override // app.ads.placement.AdPlacement
    public final float getShowRatio() {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return 1.0f;
                    }
                    // The 1.0 passed here is the lookup's default, the same ratio every other
                    // placement returns as a constant.
                    return RemoteConfig.getInstance().getFloat("ads_check_native_full_ratio", 1.0f);
                }
                return 1.0f;
            }
            return 1.0f;
        }
        return 1.0f;
    }

    @Override // app.ads.placement.AdPlacement
    public final Integer getFrequencyCap() {
        // Every branch returns null, so no placement built from this class has a frequency cap.
        int i = this.type;
        if (i == 0) {
            return null;
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
