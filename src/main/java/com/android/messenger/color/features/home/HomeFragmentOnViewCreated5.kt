/*
 * Opens a conversation intent either in this fragment's embedded child host or in a separate
 * activity, depending on whether the layout has subChildNavHost. A null intent empties the host
 * and shows the placeholder again.
 */
package com.android.messenger.color.features.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import databinding.HomeFragmentBinding
import app.res4.ResourceIds
import com.android.messenger.color.core.ui.extensions.slideNextAnimation
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.features.thread.ThreadFragment

internal suspend fun HomeFragment.showThreadForIntent(intent: Intent?) {
    with(binding as HomeFragmentBinding) {
        if (intent == null) {
            subChildNavHost?.removeAllViews()
            chooseConversationLeft?.beVisible()
        } else if (subChildNavHost == null) {
            // Both flags are set to false only when the intent already has extras. An intent
            // without extras is launched unchanged.
            intent.extras?.let {
                intent.putExtra("thread_bubble", false)
                intent.putExtra("right_thread_conversation", false)
            }
            startActivity(intent)
            homeViewModel.clearThread()
        } else {
            chooseConversationLeft?.beGone()
            // When the intent has no extras, an empty Bundle is used so the flags can still be set
            // to true for the embedded case.
            val extras = intent.extras ?: Bundle()
            extras.apply {
                putBoolean("thread_bubble", true)
                putBoolean("right_thread_conversation", true)
            }
            val fragment: Fragment = ThreadFragment().apply {
                arguments = extras
            }
            val homeTag = this@showThreadForIntent.tag
            // Show the thread inside the child navigation host of this fragment
            childFragmentManager.beginTransaction().apply {
                slideNextAnimation()
                setReorderingAllowed(true)
                // The thread is kept off the back stack, so pressing back does not return to an
                // earlier thread.
                disallowAddToBackStack()
                // replace removes any thread already in the host. The tag falls back to
                // "thread_screen" when this fragment has no tag.
                replace(ResourceIds.subChildNavHost, fragment, homeTag ?: "thread_screen")
                commit()
            }
        }
    }
}
