package adcache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Holds the state of each ad slot of a list, so loaded ads survive rebinds and configuration
 * changes. Every slot starts idle; loaded ads are destroyed with the view model.
 */
class AdsViewModel(size: Int) : ViewModel() {
    val items: MutableList<AdState> = MutableList(size) { AdIdle }

    override fun onCleared() {
        super.onCleared()
        items.forEach { (it as? AdLoaded)?.nativeAd?.destroy() }
        items.clear()
    }
}

/**
 * Creates an [AdsViewModel] with [size] ad slots.
 */
class AdsViewModelFactory(private val size: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdsViewModel(size) as T
}
