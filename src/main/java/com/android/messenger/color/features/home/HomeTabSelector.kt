/*
 * Switches the home screen to the tab at a given index, where 0 to 3 map to conversation, contact,
 * explore and more. For each tab it logs a click event, hides the soft keyboard against the nav
 * view, and swaps in that tab's child fragment only when a different one is showing. It then marks
 * the matching nav item as selected. invokeSuspend runs all of this in one synchronous pass and
 * casts the fragment's binding to HomeFragmentBinding.
 */
package com.android.messenger.color.features.home

import android.os.Bundle
import databinding.HomeFragmentBinding
import app.res4.ResourceIds
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.contact.ContactFragment
import com.android.messenger.color.features.conversation.ConversationFragment
import com.android.messenger.color.features.explore.NewThemeExploreFragment
import com.android.messenger.color.features.more.MoreFragment

/**
 * Helper class extracted to handle tab selection logic
 */
internal class HomeTabSelector(
    private val tabIndex: Int,
    private val fragment: HomeFragment
) {
    /**
     * Any index outside 0..3 skips the event, keyboard and fragment steps but still selects the
     * message item in the nav view.
     */
    fun invokeSuspend() {
        when (tabIndex) {
            0 -> { // message
                fragment.pushActionEvent("click", "btn_messenger")

                val context = fragment.context
                // The keyboard is hidden only while the fragment has a context; when it has none,
                // this step is skipped without error.
                context?.let { ctx ->
                    val homeBinding = fragment.binding as HomeFragmentBinding
                    ctx.hideKeyboard(homeBinding.navView)
                }

                // The type check keeps a repeat tap on the current tab from replacing its fragment
                // with a fresh instance.
                if (fragment.getChildNavFragment() !is ConversationFragment) {
                    // Each new fragment gets an empty argument Bundle rather than null arguments.
                    fragment.replaceChildFragment(ConversationFragment().apply {
                        arguments = Bundle()
                    })
                }
            }
            1 -> { // contact
                fragment.pushActionEvent("click", "btn_contact")

                val context = fragment.context
                context?.let { ctx ->
                    val homeBinding = fragment.binding as HomeFragmentBinding
                    ctx.hideKeyboard(homeBinding.navView)
                }

                if (fragment.getChildNavFragment() !is ContactFragment) {
                    fragment.replaceChildFragment(ContactFragment().apply {
                        arguments = Bundle()
                    })
                }
            }
            2 -> { // explore
                fragment.pushActionEvent("click", "btn_explore")

                val context = fragment.context
                context?.let { ctx ->
                    val homeBinding = fragment.binding as HomeFragmentBinding
                    ctx.hideKeyboard(homeBinding.navView)
                }

                if (fragment.getChildNavFragment() !is NewThemeExploreFragment) {
                    fragment.replaceChildFragment(NewThemeExploreFragment().apply {
                        arguments = Bundle()
                    })
                }
            }
            3 -> { // more
                fragment.pushActionEvent("click", "btn_more")

                val context = fragment.context
                context?.let { ctx ->
                    val homeBinding = fragment.binding as HomeFragmentBinding
                    ctx.hideKeyboard(homeBinding.navView)
                }

                if (fragment.getChildNavFragment() !is MoreFragment) {
                    fragment.replaceChildFragment(MoreFragment().apply {
                        arguments = Bundle()
                    })
                }
            }
        }

        // Update nav view selected item based on tabIndex
        val homeBinding = fragment.binding as HomeFragmentBinding
        // Example: tabIndex 2 selects themeExploreFragment, while tabIndex 7 falls to the else
        // branch and selects messageFragment even though no fragment was swapped.
        val selectedItemId = when (tabIndex) {
            0 -> ResourceIds.messageFragment
            1 -> ResourceIds.contactFragment
            2 -> ResourceIds.themeExploreFragment
            3 -> ResourceIds.moreFragment
            else -> ResourceIds.messageFragment
        }
        homeBinding.navView.selectedItemId = selectedItemId
    }
}
