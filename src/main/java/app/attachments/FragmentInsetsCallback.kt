package app.attachments

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.features.setting.edit_profile.EditProfileFragment
import com.android.messenger.color.features.thread.ThreadFragment
import x0.e2_2
import x0.i1_2
import x0.p1_2

class FragmentInsetsCallback(
    private val fragment: BaseViewBindingFragment,
    private val kind: Int
) : i1_2(1) {

    override fun c(
        windowInsets: e2_2,
        runningAnimations: List<p1_2>
    ): e2_2 = windowInsets

    override fun b(animation: p1_2) {
        // Kind 0 is the thread screen, any other value the edit profile screen
        when (kind) {
            0 -> (fragment as ThreadFragment).onKeyboardStateChanged()
            else -> (fragment as EditProfileFragment).updateKeyboardHeightAndAds()
        }
    }
}
