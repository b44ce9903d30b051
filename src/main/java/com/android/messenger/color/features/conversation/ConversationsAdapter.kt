/*
 * Shows the conversation list with native ad rows mixed in, and handles multi-row selection,
 * pinning and theming. Rows are held by the ListAdapter base: submitConversations and
 * removeConversation replace the list, and updateConversation edits one row in place. Selection is
 * kept in selectedIds as item hash codes; setItemSelected keeps the action mode, the "selected /
 * total" counter and selectionCallback in step with it. The extension functions at the end act on
 * the selected threads off the main thread, then drop their rows or close the action mode on the
 * UI thread. Drafts are loaded in the background and copied into a map that only the UI thread
 * writes.
 */
package com.android.messenger.color.features.conversation

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcelable
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import adsbinding.ItemLayoutAdsNativeLargeBinding
import adsbinding.ItemLayoutAdsNativeMediumBinding
import adsbinding.ItemLayoutAdsNativeSmallCircleBinding
import adsbinding.ItemLayoutAdsNativeSmallContentBinding
import databinding.ItemConversationBinding
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.AdModel
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.DragSelectListener
import app.conversation.listeners.ItemDiffCallback
import app.conversation.listeners.ItemLongClickListener
import app.conversation.listeners.ListChangeObserver
import app.conversation.listeners.ListItem
import app.conversation.listeners.NativeAdViewHolder
import app.conversation.listeners.ViewRefreshRunnable
import app.res4.ColorResources
import app.res4.DrawableIds
import app.res4.ResourceIds
import app.res4.StringResources
import settings.LanguageSettings

import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.configs.letterBackgroundColors
import com.android.messenger.color.core.database.helper.deleteConversation
import com.android.messenger.color.core.database.helper.getAllDrafts
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.models.RecyclerSelectionPayload
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.extensions.phoneNumberFormat
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

import kotlin.math.abs
import app.conversation.ConversationListResult
import com.android.messenger.color.core.base_simple.extensions.addBlockedNumber
import com.android.messenger.color.core.base_simple.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.database.helper.markThreadMessages
import org.greenrobot.eventbus.EventBus

/**
 * The primary constructor takes every callback; the private list uses the secondary constructor,
 * which fills the ones it does not use with empty lambdas.
 */
class ConversationsAdapter(
    val activity: BaseSimpleActivity,
    @JvmField val recyclerView: MyRecyclerView,
    val onConversationClick: (ListItem) -> Unit,
    val onConversationLongClick: (String) -> Unit,
    val onAdClick: (List<String>) -> Unit,
    private val selectionCallback: () -> Unit,
    val selectedColor: Int?,
    val layoutType: Int
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    ItemDiffCallback()
) {

    /**
     * Closed by finishActionMode once the last selected row is deselected, and invalidated by
     * updateCounter whenever the counter text changes.
     */
    var actionMode: ActionMode? = null
    /**
     * Set by applyTheme; when non-null it tints unread row backgrounds at 10% alpha and colours
     * the pin indicator.
     */
    var themeColor: Int? = null
    /**
     * When non-null it replaces the primary text colour for the name, snippet and date, and it
     * turns off the secondary-colour override applied to read rows.
     */
    var textConversationColor: Int? = null
    var counterView: TextView? = null
    /**
     * Only shrinks the text sizes during a full bind; nothing in this class sets it.
     */
    var compactMode = false
    /**
     * Filled by submitConversations with the layout manager's state, taken before each new list is
     * submitted.
     */
    @JvmField var savedLayoutState: Parcelable? = null

    val resources: Resources = activity.resources
    /** The list's current rows are read through the adapter itself (ListAdapter.currentList). */
    val differ: ConversationsAdapter get() = this
    val inflater: LayoutInflater = activity.layoutInflater
    /**
     * Holds the hash codes of selected items, not positions, so the selection follows an item when
     * the diff moves its row; insertion order is kept.
     */
    val selectedIds = LinkedHashSet<Int>()
    /**
     * Reset to NO_POSITION by selectAll and clearSelection.
     */
    @JvmField var anchorPosition = RecyclerView.NO_POSITION

    /**
     * Maps thread id to draft text; both writers replace its contents on the UI thread, which is
     * the thread that reads it during bind.
     */
    private val drafts = HashMap<Long, String>()
    /**
     * Adapter creation time in milliseconds, used as a base for the ids of ad and other
     * non-conversation rows.
     */
    private val createdAt: Long = System.currentTimeMillis()

    init {
        recyclerView.apply {
            // Gives the recycler view's drag gesture a listener that is built around this adapter.
            setupDragListener(DragSelectListener(this@ConversationsAdapter))
        }
        // Drafts come from storage, so they are read on a background thread into a separate map
        // and copied into drafts only on the UI thread.
        ensureBackgroundThread {
            val loaded = HashMap<Long, String>()
            loadDrafts(loaded)
            activity.runOnUiThread {
                drafts.clear()
                drafts.putAll(loaded)
            }
        }
        // RecyclerView refuses setHasStableIds once the adapter has observers, so this call has to
        // come before the observer is registered on the next line.
        setHasStableIds(true)
        registerAdapterDataObserver(ListChangeObserver(this, 0))
    }

    /**
     * Declared after the init block, so it is built once the adapter is otherwise set up; it
     * receives this adapter.
     */
    val actionModeCallback = ConversationsActionModeCallback(this)

    /** Told of the threads that move out of this list (the private list keeps its view model in step). */
    var onToDeleteConversation: ((List<Conversation>) -> Unit)? = null

    /**
     * The private list's form: [onItemClick] opens a row, [onDataChanged] follows selection changes, and
     * [onToDeleteConversation] hears of the threads moved back to the inbox. [onToHideConversation] is
     * taken for the callers' form; no action of this list updates rows in place.
     */
    constructor(
        activity: BaseSimpleActivity,
        recyclerView: MyRecyclerView,
        onDataChanged: () -> Unit,
        onItemClick: (ListItem) -> Unit,
        @Suppress("UNUSED_PARAMETER") onToHideConversation: (List<Conversation>) -> Unit,
        onToDeleteConversation: (List<Conversation>) -> Unit,
        Color: Int?
    ) : this(activity, recyclerView, onItemClick, {}, {}, onDataChanged, Color, 0) {
        // The secondary constructor passes onDataChanged as selectionCallback, onItemClick as
        // onConversationClick, Color as selectedColor and 0 as layoutType.
        this.onToDeleteConversation = onToDeleteConversation
    }

    /**
     * Clears the given map, then copies every entry from the activity's draft lookup into it; the
     * caller decides which thread it runs on.
     */
    private fun loadDrafts(map: HashMap<Long, String>){
        map.clear()
        activity.getAllDrafts().forEach { entry -> map[entry.key] = entry.value }
    }

    /** Reloads the drafts off the main thread and redraws the rows when they changed. */
    fun updateDrafts() {
        // The new map is compared with the current one, so the full notifyDataSetChanged redraw
        // happens only when a draft was added, removed or edited.
        ensureBackgroundThread {
            val newDrafts = HashMap<Long, String>()
            loadDrafts(newDrafts)
            if (newDrafts != drafts) {
                activity.runOnUiThread {
                    drafts.clear()
                    drafts.putAll(newDrafts)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Stable ids: a conversation row uses its thread id. An ad row uses createdAt plus the item's
     * hash plus its position, and any other row uses createdAt plus its position. For example,
     * with createdAt at 5000, a non-ad row at position 3 gets 5003.
     */
    override fun getItemId(position: Int): Long {
        return try {
            when (val item = getItem(position)) {
                is ConversationModel -> item.conversation.threadId
                is AdModel -> createdAt + item.hashCode() + position
                else -> createdAt + position
            }
        } catch (e: Exception) {
            // If the lookup throws, for example for a position outside the current list, the error
            // is logged and the fallback id is createdAt plus the position.
            AppLog.e("getItemId: ", e)
            createdAt + position
        }
    }

    /**
     * The item's own itemId is used as its view type; onCreateViewHolder builds an ad row for 1
     * and a conversation row for anything else.
     */
    override fun getItemViewType(position: Int) = getItem(position).itemId

    /**
     * Keeps only the conversation rows whose hash is in selectedIds, in list order.
     */
    fun getSelectedConversations(): ArrayList<ListItem> {
        return currentList.filter {
            selectedIds.contains(it.hashCode()) && it is ConversationModel
        }.toMutableList() as ArrayList
    }

    fun setPinned(pinned: Boolean) {
        // Takes the conversations of the selected rows; with none selected it returns before
        // touching preferences.
        val items = getSelectedConversations().mapNotNull { item ->
            (item as? ConversationModel)?.conversation
        }
        if (items.isEmpty()) {
            return
        }

        if (pinned) {
            // Adds the selected thread ids, as strings, to the pinned set and writes the result
            // under the "pinned_conversations" key. apply() writes it in the background.
            val pinnedIds = activity.config.pinnedConversations.plus(items.map {
                it.threadId.toString()
            })
            activity.config.prefs.edit().putStringSet("pinned_conversations", pinnedIds).apply()
        } else {
            // Removes the selected thread ids from the pinned set and writes the remaining set
            // back under the same key.
            val pinnedIds = activity.config.pinnedConversations.minus(items.map {
                it.threadId.toString()
            })
            activity.config.prefs.edit().putStringSet("pinned_conversations", pinnedIds).apply()
        }

        // The selected rows are redrawn so their pin indicator follows the new set.
        getSelectedPositions().forEach {
            notifyItemChanged(it)
        }
        activity.runOnUiThread(ViewRefreshRunnable(this, 0))
    }

    fun removeConversation(conversation: Conversation?) {
        val item = conversation ?: return
        // Filters out every conversation row with the same thread id and submits the rest, so the
        // diff removes the row with an animation; a null argument does nothing.
        val updatedItems = currentList.toMutableList().filterNot {
            it is ConversationModel && it.conversation?.threadId == item.threadId
        }
        submitList(updatedItems)
    }

    fun finishActionMode() {
        actionMode?.finish()
    }

    fun selectAll() {
        try {
            // Calls setItemSelected on every position without touching the counter, then updates
            // the counter once. Ad rows are skipped by setItemSelected's own check.
            for (i in 0 until itemCount) {
                setItemSelected(i, selected = true, withCounter = false)
            }
            anchorPosition = RecyclerView.NO_POSITION
            // Any exception in the loop is swallowed, so a failed select-all leaves whatever
            // selection was reached so far.
            updateCounter()
        } catch( _:Exception){
            // Selection failures are ignored.
        }

    }

    fun countConversations(): Int {
        // Counts the rows whose itemId is 0; this total is the right-hand number of the selection
        // counter.
        return currentList.count { it.itemId == 0 }
    }

    fun setItemSelected(location: Int, selected: Boolean, withCounter: Boolean) {
        // Only conversation rows can be selected. Deselecting is allowed for any row that has an
        // item, and a position past the end returns on the next two lines.
        if (selected && currentList.getOrNull(location) !is ConversationModel) return
        val item = currentList.getOrNull(location)
        val hashCode = item?.hashCode() ?: return

        // Returns early when the row is already in the requested state, so selectAll and
        // clearSelection do not redraw rows or fire selectionCallback for unchanged rows.
        if ((selected && selectedIds.contains(hashCode))
            || (!selected && !selectedIds.contains(hashCode))
        ) {
            return
        }

        if (selected) {
            // Looks for the row at location with itemId 1. If there is none, the hash is added; if
            // there is one, the hash is removed instead of added.
            val adapterPos = currentList
                .filterIndexed { index, listItem -> listItem.itemId == 1 && index == location }

            if (adapterPos.isEmpty()) selectedIds.add(hashCode) else selectedIds.remove(hashCode)
        } else {
            selectedIds.remove(hashCode)
        }
        // Passes a RecyclerSelectionPayload, so the partial onBindViewHolder only flips the row's
        // selected state and the whole row is not rebound.
        notifyItemChanged(location, RecyclerSelectionPayload(selected))
        selectionCallback()

        if (withCounter)
            updateCounter()

        // Emptying the selection, by the user or by clearSelection, closes the action mode right
        // away.
        if (selectedIds.isEmpty()) {
            finishActionMode()
        }
    }

    fun clearSelection() {
        try {
            // Deselects each position and updates the counter once at the end. The action mode
            // closes inside the loop as soon as the last hash is removed.
            for (i in 0 until itemCount) {
                setItemSelected(i, selected = false, withCounter = false)
            }
            anchorPosition = RecyclerView.NO_POSITION
            updateCounter()
        } catch( _:Exception){
            // Selection failures are ignored.
        }
    }

    fun findPositionByHash(hash: Int): Int {
        // Returns -1 when no row has this hash, which is the value of RecyclerView.NO_POSITION.
        return currentList.indexOfFirst { it.hashCode() == hash }
    }

    fun getSelectedPositions(): ArrayList<Int> {
        // Maps each selected hash to its current position, drops hashes whose row has left the
        // list, and sorts the result. For example, hashes at rows 7, 2 and gone give [2, 7].
        return selectedIds.toList().map { id ->
            findPositionByHash(id)
        }
            .filter { it != RecyclerView.NO_POSITION }
            .toCollection(ArrayList<Int>())
            .apply { sort() }
    }

    /** The private list's rows: its view model's items, conversations and ads. */
    fun submitItems(items: List<Any>) = submitConversations(items.filterIsInstance<ListItem>())

    fun submitConversations(newConversations: List<ListItem>) {
        // The layout manager's state is taken before submitList, so savedLayoutState holds the
        // scroll position from before the new rows are applied.
        val state = recyclerView.layoutManager?.onSaveInstanceState()
        savedLayoutState = state
        // The null commit callback means nothing runs after the diff is applied.
        submitList(newConversations, null)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1) {
            // Picks the ad layout from the "native_message_inlist_style" remote config string. It
            // defaults to "content_small", and any unknown value also gets the small content
            // layout.
            val view = when(
                FirebaseConfigUtil.getStringConfigs("native_message_inlist_style", "content_small")
            ) {
                "large" ->
                    ItemLayoutAdsNativeLargeBinding.inflate(inflater, viewGroup, false).root
                "medium" ->
                    ItemLayoutAdsNativeMediumBinding.inflate(inflater, viewGroup, false).root
                "small_circle" ->
                    ItemLayoutAdsNativeSmallCircleBinding.inflate(inflater, viewGroup, false).root
                "content_small" ->
                    ItemLayoutAdsNativeSmallContentBinding.inflate(inflater, viewGroup, false).root
                else ->
                    ItemLayoutAdsNativeSmallContentBinding.inflate(inflater, viewGroup, false).root
            }
            return NativeAdViewHolder(view)
        } else {
            // Every view type other than 1 gets a conversation row, bound only when its item is a
            // ConversationModel.
            val binding = ItemConversationBinding.inflate(inflater, viewGroup, false)
            return ConversationsAdsViewHolder(this, binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. A selection payload sets the row's selected state;
        // any other payload, or none, leads to a full bind.
        when (val payload = payloads.firstOrNull()) {
            is RecyclerSelectionPayload -> {
                holder.itemView.isSelected = payload.selected
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data = getItem(position)
        if(holder is ConversationsAdsViewHolder) {

            if(data is ConversationModel) {
                val conversation = data.conversation

                // Read rows have a transparent background. Unread rows use the theme colour at 10%
                // alpha, or the colorPrimary10 resource when no theme colour is set.
                val backgroundColor =  if (conversation.read) {
                    Color.TRANSPARENT
                } else {
                    themeColor?.toAlpha(0.1f) ?: resources.getColor(
                        ColorResources.colorPrimary10,
                        null
                    )
                }

                // A StateListDrawable uses the first state that matches. Selected is checked
                // before pressed, and the empty state set, which matches any state, has to come
                // last as the fallback.
                val pressedDrawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(
                        selectedColor ?: resources.getColor(
                            ColorResources.backgroundPrimary50,
                            null
                        )
                    ))
                    addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(
                        activity,
                        DrawableIds.ripple_background
                    ))
                    addState(intArrayOf(), ColorDrawable(backgroundColor))
                }
                holder.binding.bottomFrame.background = pressedDrawable

                // A full bind sets the selected state from selectedIds using the conversation's
                // hash code.
                holder.binding.bottomFrame.isSelected = selectedIds.contains(conversation.hashCode())

                val currentAdapter = this@ConversationsAdapter
                if (compactMode) {
                    holder.binding.rootView.updateTextSize(16)
                    holder.binding.titleText.updateTextSize(14)
                    holder.binding.subtitleText.updateTextSize(12)
                    holder.binding.draftIndicator.updateTextSize(14)
                }

                // A draft for this thread shows the draft indicator and replaces the snippet text
                // below.
                val draft = drafts[conversation.threadId]
                holder.binding.draftIndicator.beVisibleIf(draft != null)
                holder.binding.pinIndicator.beVisibleIf(
                    currentAdapter.activity.config.pinnedConversations.contains(
                        conversation.threadId.toString()
                    )
                )

                currentAdapter.themeColor?.let {
                    holder.binding.pinIndicator.background.applyColorFilter(it)
                }
                holder.binding.rootView.text = conversation.title.phoneNumberFormat()
                holder.binding.rootView.setTextColor(
                    currentAdapter.textConversationColor ?:
                    LanguageSettings.primaryTextColor(holder.binding.rootView.resources)
                )

                // Text choice order: the draft, then the snippet, and if the snippet is empty or
                // only whitespace, the attachment string.
                holder.binding.titleText.text = if (draft != null) {
                    draft
                } else {
                    if (conversation.snippet.trim().isNotEmpty()) {
                        conversation.snippet
                    } else {
                        currentAdapter.activity.getString(StringResources.attachment_file)
                    }
                }
                // The snippet and the date use the name's text colour at 80% alpha.
                holder.binding.titleText.setTextColor(
                    (currentAdapter.textConversationColor ?:
                    LanguageSettings.primaryTextColor(holder.binding.titleText.resources))
                        .toAlpha(0.8f)
                )
                if (conversation.error) {
                    holder.binding.conversationError.beVisible()
                } else {
                    holder.binding.conversationError.beGone()
                }

                holder.binding.subtitleText.text = conversation.date.formatDateOrTime(
                    holder.binding.subtitleText.context,
                    true,
                    false
                )

                holder.binding.subtitleText.setTextColor(
                    (currentAdapter.textConversationColor ?:
                    LanguageSettings.primaryTextColor(holder.binding.subtitleText.resources))
                        .toAlpha(0.8f)
                )

                // Read rows hide the unread badge, and unread rows show it. Weights for name and
                // snippet: read and scheduled 501 and 501; read 700 and 400; unread and scheduled
                // 601 and 601; unread 700 and 600.
                when {
                    conversation.read -> {
                        holder.binding.conversationBadge.beGone()
                        if (conversation.isScheduled) {
                            holder.binding.rootView.setFontWeight(501)
                            holder.binding.titleText.setFontWeight(501)
                        } else {
                            holder.binding.rootView.setFontWeight(700)
                            holder.binding.titleText.setFontWeight(400)
                        }
                    }
                    else -> {
                        holder.binding.conversationBadge.beVisible()
                        if (conversation.isScheduled) {
                            holder.binding.rootView.setFontWeight(601)
                            holder.binding.titleText.setFontWeight(601)
                        } else {
                            holder.binding.rootView.setFontWeight(700)
                            holder.binding.titleText.setFontWeight(600)
                        }
                    }
                }

                // Only group threads get a circle background; its colour comes from the title
                // hash. For example, with a hash of -13 and 8 colours, abs gives 13, and 13 % 8
                // gives index 5.
                val circleDrawable = if (conversation.isGroupConversation) {
                    val conversationName = conversation.title
                    val drawable = currentAdapter.activity.resources.getDrawable(
                        DrawableIds.ic_group_circle_bg,
                        null
                    ) as LayerDrawable
                    val color = letterBackgroundColors[abs(conversationName.hashCode()) % letterBackgroundColors.size].toInt()
                    drawable.findDrawableByLayerId(ResourceIds.attendee_circular_background).applyColorFilter(color)
                    drawable
                } else {
                    null
                }

                // Conversation type 1 marks spam threads
                when (conversation.conversationType) {
                    1 -> {
                        holder.binding.conversationImage.setImageResource(DrawableIds.ic_spam_conversation)
                    }
                    else -> {
                        SimpleContactsHelper(currentAdapter.activity)
                            .loadImage(
                                conversation.photoUri,
                                holder.binding.conversationImage,
                                conversation.title,
                                circleDrawable
                            )
                    }
                }

                // When a selected colour was given, the row is read and no theme text colour is
                // set, the snippet colour set above is replaced by the secondary text colour.
                if (currentAdapter.selectedColor != null
                    && conversation.read
                    && currentAdapter.textConversationColor == null) {

                    holder.binding.titleText.setTextColor(
                        LanguageSettings.secondaryTextColor(holder.binding.titleText.context.resources)
                    )
                }

                // Listeners are rebuilt on every full bind with the current holder and item, so a
                // recycled view never keeps the previous row's item.
                holder.itemView.setOnClickListener(
                    ActionClickListener(
                        0,
                        holder,
                        data
                    )
                )
                holder.itemView.setOnLongClickListener(
                    ItemLongClickListener(
                        holder,
                        data
                    )
                )
            }
        } else if(holder is NativeAdViewHolder) {
            // Ads still loading or not yet requested show the loading state. Otherwise the ad is
            // shown, and the row is hidden with GONE when it has no ad.
            val adModel = (data as? AdModel)?.nativeState
            if (adModel?.state == State.LOADING || adModel?.state == State.INIT) {
                holder.nativeTemplateView.showLoading()
            } else {
                val nativeAd = adModel?.data as NativeAd?
                holder.nativeTemplateView.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                holder.nativeTemplateView.showNativeAd(
                    nativeAd,
                    "messenger_screen"
                )
            }
        }

        // Both holder kinds store the holder in the item view's tag.
        holder.itemView.tag = holder
    }

    fun updateConversation(conversation: Conversation?) {
        if (conversation == null) return
        val currentAdapter = this

        // Finds the row by thread id. If the thread is not in the list, nothing happens.
        val position = currentAdapter.currentList.indexOfFirst {
            it is ConversationModel && it.conversation.threadId == conversation.threadId
        }
        if (position in currentAdapter.currentList.indices) {
            val item = currentAdapter.currentList[position]
            if (item is ConversationModel) {
                // The existing item's conversation is changed in place and no new list is
                // submitted, so notifyItemChanged is what makes the row rebind.
                item.conversation.updateData(conversation)
            }
            currentAdapter.notifyItemChanged(position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Glide will not start a request for a destroyed activity, so the image request is cleared
        // only while the activity is alive, and only for conversation rows.
        if (!activity.isDestroyed && !activity.isFinishing && holder is ConversationsAdsViewHolder) {
            Glide.with(activity).clear(holder.binding.conversationImage)
        }
    }

    fun applyTheme(themeEntity: ThemeEntity) {
        // Only non-null theme colours overwrite the fields, so a theme without a text colour keeps
        // the previous one. The redraw runs whenever either field is set, including by an earlier
        // call.
        val selectedColor  = themeEntity.color?.toColor()
        val textColor  = themeEntity.textConversationColor?.toColor()
        if (selectedColor != null) themeColor = selectedColor
        if (textColor != null) textConversationColor = textColor
        if (themeColor != null || textConversationColor != null) {
            notifyDataSetChanged()
        }
    }

    fun updateCounter() {
        // The selected count is capped at the number of conversation rows. For example, 3 of 10
        // gives "3 / 10", and 12 hashes with 10 rows gives "10 / 10".
        val totalCount = countConversations()
        val selectedCount = selectedIds.size.coerceAtMost(totalCount)

        val newText = "$selectedCount / $totalCount"

        // The text is set and the action mode invalidated only when the text changes, which avoids
        // repeated menu refreshes during drag selection.
        if (counterView?.text != newText) {
            counterView?.text = newText
            actionMode?.invalidate()
        }
    }

}

// The selection actions of the conversation list's action mode (ConversationsActionModeCallback).

/** The conversations of the selected rows, in list order. */
private fun ConversationsAdapter.selectedConversationList(): List<Conversation> =
    currentList.filter { it.hashCode() in selectedIds }.mapNotNull { (it as? ConversationModel)?.conversation }

/** Drops the selected rows from the shown list and closes the action mode. */
private fun ConversationsAdapter.removeSelectedRows() {
    // Submits every row whose hash is not selected, then closes the action mode.
    val remaining = currentList.filter { it.hashCode() !in selectedIds }
    submitList(remaining)
    finishActionMode()
}

/** Adds the numbers of the selected conversations to the blocked numbers and removes their rows. */
fun ConversationsAdapter.blockNumbers() {
    if (selectedIds.isEmpty()) return
    // Duplicate numbers are dropped, so a number shared by several selected threads is blocked
    // once.
    val numbers = selectedConversationList().map { it.phoneNumber }.distinct()
    // Storage work runs on a background thread; the rows are removed on the UI thread only after
    // every number has been added.
    ensureBackgroundThread {
        numbers.forEach { activity.addBlockedNumber(it) }
        activity.runOnUiThread { removeSelectedRows() }
    }
}

/** Deletes the selected threads with their messages, from the phone's store and the app's table. */
fun ConversationsAdapter.deleteConversations() {
    if (selectedIds.isEmpty()) return
    val conversations = selectedConversationList()
    ensureBackgroundThread {
        // Each selected thread is deleted in the background, and the rows are dropped after the
        // last deletion returns.
        conversations.forEach { activity.deleteConversation(it.threadId) }
        activity.runOnUiThread { removeSelectedRows() }
    }
}

/** Moves the selected threads into the archive and removes their rows. */
fun ConversationsAdapter.archiveConversations() {
    if (selectedIds.isEmpty()) return
    val conversations = selectedConversationList()
    ensureBackgroundThread {
        // Marks each selected thread as archived, then removes their rows from this list on the UI
        // thread.
        conversations.forEach { activity.updateConversationArchivedStatus(it.threadId, true) }
        activity.runOnUiThread { removeSelectedRows() }
    }
}

/**
 * Stores the read state of [conversations], in the app's table and on their messages in the phone's
 * store, which the next sync reads it from (called off the main thread).
 */
fun ConversationsAdapter.updateConversationsReadStatus(conversations: List<Conversation>, read: Boolean) {
    // Each thread is marked read or unread in the conversations table, and its messages get flag 1
    // for read or 0 for unread.
    val dao = MessagesDatabase.getInstance(activity).ConversationsDao()
    conversations.forEach {
        if (read) dao.markRead(it.threadId) else dao.markUnread(it.threadId)
        activity.markThreadMessages(it.threadId, if (read) 1 else 0)
    }
}

/**
 * Stores [type] (0 normal, 1 spam, 2 private) for [conversations], then has the lists reload, so
 * that each thread shows in the tab of its new type (called off the main thread).
 */
fun ConversationsAdapter.updateConversationsType(conversations: List<Conversation>, type: Int) {
    val db = MessagesDatabase.getInstance(activity).openHelper.writableDatabase
    conversations.forEach {
        // The type is passed as a bound argument, one UPDATE per thread id. postRefreshMessages
        // then runs after all of them.
        db.execSQL("UPDATE conversations SET conversation_type = ? WHERE thread_id = ?", arrayOf<Any>(type, it.threadId))
    }
    postRefreshMessages()
}

/**
 * Makes the selected threads private (type 2); the list drops them through the
 * ConversationListResult event that the conversation screen listens to.
 */
fun ConversationsAdapter.makePrivateConversations() {
    if (selectedIds.isEmpty()) return
    val conversations = selectedConversationList()
    ensureBackgroundThread {
        // The type is written on the background thread. The action mode is closed and the event
        // posted on the UI thread only after every row has been updated.
        updateConversationsType(conversations, 2)
        activity.runOnUiThread {
            finishActionMode()
            // The event carries a copy of the moved conversations in an ArrayList.
            EventBus.getDefault().post(ConversationListResult(ArrayList(conversations)))
        }
    }
}
