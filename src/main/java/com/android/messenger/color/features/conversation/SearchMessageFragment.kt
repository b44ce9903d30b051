/*
 * Searches stored messages and conversations as the user types, mixes native ads into the hits and
 * passes the list to the UI thread for display. Each text change with at least two characters
 * starts a background query. Before it builds results, the query checks the text it ran with
 * against searchQuery, so a slower, older search cannot overwrite a newer one. Conversation hits
 * come first, then sorted message hits, with loaded ads inserted every distanceAds items. The
 * toolbar clear and search icons share one listener class, told apart by a code.
 */
package com.android.messenger.color.features.conversation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import app.binding.SearchMessageBinding
import shared.ItemComparator
import app.conversation.listeners.SearchToolbarClickListener
import app.res4.LayoutRes
import app.res4.ResourceIds
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.helper.messagesDB
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beGoneIf
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.showKeyboard
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.gms.ads.nativead.NativeAd

class SearchMessageFragment : Hilt_SearchMessageFragment<SearchMessageBinding>() {

    override val screen: String
        get() = "search_message"
    override fun getLayoutRes(): Int = LayoutRes.fragment_search_message
    /**
     * Holds the latest typed text. Background searches compare their own text to it to find out
     * whether they are stale.
     */
    var searchQuery: String = ""
    val viewModel: ConversationViewModel by activityViewModels()
    
    /**
     * Looks up each required child in turn, and id always holds the ID being looked up. When a
     * lookup fails, the exception below names exactly the missing view, for example
     * search_results_list.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchMessageBinding {
        val view = inflater.inflate(LayoutRes.fragment_search_message, container, false)
        var id: Int = ResourceIds.rl_search
        // The binding is built only if rl_search is present; the inflated view itself then serves
        // as the RelativeLayout root.
        if ((androidx.viewbinding.ViewBindings.findChildViewById(view, id) as RelativeLayout?) != null) {
            val root = view as RelativeLayout
            id = ResourceIds.search_placeholder
            val searchPlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as MyTextView?
            if (searchPlaceholder != null) {
                id = ResourceIds.search_placeholder_2
                val searchPlaceholder2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as MyTextView?
                if (searchPlaceholder2 != null) {
                    id = ResourceIds.search_results_list
                    val searchResultsList = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as MyRecyclerView?
                    if (searchResultsList != null) {
                        id = ResourceIds.top_toolbar_clear_icon
                        val topToolbarClearIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
                        if (topToolbarClearIcon != null) {
                            id = ResourceIds.top_toolbar_search
                            val topToolbarSearch = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as MyEditText?
                            if (topToolbarSearch != null) {
                                id = ResourceIds.top_toolbar_search_icon
                                val topToolbarSearchIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
                                if (topToolbarSearchIcon != null) {
                                    _binding = SearchMessageBinding(root, searchPlaceholder, searchPlaceholder2, searchResultsList, topToolbarClearIcon, topToolbarSearch, topToolbarSearchIcon)
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Back is consumed only while the keyboard is up and the field holds text. The first press
     * hides the keyboard and the next press goes to the default handling.
     */
    override fun onBack(): Boolean {
        if (this.isKeyboardVisible() && !binding.topToolbarSearch.text.isNullOrEmpty()) {
            binding.topToolbarSearch.clearFocus()
            val context = this.context
            if (context != null) {
                context.hideKeyboard(binding.topToolbarSearch)
            }

            return true
        } else {
            return super.onBack()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         
        binding.topToolbarSearch.onTextChangeListener(tV@ { text ->
            searchQuery = text;
            // The second placeholder stays visible until the query reaches two characters.
            binding.searchPlaceholder2.beGoneIf((text.length) >= 2)
            if (text.length >= 2) {
                ensureBackgroundThread {
                    // The text is wrapped in % wildcards so it can match anywhere inside bodies or
                    // titles. A missing activity yields empty lists.
                    val messages = activity?.messagesDB?.getMessagesWithText("%${text}%", ) ?: emptyList()
                    val conversations = activity?.conversationsDB?.getConversationsWithText("%${text}%", ) ?: emptyList()
                    // A stale query is dropped. Say "ab" finishes after the user typed "abc":
                    // searchQuery is then "abc" and no longer equals "ab", so the function
                    // returns.
                    if (text != searchQuery) {
                        return@ensureBackgroundThread
                    }
                    (activity as? BaseSimpleActivity)?.apply {
                        val searchResults = ArrayList<ConversationSearchResult>()
                        conversations.forEach {
                            val date = it.date.formatDateOrTime(this, true, true)
                            // Conversation hits carry messageId -1 and show the phone number as
                            // the snippet.
                            searchResults.add(ConversationSearchResult.SearchResult(-1L, it.title, it.phoneNumber, date, it.threadId, it.photoUri))
                        }

                        messages.sortedWith(ItemComparator(0)).forEach {
                            var title = it.senderName
                            // If there is no sender name, the title falls back to the
                            // participants' names joined with ", ".
                            if (title.isEmpty() && it.participants.isNotEmpty()) {
                                val names = it.participants.map { it.name }
                                title = TextUtils.join(", ", names)
                            }

                            val date = it.date.formatDateOrTime(this, true, true)
                            searchResults.add(ConversationSearchResult.SearchResult(it.id, title, it.body, date, it.threadId, it.senderPhotoUri))
                        }

                        // Insert loaded ads between the results, one every adInterval items
                        val updatedConversationList = ArrayList<ConversationSearchResult>(searchResults)
                        val resultsSize = updatedConversationList.size
                        val adItems: List<UiState<NativeAd>> = viewModel.adItems.value
                        val adInterval = viewModel.distanceAds
                        val adCountSize = viewModel.getAdCountSize(searchResults.size, adInterval)
                        if (adCountSize > 0 && adItems.isNotEmpty()) {
                            // Failed ads are removed, so every entry left passes the state check
                            // below. When there are fewer ads than slots, adIndex wraps to 0 and
                            // the ads are reused in a cycle.
                            val loadedAds = adItems.filter { it.state != State.LOAD_FAILED }
                            var index = 0
                            var adIndex = 0
                            // Example with 7 results, adInterval 3 and adCountSize 2: an ad goes
                            // in at 0, then at 4, and at index 8 the condition 8 < 7+2-1 fails.
                            // The list becomes ad, r0, r1, r2, ad, r3 and so on. With no loaded
                            // ads, the body runs once and does nothing.
                            do {
                                val ad = loadedAds.getOrNull(adIndex)
                                if (ad != null && ad.state != State.LOAD_FAILED) {
                                    // An index past the end of the list skips the insertion but
                                    // still moves on to the next slot.
                                    if (index < updatedConversationList.size) {
                                        updatedConversationList.add(index, ConversationSearchResult.SearchAd(ad))
                                    }
                                    index += adInterval + 1
                                    adIndex++
                                }
                                if (adIndex >= loadedAds.size) {
                                    adIndex = 0
                                }
                            } while (loadedAds.isNotEmpty() && index < resultsSize + adCountSize - 1)
                        }

                        // The query text is passed along with the results so the display can use
                        // the text that produced them.
                        runOnUiThread(ShowSearchResultsRunnable(this@SearchMessageFragment, updatedConversationList, this,  text))
                    }
                }
            } else {
                // Below two characters, the placeholder is shown and the results list is hidden,
                // but old results are not cleared.
                binding.searchPlaceholder.beVisible()
                binding.searchResultsList.beGone()
            }

            binding.topToolbarClearIcon.beVisibleIf(text.isNotEmpty())
        })

        // The clear icon starts hidden. The text listener shows it only while the field holds
        // text.
        binding.topToolbarClearIcon.beGone()
        // Code 0 serves the search icon and code 1 the clear icon.
        binding.topToolbarSearchIcon.setOnClickListener(SearchToolbarClickListener(this, 0))
        binding.topToolbarClearIcon.setOnClickListener(SearchToolbarClickListener(this, 1))
        (activity as? BaseSimpleActivity)?.apply {
            // When the fragment opens, the search field gets focus and the keyboard is raised.
            binding.topToolbarSearch.requestFocus()
            showKeyboard(binding.topToolbarSearch)
        }
    }

    /**
     * Returns false when the host is not a BaseSimpleActivity or when no window insets are
     * available yet.
     */
    fun isKeyboardVisible(): Boolean {
        val activity = activity as? BaseSimpleActivity ?: return false
        return ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }
}
