/*
 * Shows conversation search results mixed with native ad rows in one list. Each item's type picks
 * the layout. Search results are bound through the holder with a SearchResultBinder, and ad rows
 * show a loading state, the ad, or nothing. Selection is turned off throughout, and item ids are
 * the items' hash codes.
 */
package com.android.messenger.color.features.conversation

import adapters.ContactViewHolder
import adapters.SelectionController
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import app.binding.MultiTypeBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.models.ConversationSearchResult.SearchAd
import com.android.messenger.color.core.models.ConversationSearchResult.SearchResult
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.bumptech.glide.Glide
import com.android.messenger.color.core.ads.custom_views.NativeTemplateView
import app.conversation.binding.MultiLayoutBinding
import app.res4.LayoutRes

class SearchResultsAdapter(
    activity: BaseSimpleActivity,
    var results: ArrayList<ConversationSearchResult>,
    recyclerView: MyRecyclerView,
    var searchedText: String,
    val highlightColor: Int,
    itemClick: (Any) -> Unit
) : SelectionController<ConversationSearchResult>(activity, recyclerView, itemClick) {

    /**
     * Rows are never selectable, so selection hooks and the action bar menu are left empty.
     */
    override fun onItemSelected(position: Int) {}

    override fun getHeaderCount(): Int {
        return 0
    }

    override fun isSelectable(position: Int): Boolean {
        return false
    }

    /**
     * A linear scan matching getItemKeyId's hash codes. Equal hashes resolve to the first index,
     * and no match gives -1.
     */
    override fun getPositionForId(itemId: Int): Int {
        results.forEachIndexed { index, message ->
            if (message.hashCode() == itemId) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int = results.size

    override fun getItemViewType(position: Int): Int {
        return results[position].type
    }

    /**
     * A position outside the list yields null instead of throwing.
     */
    override fun getItemKeyId(position: Int): Int? = results.getOrNull(position)?.hashCode()

    override fun getResultCount(): Int {
        return results.size
    }

    override fun createCabMenu(menu: Menu) {}

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val conversationSearchResult = results[position]
        // Plain results are bound by the holder; SearchResultBinder receives this adapter, so it
        // can use searchedText and highlightColor.
        if (conversationSearchResult is SearchResult) {
            holder.bindView(
                conversationSearchResult,
                selectable = true,
                byPassHighlight = false,
                onBindResultCallback = SearchResultBinder(this, conversationSearchResult)
            )
        } else if (conversationSearchResult is SearchAd) {
            // The ad row's content view is assumed to be a NativeTemplateView, since the cast
            // fails otherwise.
            val binding = MultiTypeBinding.bindNativeTemplate(holder.itemView)
            val adView = binding.contentView as NativeTemplateView
            val nativeState = conversationSearchResult.nativeState
            // A null nativeState fails both state checks and goes to the else branch, where its
            // null data hides the view.
            if (nativeState?.state == State.LOADING || nativeState?.state == State.INIT) {
                adView.showLoading()
            } else {
                adView.visibility = if (nativeState?.data == null) View.GONE else View.VISIBLE
                adView.showNativeAd(nativeState?.data, "search_message")
            }
        }

        // Runs for every row type after the type-specific binding.
        bindViewHolder(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = layoutInflater
        // View type 1 is the native ad row
        return if (viewType == 1) {
            val native = MultiTypeBinding.bindNativeTemplate(
                inflater.inflate(
                    LayoutRes.item_layout_ads_native_small_content,
                    parent, false
                )
            )
            ContactViewHolder(this, native.root)
        } else {
            // Any view type other than 1 gets the search result layout.
            ContactViewHolder(this, MultiLayoutBinding.bindSearchResult(inflater.inflate(LayoutRes.item_search_result, parent, false)).root)
        }
    }

    override fun onViewRecycled(holder: ContactViewHolder) {
        // Glide.with throws for a destroyed activity, so cleanup is skipped once the activity is
        // finishing or destroyed.
        if (!activity.isDestroyed && !activity.isFinishing) {
            if (holder.itemViewType == 0) {  // release the image request of a recycled search result row
                // The recycled row is rebound only to reach its secondaryView and cancel its
                // pending image load.
                val searchResult = MultiLayoutBinding.bindSearchResult(holder.itemView)
                Glide.with(activity).clear(searchResult.secondaryView)
            }
        }
    }
}
