package app.ads.tasks

import android.util.Log
import com.hk.draberex.ads.provider.base.LoadTogetherHelper
import kotlinx.coroutines.flow.m_2

class LoadTogetherTask(
    private val index: Int,
    private val helper: LoadTogetherHelper
) : AdCallbackTarget {
    /**
     * Marks slot index as loaded. An index out of range throws, and so does a slot that is not an
     * m_2.
     */
    override fun onComplete() {
        Log.d("LoadTogetherHelper", "loadTogether: loaded $index")
        (helper.loadedFlags[index] as m_2).i(true)
    }
}
