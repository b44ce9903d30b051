package app.nativead

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adconfig.NativeAdConfig
import com.hk.draberex.ads.admob.nativead.AdsViewModel
import com.hk.draberex.ads.admob.nativead.NativeAdModel

class NativeAdViewModelFactory(
    private val model: NativeAdModel,
    private val config: NativeAdConfig
) : ViewModelProvider.Factory {

    /**
     * @param modelClass a `Class` whose instance is requested.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns an AdsViewModel built from the held model and
        // config, cast unchecked to T.
        return AdsViewModel(model, config) as T
    }
}
