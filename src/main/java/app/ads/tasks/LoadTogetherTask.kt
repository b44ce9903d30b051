package app.ads.tasks

import android.util.Log
import com.hk.draberex.ads.provider.base.LoadTogetherHelper
import kotlinx.coroutines.flow.MutableStateFlow

class LoadTogetherTask(
    private val index: Int,
    private val helper: LoadTogetherHelper
) : AdCallbackTarget {
    /**
     * Marks slot index as loaded. An index out of range throws, and so does a slot that is not a
     * MutableStateFlow.
     */
    override fun onComplete() {
        Log.d("LoadTogetherHelper", "loadTogether: loaded $index")
        @Suppress("UNCHECKED_CAST")
        (helper.loadedFlags[index] as MutableStateFlow<Boolean>).value = true
    }
}
