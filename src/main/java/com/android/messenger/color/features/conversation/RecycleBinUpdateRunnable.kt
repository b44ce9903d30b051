/*
 * Applies a fresh list of recycle bin conversations to the activity's screen. It sorts the list,
 * toggles the empty placeholder and the empty recycle bin menu item, and submits the list to the
 * adapter. Then it decides whether to show a banner ad, using the purchase state, remote config
 * and an atomic flag on the activity so the banner is requested at most once.
 */
package com.android.messenger.color.features.conversation

import androidx.lifecycle.lifecycleScope
import app.billing.AppBillingClient
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beGoneIf
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.hk.draberex.ads.provider.base.AdsViewHelper
import com.hk.draberex.ads.provider.base.BaseAdsType
import kotlinx.coroutines.launch
import app.res4.ResourceIds
import app.res4.StringResources

class RecycleBinUpdateRunnable(
    val activity: RecycleBinConversationsActivity,
    val conversations: ArrayList<Conversation>
) : Runnable {

    override fun run() {
        // Pinned conversations first, the newest ones next
        val conversations = conversations.sortedWith(
            compareByDescending<Conversation> { activity.isPinned(it) }
                .thenByDescending { it.date }
        ).toMutableList()

        // Either the list or the placeholder is shown, never both.
        val emptyList = conversations.isEmpty()
        activity.binding.conversationsFastscroller.beGoneIf(emptyList)
        activity.binding.noConversationsPlaceholder.beVisibleIf(emptyList)
        activity.binding.noConversationsPlaceholder.text = activity.getString(StringResources.no_conversations_found)

        // The menu may not be inflated yet, so the item is only updated when it exists.
        activity.binding.toolbar.menu?.let { menu ->
            menu.findItem(ResourceIds.empty_recycle_bin)?.isVisible = conversations.isNotEmpty()
        }

        // A failed submission is ignored, and the ad logic below still runs.
        try {
            activity.getOrCreateAdapter().submitItems(conversations)
        } catch (e: Exception) {
        }
        // A banner is only considered when there are at least two conversations; with fewer, the
        // container is hidden.
        if (conversations.isNotEmpty() && conversations.size >= 2) {
            val hasBuyAdsRemove = AppBillingClient.getInstance().hasOwnedProduct()
            val bannerAllowed = FirebaseConfigUtil.getStringConfigs("enable_banner_on_screen", "")
            // Both config values are comma-free substring checks: the screen key only has to
            // appear somewhere in the string.
            if (!hasBuyAdsRemove && bannerAllowed.isNotEmpty() && bannerAllowed.contains("recycle_bin_screen")
            ) {
                // getAndSet makes only the first qualifying run load a banner; later runs return
                // here and leave the container as it is.
                if (activity.isBannerRequested.getAndSet(true)) return
                val bannerCollapseAllowed = FirebaseConfigUtil.getStringConfigs("enable_collapse_banner_on_screen", "")
                activity.binding.adsContentContainer.beVisible()
                // The collapsible banner is used when the screen key is also listed in the
                // collapse config; otherwise a plain banner is shown.
                if (bannerCollapseAllowed.isNotEmpty() && bannerCollapseAllowed.contains("recycle_bin_screen")) {
                    AdsViewHelper.showAds(activity, activity.binding.adsContentContainer, BaseAdsType.BANNER_COLLAPSE)
                } else {
                    AdsViewHelper.showAds(activity, activity.binding.adsContentContainer, BaseAdsType.BANNER)
                }
                activity.lifecycleScope.launch {
                    activity.loadBannerAds()
                }
            } else {
                // Ads removed, or this screen not enabled in config: no banner space.
                activity.binding.adsContentContainer.beGone()
            }
        } else {
            activity.binding.adsContentContainer.beGone()
        }
    }
}
