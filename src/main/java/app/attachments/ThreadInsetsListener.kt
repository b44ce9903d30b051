/*
 * Serves as the window-insets listener for two screens. Kind 0 casts the fragment to
 * ThreadFragment and reports a keyboard change, and any other kind casts it to EditProfileFragment
 * and updates the keyboard height and ads. In both cases the insets then go to the view's default
 * handling, whose result is returned. A fragment that does not match its kind fails the cast.
 */
package app.attachments

import android.view.View
import android.view.WindowInsets
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.features.setting.edit_profile.EditProfileFragment
import com.android.messenger.color.features.thread.ThreadFragment

class ThreadInsetsListener(private val fragment: BaseViewBindingFragment<*>, private val kind: Int) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        return when (kind) {
            0 -> {
                val threadFragment = fragment as ThreadFragment
                threadFragment.onKeyboardStateChanged()
                view.onApplyWindowInsets(windowInsets)
            }
            else -> {
                val editProfileFragment = fragment as EditProfileFragment
                editProfileFragment.updateKeyboardHeightAndAds()
                view.onApplyWindowInsets(windowInsets)
            }
        }
    }
}
