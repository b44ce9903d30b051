/*
 * Turns the fragment's ThreadItem list into rows and keeps a message selection on top of it. Each
 * new list goes through updateItems, which prunes the selection before ListAdapter diffs the list
 * in; getItemViewType picks a row kind per item, onCreateViewHolder inflates that layout into a
 * ThreadMessageHolder, and onBindViewHolder fills it by item type. The selection is kept as
 * message ids in selectedKeys, so it survives list updates; bindMessage reads it for the
 * highlight, the action mode callback for its menu, and updateTitle for the count. A long press
 * starts the action mode before anything is selected, and ending the mode empties selectedKeys.
 * Themed bubble drawables are cached per side and dropped whenever currentBubble changes.
 */
package com.android.messenger.color.features.thread

import actionmode.BaseActionModeCallback
import android.content.Context
import android.content.Intent
import com.android.messenger.color.features.vcard_viewer.VCardViewerActivity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.attachments.AttachmentOpenListener
import app.attachments.ThreadItemDiffCallback
import app.attachments.ThreadMessageHolder
import app.attachments.ThreadScrollObserver
import app.binding.ListItemBinding
import app.binding.MultiTypeBinding
import app.binding.ThreadMessageBinding
import app.nativead.MessageClickListener
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.base_simple.extensions.shareTextIntent
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.ui.extensions.getTextSize
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuLongClickListener
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.formatDateOrTime
import com.android.messenger.color.core.utility.extensions.getContrastColor
import com.android.messenger.color.core.utility.extensions.isImageMimeType
import com.android.messenger.color.core.utility.extensions.isVideoMimeType
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.bumptech.glide.Glide
import com.hk.draberex.tracking.lib.common.EventScreen

/**
 * The message list of the thread screen. It shows the items ThreadFragment builds: received and
 * sent messages, date headers, the sent/sending/error marks under the last sent message and the
 * loading row shown while older messages are fetched.
 *
 * A long press on a message starts the selection action mode (menu cab_thread); taps then toggle
 * messages, and only messages can be selected. Outside the selection a tap hands the item to
 * [itemClick] (scheduled messages and send errors react to it). Deleting or restoring hands the
 * selected messages to [deleteMessages] on a background thread, with whether they go to the recycle
 * bin and whether they come back from it. [selectionChanged] runs whenever the selection changes.
 *
 * Sent bubbles are tinted with [currentColor] (or drawn with the theme's [currentBubble]), and
 * selected rows are highlighted with [selectedColor]. [threadTitle] is the conversation's title.
 */
class ThreadAdapter(
    val activity: BaseSimpleActivity,
    val recyclerView: MyRecyclerView,
    val itemClick: (Any) -> Unit,
    val isRecycleBin: Boolean,
    val deleteMessages: (List<Message>, Boolean, Boolean) -> Unit,
    val selectionChanged: () -> Unit,
    var currentColor: Int?,
    val selectedColor: Int,
    val threadTitle: String?
) : ListAdapter<ThreadItem, RecyclerView.ViewHolder>(ThreadItemDiffCallback()) {

    /** Where the list's tracking events are reported: the hosting screen. */
    val tracker: EventScreen
        get() = activity

    /**
     * The hosting activity, seen as a plain Context.
     */
    val context: Context
        get() = activity

    /** The theme's bubble; null draws plain rounded bubbles. Setting it drops the cached drawables. */
    var currentBubble: BubbleEntity? = null
        set(value) {
            // Both cached drawables are cleared so that the next styleBubble call loads the new
            // theme's bubbles; without this, rows would keep drawing the previous theme.
            field = value
            bubbleMe = null
            bubbleYou = null
        }

    /**
     * Templates loaded on the first bind of each side and reused afterwards; styleBubble never
     * hands them to a view, only copies of them.
     */
    private var bubbleMe: Drawable? = null
    private var bubbleYou: Drawable? = null

    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; finishActionMode and
     * updateTitle do nothing while it is null.
     */
    private var actionMode: ActionMode? = null

    /** Ids of the selected messages. */
    private val selectedKeys = LinkedHashSet<Long>()

    /**
     * Taken once from the activity and shared by every inflate call.
     */
    private val inflater: LayoutInflater = activity.layoutInflater

    /** Active while the selection action mode is shown. */
    val actionModeState: BaseActionModeCallback = object : BaseActionModeCallback() {
        // Stores the mode so that updateTitle can set its title and finishActionMode can end it.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            active = true
            actionMode = mode
            mode.menuInflater.inflate(R.menu.cab_thread, menu)
            return true
        }

        // Runs when the mode opens and again after each invalidate from updateTitle, so visibility
        // follows the selection. Copy, share and select-text need exactly one selected message
        // with text; two selected messages hide them even when both have text. Select all hides
        // once every message is selected, e.g. at 5 of 5.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val selected = getSelectedItems()
            val single = selected.size == 1
            val hasText = selected.any { it.body.isNotEmpty() }
            menu.findItem(R.id.cab_copy_to_clipboard)?.isVisible = single && hasText
            menu.findItem(R.id.cab_share)?.isVisible = single && hasText
            menu.findItem(R.id.cab_select_text)?.isVisible = single && hasText
            menu.findItem(R.id.cab_restore)?.isVisible = isRecycleBin
            menu.findItem(R.id.cab_select_all)?.isVisible = selectedKeys.size < selectableCount()
            return true
        }

        // The selected list is a fresh list built before anything runs, so the background delete
        // or restore still has it after finishing the mode clears selectedKeys.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val selected = getSelectedItems()
            // Nothing selected: the click is consumed without acting.
            if (selected.isEmpty()) {
                return true
            }
            when (item.itemId) {
                // The first item is the only one, because the menu shows these three entries only
                // for a single selection.
                R.id.cab_copy_to_clipboard -> activity.copyToClipboard(selected.first().body)
                R.id.cab_share -> activity.shareTextIntent(selected.first().body)
                R.id.cab_select_text -> showSelectableText(selected.first().body)
                // The mode stays open until the dialog's delete button is pressed; cancelling
                // keeps the selection.
                R.id.cab_delete -> askConfirmDelete(selected)
                R.id.cab_restore -> {
                    // Restoring passes false for the recycle bin and true for coming back from it;
                    // the mode ends right away on the UI thread, while the restore runs in the
                    // background.
                    ensureBackgroundThread { deleteMessages(selected, false, true) }
                    finishActionMode()
                }
                R.id.cab_select_all -> selectAll()
            }
            return true
        }

        // The whole list is redrawn only when something was selected, to drop the highlights;
        // selectionChanged fires either way.
        override fun onDestroyActionMode(mode: ActionMode) {
            active = false
            actionMode = null
            if (selectedKeys.isNotEmpty()) {
                selectedKeys.clear()
                notifyDataSetChanged()
            }
            selectionChanged()
        }
    }

    init {
        // Registered here, so it sees every change the adapter reports, from submitList as well as
        // from the notify calls below.
        registerAdapterDataObserver(ThreadScrollObserver(this, recyclerView))
    }

    /** The selected messages, in list order. */
    fun getSelectedItems(): List<Message> =
        currentList.filter { it is Message && it.id in selectedKeys }.map { it as Message }

    /**
     * Finishing makes the framework call onDestroyActionMode, which clears the selection and calls
     * selectionChanged.
     */
    fun finishActionMode() {
        actionMode?.finish()
    }

    /** Called when the thread closes: ends the selection. */
    fun close() {
        finishActionMode()
    }

    /**
     * Shows [newMessages] and, once the list is updated, scrolls to [scrollPosition] unless it is
     * -1.
     */
    fun updateMessages(newMessages: List<ThreadItem>, scrollPosition: Int = -1) {
        updateItems(newMessages, scrollPosition)
    }

    /**
     * Shows [items], dropping the selection of messages no longer among them, and scrolls to
     * [scrollPosition] afterwards unless it is -1.
     */
    fun updateItems(items: List<ThreadItem>, scrollPosition: Int = -1) {
        // retainAll returns true only when some selected message has left the list. Example:
        // selected {10, 11}, new list holds 10 only: the set becomes {10} and the title becomes "1
        // / n"; if neither stayed, the mode ends instead.
        val ids = items.filterIsInstance<Message>().map { it.id }.toSet()
        if (selectedKeys.retainAll(ids)) {
            if (selectedKeys.isEmpty()) finishActionMode() else updateTitle()
        }
        // A copy is submitted, since ListAdapter ignores a list that is the same instance as the
        // current one and would miss in-place changes. The callback runs once the diff is
        // committed, so the position refers to the new list.
        submitList(items.toList()) {
            if (scrollPosition != -1) {
                recyclerView.scrollToPosition(scrollPosition)
            }
        }
    }

    /**
     * Messages split by direction into the received or sent type; the other types each stand for
     * one ThreadItem kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ThreadItem.ThreadLoading -> THREAD_LOADING
            is ThreadItem.ThreadDateTime -> THREAD_DATE_TIME
            is ThreadItem.ThreadError -> THREAD_SENT_MESSAGE_ERROR
            is ThreadItem.ThreadSent -> THREAD_SENT_MESSAGE_SENT
            is ThreadItem.ThreadSending -> THREAD_SENT_MESSAGE_SENDING
            is Message -> if (item.isReceivedMessage()) THREAD_RECEIVED_MESSAGE else THREAD_SENT_MESSAGE
        }
    }

    /**
     * Sent and received messages share item_message through the else branch; their direction is
     * set at bind time. Error and sending rows get a binding with nothing to fill. Every holder is
     * a ThreadMessageHolder, which onBindViewHolder relies on when it casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewBinding = when (viewType) {
            THREAD_LOADING -> MultiTypeBinding.bindThreadLoading(inflate(R.layout.item_thread_loading, parent))
            THREAD_DATE_TIME -> ListItemBinding.bindThreadItem(inflate(R.layout.item_thread_date_time, parent))
            THREAD_SENT_MESSAGE_SENT -> MultiTypeBinding.bindThreadSuccess(inflate(R.layout.item_thread_success, parent))
            THREAD_SENT_MESSAGE_ERROR -> plainBinding(inflate(R.layout.item_thread_error, parent))
            THREAD_SENT_MESSAGE_SENDING -> plainBinding(inflate(R.layout.item_thread_sending, parent))
            else -> ThreadMessageBinding.bind(inflate(R.layout.item_message, parent))
        }
        return ThreadMessageHolder(this, binding)
    }

    /**
     * Holders are reused across item types, so the previous item's click listener and clickable
     * flag are cleared first; loading and sending rows bind nothing and stay inert.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as ThreadMessageHolder).binding
        holder.itemView.setOnClickListener(null)
        holder.itemView.isClickable = false
        when (item) {
            is ThreadItem.ThreadDateTime -> bindDateTime(binding as ListItemBinding, item)
            is ThreadItem.ThreadSent -> bindSent(binding as MultiTypeBinding, item)
            is ThreadItem.ThreadError -> holder.itemView.setOnClickListener { holder.handleClick(item) }
            is Message -> bindMessage(holder, binding as ThreadMessageBinding, item)
            else -> {}
        }
    }

    /**
     * Pending Glide loads into the sender photo and image thumbnails are cancelled so they can't
     * land in a reused row. Skipped once the activity is destroyed or finishing, as Glide refuses
     * to start with a destroyed activity.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val binding = (holder as? ThreadMessageHolder)?.binding as? ThreadMessageBinding ?: return
        if (!activity.isDestroyed && !activity.isFinishing) {
            Glide.with(activity).clear(binding.senderPhoto)
            for (i in 0 until binding.attachmentsHolder.childCount) {
                (binding.attachmentsHolder.getChildAt(i) as? ImageView)?.let { Glide.with(activity).clear(it) }
            }
        }
    }

    /** A tap on the row of [holder]: toggles it while selecting, else hands [item] to itemClick. */
    fun viewClicked(holder: ThreadMessageHolder, item: Any?) {
        // The position is read at tap time, so toggling targets the row's current place in the
        // list.
        if (actionModeState.isActive) {
            toggleSelection(holder.bindingAdapterPosition)
        } else if (item != null) {
            // A null item is ignored.
            itemClick(item)
        }
    }

    /** A long press on the row of [holder]: starts the selection if needed and selects the row. */
    fun viewLongClicked(holder: ThreadMessageHolder) {
        // Only messages can be selected; a long press on a date, status or loading row does
        // nothing.
        val position = holder.bindingAdapterPosition
        if (getItemOrNull(position) !is Message) {
            return
        }
        if (!actionModeState.isActive) {
            // The mode is started before the toggle, so the first long press selects its row with
            // the mode already open; a long press on a selected row while selecting deselects it.
            activity.startActionMode(actionModeState)
        }
        toggleSelection(position)
    }

    /**
     * Returns null for NO_POSITION (-1) or a position past the end, so stale positions are
     * ignored.
     */
    private fun getItemOrNull(position: Int): ThreadItem? = currentList.getOrNull(position)

    /**
     * Counts messages only. Example: 2 date headers, 5 messages and a loading row give 5.
     */
    private fun selectableCount(): Int = currentList.count { it is Message }

    /**
     * remove returns false when the id is absent, in which case it is added, so each call flips
     * one message.
     */
    private fun toggleSelection(position: Int) {
        val message = getItemOrNull(position) as? Message ?: return
        if (!selectedKeys.remove(message.id)) {
            selectedKeys.add(message.id)
        }
        // Redraws just this row so its highlight matches the set.
        notifyItemChanged(position)
        // Deselecting the last message ends the mode rather than leaving it open with "0 / n".
        if (selectedKeys.isEmpty()) {
            finishActionMode()
        } else {
            updateTitle()
        }
        selectionChanged()
    }

    /**
     * Ids already selected are simply kept by the set; the whole list is redrawn because any row
     * may change its highlight.
     */
    private fun selectAll() {
        currentList.forEach { if (it is Message) selectedKeys.add(it.id) }
        notifyDataSetChanged()
        updateTitle()
        selectionChanged()
    }

    private fun updateTitle() {
        // Example: 3 of 7 messages selected gives "3 / 7"; invalidate then re-runs
        // onPrepareActionMode so the menu follows the new count.
        actionMode?.title = "${selectedKeys.size} / ${selectableCount()}"
        actionMode?.invalidate()
    }

    /**
     * Deleting moves the messages to the recycle bin when it is in use and this is not the
     * recycle bin itself; otherwise they are deleted for good.
     */
    private fun askConfirmDelete(selected: List<Message>) {
        // Inside the recycle bin, deleting is always permanent, whatever the setting says.
        val toRecycleBin = !isRecycleBin && activity.config.useRecycleBin
        val question = if (toRecycleBin) R.string.move_to_recycle_bin_confirmation else R.string.delete_selected_messages_confirmation
        // The builder is handed to setupDialogStuff with no custom view, so only the question and
        // the two buttons show.
        val builder = activity.getAlertDialogBuilder()
            .setMessage(question)
            .setPositiveButton(R.string.delete) { _, _ ->
                ensureBackgroundThread { deleteMessages(selected, toRecycleBin, false) }
                finishActionMode()
            }
            .setNegativeButton(android.R.string.cancel, null)
        activity.setupDialogStuff(null, builder)
    }

    private fun showSelectableText(text: String) {
        // The dialog lets part of the message be selected and copied; 20dp of padding on every
        // side.
        val padding = activity.dpToPx(20)
        val textView = MyTextView(activity).apply {
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
            setText(text)
        }
        val builder = activity.getAlertDialogBuilder().setPositiveButton(android.R.string.ok, null)
        activity.setupDialogStuff(textView, builder)
    }

    private fun inflate(layout: Int, parent: ViewGroup): View = inflater.inflate(layout, parent, false)

    /**
     * Wraps a bare view whose root is that view, for rows that have no fields to bind.
     */
    private fun plainBinding(view: View): ViewBinding = ViewBinding { view }

    /**
     * An empty simID hides both the SIM icon and its label.
     */
    private fun bindDateTime(binding: ListItemBinding, item: ThreadItem.ThreadDateTime) {
        binding.primaryText.text = item.date.formatDateOrTime(activity, false, false)
        val hasSim = item.simID.isNotEmpty()
        binding.icon.beVisibleIf(hasSim)
        binding.secondaryText.beVisibleIf(hasSim)
        binding.secondaryText.text = item.simID
    }

    /**
     * The mark for the last sent message.
     */
    private fun bindSent(binding: MultiTypeBinding, item: ThreadItem.ThreadSent) {
        // Full opacity once delivered, dimmed while only sent.
        binding.contentView.alpha = if (item.delivered) 1f else 0.5f
    }

    /**
     * Direction and selection are applied on every bind, since item_message holders are shared
     * between sent and received messages.
     */
    private fun bindMessage(holder: ThreadMessageHolder, binding: ThreadMessageBinding, message: Message) {
        val isSelected = message.id in selectedKeys
        val received = message.isReceivedMessage()
        // The highlight covers the whole row, not only the bubble.
        holder.itemView.setBackgroundColor(if (isSelected) selectedColor else Color.TRANSPARENT)

        // Received bubbles sit at the start beside the sender's photo, sent ones at the end.
        (binding.wrapper.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = if (received) 0f else 1f
        // The bias was changed in place on the existing layout params, which does not trigger a
        // layout by itself.
        binding.wrapper.requestLayout()
        binding.senderPhoto.beVisibleIf(received)
        if (received) {
            // An empty photo uri is passed as null, so Glide shows the person icon instead of
            // trying to load it.
            Glide.with(activity)
                .load(message.senderPhotoUri.ifEmpty { null })
                .placeholder(R.drawable.ic_person_vector_circle)
                .error(R.drawable.ic_person_vector_circle)
                .circleCrop()
                .into(binding.senderPhoto)
        }

        // The text is hidden for messages with no body, such as ones that only carry attachments.
        binding.body.apply {
            beVisibleIf(message.body.isNotEmpty())
            text = message.body
            // The size is read from the settings on each bind, so a changed setting applies as
            // rows are rebound.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getTextSize())
            styleBubble(this, received)
            // A tap on the text acts as the "action on message click" setting says.
            setOnClickListener(MessageClickListener(message, holder, this@ThreadAdapter, this, 1))
            // The row, the text and each attachment share this long press handler, so pressing any
            // of them behaves alike.
            setOnLongClickListener(BottomActionMenuLongClickListener(3, this@ThreadAdapter, holder))
        }
        // Row taps go through the holder, which chooses between toggling the selection and opening
        // the item.
        holder.itemView.setOnClickListener { holder.handleClick(message) }
        holder.itemView.setOnLongClickListener(BottomActionMenuLongClickListener(3, this, holder))

        // Attachments are rebuilt from scratch on each bind.
        bindAttachments(holder, binding, message)
    }

    /**
     * With a theme bubble, each row gets its own mutated copy of the cached template, so state
     * changes in one row's drawable don't reach the others. If the theme yields no drawable, the
     * plain rounded bubble below is used.
     */
    private fun styleBubble(body: MyTextView, received: Boolean) {
        val bubble = currentBubble
        val drawable = if (bubble != null) {
            val cached = if (received) {
                bubbleYou ?: bubble.getBubbleYouResource(activity).also { bubbleYou = it }
            } else {
                bubbleMe ?: bubble.getBubbleMeResource(activity).also { bubbleMe = it }
            }
            cached?.constantState?.newDrawable(activity.resources)?.mutate()
        } else {
            null
        }

        if (drawable != null) {
            body.background = drawable
            // Bubble paddings are in dp and applied in setPadding order (left, top, right,
            // bottom); a list with fewer than 4 values keeps the view's current padding.
            val padding = (if (received) bubble?.paddingYou else bubble?.paddingMe)?.map { activity.dpToPx(it) }
            if (padding != null && padding.size > 3) {
                body.setPadding(padding[0], padding[1], padding[2], padding[3])
            }
            return
        }

        // Plain bubbles: received ones use RECEIVED_BUBBLE_COLOR, sent ones the thread's color or
        // DEFAULT_SENT_COLOR when it is null, and the text takes a contrasting color.
        val background = if (received) RECEIVED_BUBBLE_COLOR else (currentColor ?: DEFAULT_SENT_COLOR)
        body.background = GradientDrawable().apply {
            // 18dp corner radius, converted to pixels for GradientDrawable.
            cornerRadius = activity.dpToPx(18).toFloat()
            setColor(background)
        }
        body.setTextColor(background.getContrastColor())
    }

    /** Images and videos show as thumbnails, other files by name; a tap opens them. */
    private fun bindAttachments(holder: ThreadMessageHolder, binding: ThreadMessageBinding, message: Message) {
        // Old attachment views and the play mark come from the holder's previous message, so both
        // are reset before anything is added.
        val holderView = binding.attachmentsHolder
        holderView.removeAllViews()
        binding.playOutline.beGone()
        // A null attachment record counts as no attachments, and the holder is hidden.
        val attachments = message.attachment?.attachments.orEmpty()
        if (attachments.isEmpty()) {
            holderView.beGone()
            return
        }
        holderView.beVisible()
        // Images and videos become 200dp square, centre-cropped thumbnails.
        val size = activity.dpToPx(200)
        for (attachment in attachments) {
            val mimetype = attachment.mimetype
            val view: View = if (mimetype.isImageMimeType() || mimetype.isVideoMimeType()) {
                ImageView(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(activity).load(attachment.uri).into(this)
                }
            } else {
                MyTextView(activity).apply {
                    text = attachment.filename
                    val padding = activity.dpToPx(12)
                    setPadding(padding, padding, padding, padding)
                }
            }
            // One play mark serves the whole message and shows if any attachment is a video.
            if (mimetype.isVideoMimeType()) {
                binding.playOutline.beVisible()
            }
            // A contact card opens in the app's own vCard viewer, other files in the app that views them.
            view.setOnClickListener(if (mimetype.lowercase() in VCARD_MIME_TYPES) View.OnClickListener {
                if (actionModeState.isActive) holder.handleClick(message)
                else activity.startActivity(Intent(activity, VCardViewerActivity::class.java).putExtra("vcard", attachment.uri))
            } else AttachmentOpenListener(this, holder, message, attachment.uri, mimetype, attachment))
            // Long press on an attachment opens the same menu as on the row.
            view.setOnLongClickListener(BottomActionMenuLongClickListener(3, this, holder))
            holderView.addView(view)
        }
    }

    /**
     * The view type ids only need to be distinct; getItemViewType produces them and
     * onCreateViewHolder maps them back to layouts.
     */
    companion object {
        /**
         * Lowercase, to match the lowercased type that bindAttachments compares.
         */
        private val VCARD_MIME_TYPES = setOf("text/x-vcard", "text/vcard")

        const val THREAD_LOADING = 1
        const val THREAD_DATE_TIME = 2
        const val THREAD_RECEIVED_MESSAGE = 3
        const val THREAD_SENT_MESSAGE = 4
        const val THREAD_SENT_MESSAGE_ERROR = 5
        const val THREAD_SENT_MESSAGE_SENT = 6
        const val THREAD_SENT_MESSAGE_SENDING = 7

        /**
         * Colors for plain bubbles, used only when no theme bubble is set.
         */
        private const val RECEIVED_BUBBLE_COLOR = 0xFFE9E9EB.toInt()
        private const val DEFAULT_SENT_COLOR = 0xFF2F80ED.toInt()
    }
}
