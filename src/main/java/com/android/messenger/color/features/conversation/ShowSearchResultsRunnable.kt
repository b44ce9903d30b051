/*
 * Pushes search results into the search fragment's list on the UI. It switches between list and
 * placeholder, then either creates a SearchResultsAdapter on first use or updates the existing
 * one. It only calls notifyDataSetChanged when the result contents or the searched text have
 * changed.
 */
package com.android.messenger.color.features.conversation

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import app.res4.ColorResources

class ShowSearchResultsRunnable(
    val fragment: SearchMessageFragment,
    val searchAdsResults: ArrayList<ConversationSearchResult>,
    val activity: BaseSimpleActivity,
    val searchedText: String
) : Runnable {

    override fun run() {
        fragment.binding.run {
            searchResultsList.beVisibleIf(searchAdsResults.isNotEmpty())
            searchPlaceholder.beVisibleIf(searchAdsResults.isEmpty())

            val adapter = searchResultsList.adapter
            if (adapter == null) {
                // On first use the adapter gets the list passed in; later updates give it a clone
                // instead.
                searchResultsList.adapter = SearchResultsAdapter(
                    activity = activity,
                    results = searchAdsResults,
                    recyclerView = searchResultsList,
                    searchedText = searchedText,
                    highlightColor = fragment.themeAppModel?.primaryColor?.value
                        ?: fragment.resources.getColor(ColorResources.colorPrimary, null),
                    itemClick = SearchResultClickHandler(activity, fragment)
                )
            } else {
                // Assumes any adapter already on this list is a SearchResultsAdapter, since the
                // cast fails otherwise.
                val searchResultsAdapter = adapter as SearchResultsAdapter
                // ArrayList.hashCode depends on the elements, so lists with the same contents skip
                // the full refresh.
                if (searchAdsResults.hashCode() != searchResultsAdapter.results.hashCode()) {
                    @Suppress("UNCHECKED_CAST")
                    val searchAds = searchAdsResults.clone() as ArrayList<ConversationSearchResult>
                    searchResultsAdapter.results = searchAds
                    searchResultsAdapter.searchedText = searchedText
                    searchResultsAdapter.notifyDataSetChanged()
                } else if (searchResultsAdapter.searchedText != searchedText) {
                    searchResultsAdapter.searchedText = searchedText
                    searchResultsAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
