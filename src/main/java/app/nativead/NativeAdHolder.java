/*
 * Gson TypeToken subclass that captures NoAdsModel as the generic target type.
 */
package app.nativead;

import com.google.gson.reflect.TypeToken;
import app.data.NoAdsModel;

class NativeAdHolder extends TypeToken<NoAdsModel> {
   public NativeAdHolder() {
   }
}
