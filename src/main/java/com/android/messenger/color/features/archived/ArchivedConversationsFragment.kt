/*
 * Shows the archived conversations. The list is reloaded from the conversations database on a
 * background thread when the view is created, when the fragment resumes, and when a
 * ConversationUpdate arrives on the default EventBus. Each result is handed to ArchivedListUpdater
 * on the UI thread. The adapter is built the first time it is needed and is afterwards reused from
 * the RecyclerView. Toolbar menu clicks go to ArchivedMenuClickListener, and the bus registration
 * made in onViewCreated is undone in onDestroy.
 */
package com.android.messenger.color.features.archived

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.billing.AppBillingClient
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.areSystemAnimationsEnabled
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import app.binding.ArchivedConversationsBinding
import com.android.messenger.color.features.thread.ThreadActivity
import com.hk.draberex.ads.billing.purchasedListFlow
import app.conversation.ConversationUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.theme3.ScreenClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.LanguageSettings
import java.util.concurrent.atomic.AtomicBoolean

class ArchivedConversationsFragment(
) : BaseViewBindingFragment<ArchivedConversationsBinding>() {

    /**
     * Kept so onDestroy unregisters from the same bus that onViewCreated registered with. It stays
     * null until the view has been created.
     */
    var eventBus: EventBus? = null
    val isLoading = AtomicBoolean(false)

    /** The list's adapter, built and attached on first use; null while the host is not a BaseSimpleActivity. */
    val conversationsAdapter: ArchivedConversationsAdapter?
        get() = getOrCreateConversationsAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return ArchivedConversationsBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override val screen: String
        get() = "archived_conversations_screen"

    override fun getLayoutRes(): Int = R.layout.fragment_archived_conversations

    override fun onDestroy() {
        super.onDestroy()
        eventBus?.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        loadArchivedConversations()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        eventBus = EventBus.getDefault()
        try {
            // Any exception from registering is swallowed, and the rest of the view setup still
            // runs.
            eventBus?.register(this)
        } catch (e: Exception) {
        }

        binding.archiveToolbar.inflateMenu(R.menu.archive_menu)
        binding.archiveToolbar.setOnMenuItemClickListener(
            ArchivedMenuClickListener(this)
        )
        binding.root.setBackgroundColor(
            LanguageSettings.getBackgroundColor(resources)
        )

        loadArchivedConversations()
        binding.archiveToolbar.setNavigationOnClickListener(
            ScreenClickListener(
                this,
                2
            )
        )
    }

    /**
     * Returns null when the host is not a BaseSimpleActivity. The RecyclerView's adapter slot
     * serves as the cache. The first call builds the adapter, attaches it and, if system
     * animations are on, schedules the layout animation; later calls cast and return the attached
     * adapter.
     */
    private fun getOrCreateConversationsAdapter(): ArchivedConversationsAdapter? {
        if (activity !is BaseSimpleActivity) return null
        return if (binding.conversationsList.adapter == null) {
            (activity as BaseSimpleActivity).hideKeyboard()
            ArchivedConversationsAdapter(
                activity as BaseSimpleActivity,
                binding.conversationsList,
                {
                    // The adapter is already attached when this runs, so the lookup returns it
                    // instead of building a new one, and the whole list is redrawn.
                    getOrCreateConversationsAdapter()?.notifyDataSetChanged()
                }
            ) {
                // The item callback receives Any and assumes a Conversation; anything else makes
                // the cast throw.
                val conv = it as Conversation
                // Opens the thread screen with the conversation's thread id and title, plus two
                // boolean extras set to true under the keys shown.
                Intent(context, ThreadActivity::class.java).apply {
                    putExtra("thread_id", conv.threadId)
                    putExtra("thread_title", conv.title)
                    putExtra("was_protection_handled", true)
                    putExtra("open_thread_conversation", true)
                    startActivity(this)
                }
            }.apply {
                binding.conversationsList.adapter = this
                if ((activity as BaseSimpleActivity).areSystemAnimationsEnabled) {
                    binding.conversationsList.scheduleLayoutAnimation()
                }
            }
        } else {
            binding.conversationsList.adapter as ArchivedConversationsAdapter
        }
    }

    fun loadArchivedConversations() {
        // A detached fragment has no context, so nothing is loaded.
        val context = context ?: return
        ensureBackgroundThread {
            var conversations = arrayListOf<Conversation>()
            // A database failure is ignored and leaves the list empty, so the UI is still updated,
            // just with no rows.
            try {
                conversations = ArrayList(
                    context.conversationsDB
                        .getAllArchived(context)
                )
            } catch (ignored: Exception) {
            }
            // The adapter and views are touched only on the UI thread, so the result is posted
            // back there.
            runOnUiThread(
                ArchivedListUpdater(
                    this@ArchivedConversationsFragment,
                    conversations
                )
            )
        }
    }

    /**
     * As an extension on a scope, the caller decides how long collection lasts. The ad container
     * is shown when the flow emits false and hidden when it emits true; collectLatest acts on only
     * the newest value.
     */
    fun CoroutineScope.loadBannerAds() {
        launch {
            AppBillingClient.getInstance()
                .purchasedListFlow()
                .collectLatest {
                    binding.adsContentContainer.visibility =
                        if (it.not()) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * MAIN delivers the event on the UI thread. The event is only logged and then triggers a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: ConversationUpdate) {
        AppLog.i(event.toString())
        loadArchivedConversations()
    }
}
