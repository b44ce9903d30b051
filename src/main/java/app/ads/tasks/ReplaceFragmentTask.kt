/*
 * Works like the instance-based task, but the fragment manager builds the new fragment from its
 * class and arguments when the transaction runs, after any cached native banner is freed.
 */
package app.ads.tasks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ads.AdManager
import app.ui.res.Ids
import com.hk.draberex.ads.provider.base.BaseAdsFragment

class ReplaceFragmentTask(
    private val adsFragment: BaseAdsFragment,
    private val fragmentClass: Class<out Fragment>,
    private val arguments: Bundle?,
    private val tag: String?
) : AdCallbackTarget {
    override fun onComplete() {
        if (adsFragment.hasQueueCacheNative) {
            AdManager.getInstance().nativeBanner.release()
        }
        // Commits even if state is already saved.
        adsFragment.parentFragmentManager.commit(allowStateLoss = true) {
            replace(Ids.main_frame, fragmentClass, arguments, tag)
            addToBackStack(tag)
        }
    }
}
