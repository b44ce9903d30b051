/*
 * Gson type token for parsing remote-config JSON into a NoAdsModel.
 */
package ads;

import app.data.NoAdsModel;
import com.google.gson.reflect.TypeToken;

class AdModelTypeToken extends TypeToken<NoAdsModel> {
    public AdModelTypeToken() {
    }
}
