/*
 * Sorts a list of archived conversations and pushes it into the archived-conversations fragment,
 * then decides whether that screen shows a banner ad. It first toggles the empty layout, the
 * fast-scrolling list and the "empty archive" menu item by whether the list is empty, and then
 * submits the sorted copy to the fragment's adapter. An ad is requested only when there are at
 * least two conversations, no product is owned, the remote config enables banners for this screen
 * and the fragment is attached to an activity. The fragment's isLoading flag makes sure ads are
 * requested only once.
 */
package com.android.messenger.color.features.archived

import androidx.lifecycle.lifecycleScope
import app.billing.AppBillingClient
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beGoneIf
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.hk.draberex.ads.provider.base.AdsViewHelper
import com.hk.draberex.ads.provider.base.BaseAdsType
import kotlinx.coroutines.launch
import app.contacts.sort.ConversationComparator
import app.contacts.sort.DateTieBreakComparator

class ArchivedListUpdater(
    private val fragment: ArchivedConversationsFragment,
    private val conversations: ArrayList<Conversation>,
) : Runnable {

    override fun run() {
        // Returns false as soon as any product is owned. Otherwise it does a substring check on
        // the config string, so "home,archived_conversations_screen" returns true and an empty
        // string returns false.
        fun isLoadNativeAdOnArchivedConversations(): Boolean {
            if (AppBillingClient.getInstance().hasOwnedProduct()) return false
            val keysCanLoadAds =
                FirebaseConfigUtil.getStringConfigs("enable_banner_on_screen", "")
            return keysCanLoadAds.isNotEmpty() && keysCanLoadAds.contains("archived_conversations_screen")
        }

        // Sorts a copy, so the conversations list keeps its order. The size and empty checks below
        // read the original list, and sorting does not change its size.
        val sorted = conversations.sortedWith(
            DateTieBreakComparator(
                ConversationComparator(fragment, 4), 0
            )
        )
        val sortedArchivedConversations = sorted.toMutableList()
        val isConversationsEmpty = conversations.isEmpty()

        fragment.binding.apply {
            conversationsFastscroller.beGoneIf(isConversationsEmpty)
            layoutEmpty.beVisibleIf(isConversationsEmpty)

            // decide whether to show or hide the empty archive menu item
            archiveToolbar.menu?.findItem(R.id.empty_archive)?.isVisible =
                conversations.isNotEmpty()
        }

        // Any exception from submitItems is swallowed, so the empty-state and ad logic below still
        // runs.
        try {
            fragment.conversationsAdapter?.submitItems(sortedArchivedConversations)
        } catch (ignored: Exception) {
        }

        // With zero or one conversation, the ad container is always hidden.
        if (conversations.isNotEmpty() && conversations.size >= 2) {
            if (isLoadNativeAdOnArchivedConversations() && fragment.activity != null) {
                // getAndSet(true) checks and sets the flag in one atomic step, so only the first
                // run that reaches here shows ads. Nothing in this method resets the flag.
                if (!fragment.isLoading.getAndSet(true)) {
                    val enableCollapseScreen = FirebaseConfigUtil.getStringConfigs(
                        "enable_collapse_banner_on_screen", ""
                    )
                    fragment.binding.adsContentContainer.beVisible()
                    // A collapsible banner is used only when the second config string also names
                    // this screen. Otherwise a plain banner goes into the same container.
                    if (enableCollapseScreen.isNotEmpty() && enableCollapseScreen.contains("archived_conversations_screen")) {
                        AdsViewHelper.showAds(
                            fragment,
                            fragment.binding.adsContentContainer,
                            BaseAdsType.BANNER_COLLAPSE
                        )
                    } else
                        AdsViewHelper.showAds(
                            fragment,
                            fragment.binding.adsContentContainer,
                            BaseAdsType.BANNER
                        )
                    // Runs in the fragment's lifecycle scope, so the coroutine is cancelled when
                    // that lifecycle is destroyed.
                    fragment.lifecycleScope.launch {
                        with(fragment) { loadBannerAds() }
                    }
                }
            } else {
                // Also reached when the fragment has no activity, so the container stays hidden
                // until a later run.
                fragment.binding.adsContentContainer.beGone()
            }
        } else
            fragment.binding.adsContentContainer.beGone()
    }
}
