/*
 * Fills one search-result row: the title, the snippet and the date go into the row's text views,
 * and the contact photo goes into its image view. The adapter supplies the text to highlight, the
 * highlight colour and the activity. The binder is created for one result and invoked with the
 * item view and its position.
 */
package com.android.messenger.color.features.conversation

import android.view.View
import android.widget.ImageView
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.ui.extensions.getLineOneCount
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.highlightTextPartEllipsized
import app.conversation.binding.MultiLayoutBinding

internal class SearchResultBinder(private val adapter: SearchResultsAdapter, private val result: ConversationSearchResult) : Function2<View, Int, Unit> {

    override fun invoke(itemView: View, position: Int) {
        // Only plain search results can be bound here; a SearchAd passed in would throw
        // ClassCastException.
        val r = result as ConversationSearchResult.SearchResult

        adapter.apply {
            // Title goes in tertiaryView, the snippet in content and the date in primaryView,
            // each highlighted for searchedText and trimmed to the view's first-line count.
            with(MultiLayoutBinding.bindSearchResult(itemView)) {
                with(r) {
                    (tertiaryView as MyTextView).setText(
                        title.highlightTextPartEllipsized(
                            searchedText, highlightColor, lineOneCount = (tertiaryView as MyTextView).getLineOneCount()
                        )
                    )
                    (content as MyTextView).setText(
                        snippet.highlightTextPartEllipsized(
                            searchedText,
                            highlightColor,
                            lineOneCount = (content as MyTextView).getLineOneCount()
                        )
                    )

                    (primaryView as MyTextView).text = date

                    // A new contacts helper is made on every bind. It loads photoUri into
                    // secondaryView and is given the title as well.
                    val contactsHelper = SimpleContactsHelper(activity)
                    contactsHelper.loadImage(photoUri, secondaryView as ImageView, title, null)
                }
            }
        }
    }
}
