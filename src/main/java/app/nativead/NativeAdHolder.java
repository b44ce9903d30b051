package app.nativead;

import app.common.RecyclerBase;
import app.data.NoAdsModel;

/**
 * Adds nothing to RecyclerBase except binding its item type to NoAdsModel.
 */
class NativeAdHolder extends RecyclerBase<NoAdsModel> {
   public NativeAdHolder() {
   }
}
