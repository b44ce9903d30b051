/*
 * Lists the conversations that have messages in the recycle bin. loadRecycleBinConversations runs
 * on every resume: it reads them on a background thread and passes the list to
 * RecycleBinUpdateRunnable on the main thread. getOrCreateAdapter builds the list's adapter on
 * first use and afterwards returns the one attached to the RecyclerView. Toolbar menu clicks go to
 * RecycleBinMenuClickListener.
 */
package com.android.messenger.color.features.conversation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.billing.AppBillingClient
import app.res4.LayoutRes
import app.res4.MenuRes
import app.res4.ResourceIds
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.beGoneIf
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.features.thread.ThreadActivity
import com.hk.draberex.ads.billing.purchasedListFlow
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The recycle bin (list menu "show_recycle_bin"): the conversations that have messages in the bin.
 * A row opens its binned messages in ThreadActivity; the action mode restores or deletes them for
 * good, and the toolbar menu empties the bin. The list reloads on every resume.
 */
class RecycleBinConversationsActivity : BaseSimpleActivity() {

    /**
     * Inflated with no parent on first access, in onCreate's setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRecycleBinConversationsBinding(layoutInflater.inflate(LayoutRes.activity_recycle_bin_conversations, null))
    }

    /** Set once the banner has been asked for, so later refreshes don't ask again. */
    val isBannerRequested = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, NavigationIcon.Arrow)
        // The menu is inflated once per creation; a second inflate would add its items again.
        binding.toolbar.inflateMenu(MenuRes.recycle_bin_menu)
        binding.toolbar.setOnMenuItemClickListener(RecycleBinMenuClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means messages restored or deleted in ThreadActivity are gone
        // from the list when the user comes back.
        loadRecycleBinConversations()
    }

    /**
     * Pins are stored as thread ids in string form, so the id is converted before the lookup.
     */
    fun isPinned(conversation: Conversation): Boolean =
        config.pinnedConversations.contains(conversation.threadId.toString())

    fun loadRecycleBinConversations() {
        ensureBackgroundThread {
            // Any database error yields an empty list, so the screen shows as empty instead of
            // crashing.
            val conversations = try {
                ArrayList(conversationsDB.getAllWithMessagesInRecycleBin())
            } catch (e: Exception) {
                ArrayList<Conversation>()
            }
            runOnUiThread(RecycleBinUpdateRunnable(this, conversations))
        }
    }

    /**
     * The first call builds the adapter and attaches it through also. Later calls find it through
     * the as? cast and return that same instance.
     */
    fun getOrCreateAdapter(): RecycleBinConversationsAdapter =
        binding.conversationsList.adapter as? RecycleBinConversationsAdapter
            ?: RecycleBinConversationsAdapter(this, binding.conversationsList, {
                // Refreshing goes through getOrCreateAdapter, so it always notifies the adapter
                // attached to the list.
                getOrCreateAdapter().notifyDataSetChanged()
            }) {
                // A tap opens the thread in recycle-bin mode, with was_protection_handled already
                // set.
                val conversation = it as Conversation
                Intent(this, ThreadActivity::class.java).apply {
                    putExtra("thread_id", conversation.threadId)
                    putExtra("thread_title", conversation.title)
                    putExtra("is_recycle_bin", true)
                    putExtra("was_protection_handled", true)
                    startActivity(this)
                }
            }.also { binding.conversationsList.adapter = it }

    /** Hides the banner container while a purchase removes the ads. */
    suspend fun loadBannerAds() {
        // collectLatest keeps collecting until the calling coroutine is cancelled. The container
        // is gone while the emitted value is true and visible otherwise.
        AppBillingClient.getInstance().purchasedListFlow().collectLatest {
            binding.adsContentContainer.beGoneIf(it)
        }
    }
}

/** Binding of activity_recycle_bin_conversations. */
class ActivityRecycleBinConversationsBinding(private val rootView: View) : ViewBinding {
    /**
     * Every view is looked up when the binding is built; a missing id throws at that moment.
     */
    val toolbar: Toolbar = rootView.findViewById<Toolbar>(ResourceIds.recycle_bin_toolbar)!!
    val conversationsFastscroller: FrameLayout = rootView.findViewById<FrameLayout>(ResourceIds.conversations_fastscroller)!!
    val conversationsList: MyRecyclerView = rootView.findViewById<MyRecyclerView>(ResourceIds.conversations_list)!!
    val noConversationsPlaceholder: TextView = rootView.findViewById<TextView>(ResourceIds.no_conversations_placeholder)!!
    val adsContentContainer: FrameLayout = rootView.findViewById<FrameLayout>(ResourceIds.ads_content_container)!!

    override fun getRoot(): View = rootView
}
