/*
 * Shows the list of private conversations behind a lock. The view model's conversation flow is
 * drawn only while its adsLoadingState flow is true. Until then the list is emptied and a
 * LockBottomSheetFragment is opened once to ask for the app password. The sheet reports back
 * through securityCallback, which stores a first-time hash and protection type, writes
 * viewModel.adsLoading, and closes the screen on failure. Conversation changes made elsewhere
 * arrive as EventBus events; they are applied to the adapter or trigger a reload, while the
 * adapter's hide and delete actions become new lists handed to the view model.
 */
package com.android.messenger.color.features.private_messages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import app.background.SecurityCallback
import binding.FragmentPrivateMessagesBinding
import app.ui.callbacks.TypeChangeListener
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGoneIf
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.areSystemAnimationsEnabled
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.features.conversation.ConversationsAdapter
import com.android.messenger.color.features.extensions.finishWithAds
import com.android.messenger.color.features.setting.lock.LockBottomSheetFragment
import com.android.messenger.color.features.thread.ThreadActivity
import dagger.hilt.android.AndroidEntryPoint
import app.conversation.ConversationUpdate
import events.FontSizeEvent
import events.ProVersionEvent
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem
import app.conversation.listeners.SwitchingCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.MenuRes
import app.res4.ResourceIds
// left out with the fast scroller's tint below: import utils.defaultColor

@AndroidEntryPoint
class PrivateMessagesFragment : Hilt_PrivateMessagesFragment<FragmentPrivateMessagesBinding>() , SecurityCallback,
    TypeChangeListener {
    private val viewModel: PrivateMessagesViewModel by viewModels()
    override fun getLayoutRes(): Int = LayoutRes.fragment_private_messages
    override val screen: String = "private_message_screen"
    private var eventBus: EventBus? = null
    /**
     * Read from the "isChangingConfigurations" entry of the saved state in onCreate; false on a
     * first launch or when no such entry was saved.
     */
    private var changingConfigurations = false
    /**
     * Set the first time the locked branch runs, so the lock sheet opens at most once per fragment
     * instance; it is not reset when the view is recreated.
     */
    private var lockShown = false

    override val showInterConfigKey: String = "inter_setting_private_messages"


    /**
     * Opens the lock sheet for the given protection type: 0, 1 and 2 each pass that same number as
     * "protection" along with the stored hash, and any other value does nothing. The branches
     * differ only in that number, so a change to the sheet's arguments must be made in all three
     * and in both copies in onViewCreated.
     */
    override fun onTypeChanged(type: Int) {
        when (type) {
            0 -> {
                // Falls back to the resource primary color when the theme model or its current
                // value is null.
                val colorTheme = themeAppModel?.primaryColor?.value ?: resources.getColor(ColorResources.colorPrimary, null)
                val currentHash = getConfig().appPasswordHash
                val args = Bundle().apply {
                    putInt("color_theme", colorTheme)
                    putInt("protection", 0)
                    // The stored hash is empty while no password has been saved, and the sheet
                    // receives it as it is.
                    putString("required_hash", currentHash)
                    putInt(
                        "type_change_password",
                        -2
                    )
                }
                val fragment = LockBottomSheetFragment()
                fragment.arguments = args
                // The fixed tag lets onViewCreated find and dismiss an open sheet before it shows
                // a new one.
                fragment.show(childFragmentManager, "LockBottomSheetFragment")
            }

            1 -> {
                val colorTheme = themeAppModel?.primaryColor?.value ?: resources.getColor(ColorResources.colorPrimary, null)
                val currentHash = getConfig().appPasswordHash
                val args = Bundle().apply {
                    putInt("color_theme", colorTheme)
                    putInt("protection", 1)
                    putString("required_hash", currentHash)
                    putInt(
                        "type_change_password",
                        -2
                    )
                }
                val fragment = LockBottomSheetFragment()
                fragment.arguments = args
                fragment.show(childFragmentManager, "LockBottomSheetFragment")
            }

            2 -> {
                val colorTheme = themeAppModel?.primaryColor?.value ?: resources.getColor(ColorResources.colorPrimary, null)
                val currentHash = getConfig().appPasswordHash
                val args = Bundle().apply {
                    putInt("color_theme", colorTheme)
                    putInt("protection", 2)
                    putString("required_hash", currentHash)
                    putInt(
                        "type_change_password",
                        -2
                    )
                }
                val fragment = LockBottomSheetFragment()
                fragment.arguments = args
                fragment.show(childFragmentManager, "LockBottomSheetFragment")
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPrivateMessagesBinding = FragmentPrivateMessagesBinding.inflate(inflater, container, false)

    override fun onBack(): Boolean {
        // Returning true marks the back press as handled once finishWithAds has been called.
        finishWithAds()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changingConfigurations = savedInstanceState?.getBoolean("isChangingConfigurations") ?: false
        // EventBus throws when a subscriber that is already registered registers again, and that
        // error is swallowed here.
        eventBus = EventBus.getDefault().apply {
            try {
                register(this@PrivateMessagesFragment)
            } catch (_: Exception) {
            }
        }
        // Loading starts before the view exists; the results wait in the view model flows until
        // onViewCreated starts collecting them.
        viewModel.loadMessenger(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handlers reach the binding through the adapter, so they are unregistered together
        // with the view.
        eventBus?.unregister(this)
    }
    override fun onViewCreated(mainView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mainView, savedInstanceState)
        // onCreate runs once, while the view can be recreated after onDestroyView has
        // unregistered, so registration is restored here for each new view.
        if (eventBus?.isRegistered(this) == false) eventBus?.register(this)
        binding.toolBarMessage.inflateMenu(MenuRes.menu_private_message)
        binding.toolBarMessage.setOnMenuItemClickListener(::onMenuItemClick)
        binding.toolBarMessage.setNavigationOnClickListener { this.finishWithAds() }

        // left out: the fast-scroller library's tint (an obfuscated member; the library is not served), the strip stays a plain view
        /*
        themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { primaryColor ->
            binding.conversationsFastscroller.i(primaryColor ?: resources.defaultColor)
        }
        */
        binding.emptyView.tvSetting.setDebouncedClickListener {
            pushActionEvent("click", "btn_setting_security")
            findNavController().safeNavigateIdWithAds(
                ResourceIds.action_privateMessagesFragment_to_lockScreenFragment
            )
        }

        // Each emission is shown only when adsLoadingState is true; otherwise the adapter is
        // cleared so that no conversation is visible behind the lock.
        viewModel.conversationItems.collectWhenActive(viewLifecycleOwner) { items ->
            if (viewModel.adsLoadingState.value) {
                conversationsAdapter.submitItems(items)
                updateEmptyState(items.isEmpty())
            } else {
                conversationsAdapter.submitItems(emptyList())
                if (!lockShown) {
                    lockShown = true
                    val config = context?.getBaseConfig()
                    // config is null when the fragment has no context; then no sheet is shown, yet
                    // lockShown stays true.
                    if (config != null && !(changingConfigurations && viewModel.adsLoadingState.value)) {
                        // Uses the stored protection when it matches the stored hash: a hash with
                        // type 0 or 1, or no hash with type 2. For example, an empty hash with
                        // type 0 matches neither test and falls to the else branch, which asks
                        // with protection 1.
                        if ((config.appPasswordHash.isNotEmpty() && (config.appProtectionType == 0 || config.appProtectionType == 1)) || (getConfig().appPasswordHash.isEmpty() && config.appProtectionType == 2)) {
                            // Keeps the list hidden until securityCallback reports success.
                            viewModel.adsLoading.value = false
                            (childFragmentManager.findFragmentByTag("LockBottomSheetFragment") as? LockBottomSheetFragment)?.dismiss()
                            val colorTheme = themeAppModel?.primaryColor?.value ?: resources.getColor(ColorResources.colorPrimary, null)
                            val protection = config.appProtectionType
                            val requiredHash = config.appPasswordHash
                            val args = Bundle().apply {
                                putInt("color_theme", colorTheme)
                                putInt("protection", protection)
                                putString("required_hash", requiredHash)
                                putInt(
                                    "type_change_password",
                                    -2
                                )
                            }
                            val fragment = LockBottomSheetFragment()
                            fragment.arguments = args
                            fragment.show(childFragmentManager, "LockBottomSheetFragment")
                        } else {
                            // Fallback for settings that do not match: the sheet is opened with
                            // protection 1 and the current hash.
                            val colorTheme = themeAppModel?.primaryColor?.value ?: resources.getColor(ColorResources.colorPrimary, null)
                            val currentHash = getConfig().appPasswordHash
                            val args = Bundle().apply {
                                putInt("color_theme", colorTheme)
                                putInt("protection", 1)
                                putString("required_hash", currentHash)
                                putInt(
                                    "type_change_password",
                                    -2
                                )
                            }
                            val fragment = LockBottomSheetFragment()
                            fragment.arguments = args
                            fragment.show(childFragmentManager, "LockBottomSheetFragment")
                        }
                    }
                }
            }
        }
        // Items may have arrived while the screen was locked, when an empty list was submitted, so
        // the latest items are pushed again once the state turns true. A false value leaves the
        // adapter untouched.
        viewModel.adsLoadingState.collectWhenActive(viewLifecycleOwner) {
            val items = viewModel.conversationItems.value
            if (it) {
                conversationsAdapter.submitItems(items)
                updateEmptyState(items.isEmpty())
            }
        }
    }

    /**
     * Shows either the scroller holding the list or the empty view, never both.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.conversationsFastscroller.beGoneIf(isEmpty)
        binding.emptyView.root.beVisibleIf(isEmpty)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Every click builds a new SwitchingCallback from this fragment and the fixed argument 19,
        // then hands the item to it.
        return SwitchingCallback(this, 19).onMenuItemClick(item)
    }

    //region Events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFontSize(event: FontSizeEvent) {
        AppLog.i(event.toString())
        conversationsAdapter.apply {
            // Any font size event, whatever it holds, sets compactMode to true and redraws every
            // row.
            compactMode = true;notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: ConversationUpdate) {
        AppLog.i(event.toString())
        event.conversation.run {
            // State 2 removes the conversation, state 3 updates it in place, and every other state
            // reloads the whole list through the view model.
            when (event.state) {
                2 -> {
                    conversationsAdapter.removeConversation(this)
                }

                3 -> {
                    conversationsAdapter.updateConversation(this)
                }

                else -> {
                    viewModel.loadMessenger(requireContext())
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(event: ProVersionEvent) {
        // Clears the view model's cached ad items when the pro version event arrives.
        viewModel.clearAdsItemCache()
    }

    //endregion
    private val conversationsAdapter: ConversationsAdapter
        get() {
            // The adapter is stored on the RecyclerView, so a recreated view gets a new adapter on
            // first access and later accesses reuse it.
            var currAdapter = binding.conversationsList.adapter
            if (currAdapter == null) {
                // The host activity must be a BaseSimpleActivity, or this cast throws.
                val activityBase = activity as BaseSimpleActivity
                activityBase.hideKeyboard()

                currAdapter = ConversationsAdapter(activity = activityBase,
                    recyclerView = binding.conversationsList,
                    onDataChanged = {
                        conversationsAdapter.notifyDataSetChanged()
                    },
                    onItemClick = { item ->
                        if (item is ConversationModel) {
                            item.conversation?.let { con ->
                                val launchIntent = Intent(context, ThreadActivity::class.java)
                                launchIntent.putExtra("thread_id", con.threadId)
                                launchIntent.putExtra("thread_title", con.title)
                                // The thread is opened directly with its id and title, and
                                // was_protection_handled is passed as true.
                                launchIntent.putExtra("was_protection_handled", true)
                                launchIntent.putExtra("open_thread_conversation", true)
                                launchIntent.putExtra("thread_bubble", false)
                                launchIntent.putExtra("right_thread_conversation", false)
                                startActivity(launchIntent)
                            }
                        }
                    },
                    onToHideConversation = { items ->
                        val newConversations = mutableListOf<Any>()
                        viewModel.conversationsState.value.forEach { item ->
                            val findItem =
                                items.firstOrNull { item is ConversationModel && it.threadId == item.conversation.threadId }
                            // Rebuilds the view model's list in order. Each ConversationModel
                            // whose threadId matches a hidden conversation is replaced by a new
                            // ConversationModel wrapping that conversation, and every other entry
                            // is kept. For example, [A(5), B(7)] with thread 7 hidden gives [A(5),
                            // ConversationModel(new 7)].
                            newConversations += if (findItem != null) {
                                ConversationModel(findItem)
                            } else {
                                item
                            }
                        }
                        lifecycleScope.launch { viewModel.onDataUpdateConversation(newConversations) }
                    },
                    onToDeleteConversation = { items ->
                        val newConversations = mutableListOf<Any>()
                        viewModel.conversationsState.value.forEach { item ->
                            if (items.none { item is ConversationModel && it.threadId == item.conversation.threadId }) {
                                // Keeps only the entries whose threadId matches none of the
                                // deleted conversations; entries that are not ConversationModel
                                // never match, so they stay.
                                newConversations += item
                            }
                        }
                        lifecycleScope.launch { viewModel.onDataRemovePrivateConversations(newConversations) }
                    },
                    Color = themeAppModel?.primaryColor50?.value
                )
                binding.conversationsList.adapter = currAdapter
                // The layout animation is scheduled only when system animations are enabled.
                if (activityBase.areSystemAnimationsEnabled) {
                    binding.conversationsList.scheduleLayoutAnimation()
                }
            }
            // Reads the adapter back from the RecyclerView; this cast holds because only this
            // getter sets that adapter.
            return currAdapter as ConversationsAdapter
        }

    override fun securityCallback(
        hash: String,
        protectionType: Int,
        success: Boolean
    ) {
        // An empty stored hash means no password has been saved yet. Only then, and only on
        // success, are the sheet's hash and protection type saved, so this method never overwrites
        // an existing password.
        val isFirstCheck = getConfig().appPasswordHash.isEmpty()
        if (success && isFirstCheck) {
            getConfig().appPasswordHash = hash
            getConfig().appProtectionType = protectionType
        }
        // The result is written to adsLoading, while the list itself is gated by adsLoadingState;
        // a failed check closes the screen through finishWithAds.
        viewModel.adsLoading.value = success
        if (!success) finishWithAds()
    }
}
