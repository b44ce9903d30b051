/*
 * Window insets animation callback shared by two fragments. It leaves insets unchanged while the
 * animation runs and, when it ends, notifies either the thread fragment or the edit profile
 * fragment, chosen by kind.
 */
package app.attachments

import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.features.setting.edit_profile.EditProfileFragment
import com.android.messenger.color.features.thread.ThreadFragment
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views also receive these animation events.
 */
class FragmentInsetsCallback(
    private val fragment: BaseViewBindingFragment<*>,
    private val kind: Int
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    /**
     * Insets pass through untouched, so the callback acts only when the animation ends.
     */
    override fun onProgress(
        windowInsets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = windowInsets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Kind 0 is the thread screen, any other value the edit profile screen
        when (kind) {
            // The cast throws ClassCastException if kind does not match the fragment's actual
            // type.
            0 -> (fragment as ThreadFragment).onKeyboardStateChanged()
            else -> (fragment as EditProfileFragment).updateKeyboardHeightAndAds()
        }
    }
}
