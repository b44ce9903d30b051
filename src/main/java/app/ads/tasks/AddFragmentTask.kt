/*
 * When onComplete runs, it frees any cached native banner and then shows the given fragment
 * instance in the main frame, on the back stack.
 */
package app.ads.tasks

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ads.AdManager
import app.ui.res.Ids
import com.hk.draberex.ads.provider.base.BaseAdsFragment

class AddFragmentTask(
    private val adsFragment: BaseAdsFragment,
    private val fragment: Fragment,
    private val tag: String?
) : AdCallbackTarget {
    override fun onComplete() {
        if (adsFragment.hasQueueCacheNative) {
            AdManager.getInstance().nativeBanner.release()
        }
        // Allowed after state is saved, so the transaction may then be lost on restore.
        adsFragment.parentFragmentManager.commit(allowStateLoss = true) {
            replace(Ids.main_frame, fragment, tag)
            addToBackStack(tag)
        }
    }
}
