package ads;

import app.data.NoAdsModel;
import app.reflect.RecyclerBase;

/**
 * Carries NoAdsModel as its type argument for the remote-config parse in BannerAdListener.
 */
class AdModelTypeToken extends RecyclerBase<NoAdsModel> {
    public AdModelTypeToken() {
    }
}
