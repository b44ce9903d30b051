/*
 * Hosts the messenger home list with an inbox tab and a spam tab, each a RecyclerView backed by
 * its own ConversationsAdsAdapter that is created lazily and cached on the view itself. Data comes
 * from the activity-scoped ConversationViewModel through flows collected while the view is active:
 * conversationsState feeds both adapters, tabIndexFlow repaints the tabs and emptyStateFlow drives
 * the placeholders. EventBus subscribers, registered in onViewCreated and unregistered in
 * onDestroy, patch single rows or rebuild the model list through the companion helpers, which hand
 * the result to the view model on its own scope. The banner methods re-read preferences, remote
 * config and billing state on every call, and updatePaymentBanner falls through to
 * updateLockBanner whenever it does not show a payment banner.
 */
package com.android.messenger.color.features.conversation

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.billing.AppBillingClient
import com.android.messenger.color.R
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.checkAndDeleteOldRecycleBinMessages
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.sharedPrefs
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.designsystem.theme.getDimensionActivityMargin
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.underlineText
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.areSystemAnimationsEnabled
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import app.binding.ConversationFragmentBinding
import com.android.messenger.color.features.home.HomeFragment
import com.android.messenger.color.features.home.HomeViewModel
import com.android.messenger.color.features.thread.ThreadFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.conversation.ConversationListResult
import app.conversation.ConversationUpdate
import events.FontSizeEvent
import events.ProVersionEvent
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.HomeClickListener
import app.conversation.listeners.ListItem
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.LanguageSettings
import android.view.ViewGroup.MarginLayoutParams as LayoutParamsCompat

@AndroidEntryPoint
class ConversationFragment : Hilt_ConversationFragment<ConversationFragmentBinding>() {

    /**
     * The helpers take the fragment as a parameter and touch only its view model and binding, so
     * the binding ones must run while the view exists.
     */
    companion object {
        /**
         * Builds a copy of the current list without any ConversationModel whose threadId appears
         * in conversations; other item kinds are always kept. For example, current [A(thread 1),
         * ad, B(thread 2)] with conversations [thread 2] gives [A, ad]. An empty conversations
         * list copies everything.
         */
        fun submitPrivateConversations(fragment: ConversationFragment, conversations: List<Conversation>) {
            val vm = fragment.conversationViewModel
            val current = vm.conversationItems.value
            val newList = ArrayList<ListItem>()
            for (item in current) {
                var matched = false
                for (c in conversations) {
                    val ti = item
                    if (ti is ConversationModel && c.threadId == (ti.conversation.threadId)) {
                        matched = true
                        break
                    }
                }
                if (!matched) newList.add(item)
            }
            // The copy is built synchronously on the caller's thread, and only the hand-off runs
            // in viewModelScope, so it can finish after the fragment's view is gone.
            vm.viewModelScope.launch {
                vm.handlePrivateConversations(newList)
            }
        }

        /**
         * Keeps order and length of the current list, swapping each ConversationModel whose
         * threadId matches for a fresh ConversationModel wrapping the incoming conversation. With
         * duplicate threadIds in conversations, the first match wins. Non-matching and
         * non-conversation items pass through unchanged.
         */
        fun submitDataUpdateConversations(fragment: ConversationFragment, conversations: List<Conversation>) {
            val vm = fragment.conversationViewModel
            val current = vm.conversationItems.value
            val newList = ArrayList<ListItem>()
            for (item in current) {
                var match: Conversation? = null
                for (c in conversations) {
                    val ti = item
                    if (ti is ConversationModel && c.threadId == (ti.conversation.threadId)) {
                        match = c
                        break
                    }
                }
                if (match != null) {
                    newList.add(ConversationModel(match))
                } else {
                    newList.add(item)
                }
            }
            vm.viewModelScope.launch {
                vm.onDataUpdateConversation(newList)
            }
        }

        /**
         * For index 0 the inbox tab gets the tinted background and white text; for index 1 the
         * spam tab does. Any other index, such as 2, shows the inbox list with neither tab
         * highlighted, since both tab checks fail.
         */
        fun updateTabColors(fragment: ConversationFragment, index: Int) {
            // Only index 1 shows the spam list; any other index shows the inbox.
            fragment.binding.conversationsList.visibility = if (index == 1) View.GONE else View.VISIBLE
            fragment.binding.conversationsSpamList.visibility = if (index == 1) View.VISIBLE else View.GONE
            fragment.binding.llTab.tabInbox.apply {
                background = fragment.getTabBackground(index == 0)
                setTextColor(if (index == 0) fragment.resources.getColor(R.color.white, null) else LanguageSettings.getTextColor(fragment.resources))
            }
            fragment.binding.llTab.tabSpam.apply {
                background = fragment.getTabBackground(index == 1)
                setTextColor(if (index == 1) fragment.resources.getColor(R.color.white, null) else LanguageSettings.getTextColor(fragment.resources))
            }
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.fragment_conversation
    /**
     * Shared with the host activity, so state such as tabIndexFlow and conversationsState survives
     * this fragment's view being recreated.
     */
    val conversationViewModel: ConversationViewModel by activityViewModels()

    /** The activity-scoped conversation view model, for the dispatchers that reach it by getter. */
    fun getViewModel(): ConversationViewModel = conversationViewModel

    /**
     * Kept as the Lazy returned by activityViewModels, so every use goes through .value.
     */
    val homeViewModel = activityViewModels<HomeViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated; after this no subscriber method is invoked
        // on this instance.
        eventBus?.unregister(this)
    }

    var eventBus: EventBus? = null

    override val screen = "messenger_screen";
    override val showInterConfigKey: String
        get() = "inter_more_setting"


    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ConversationFragmentBinding {
        return ConversationFragmentBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_conversation, viewGroup, false
            )
        )
    }


    /**
     * Clears any selected rows in the inbox adapter; if the list had no adapter, one is created
     * first by getOrCreateConversationsAdapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getOrCreateConversationsAdapter().clearSelection()
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
        binding.conversationsProgressBar.hide()


    }

    override fun onResume() {
        super.onResume()
        // Banners and menu items depend on preferences and purchases that can change on other
        // screens, so they are re-evaluated on each resume.
        updatePaymentBanner()

        updateMenuVisibility()
        getOrCreateConversationsAdapter().updateDrafts()
        (binding.conversationsFab.layoutParams as? LayoutParamsCompat)?.apply {
            // The FAB margin is reset on every resume from the shared activity margin dimension;
            // the safe cast skips this if the FAB's layout params carry no margins.
            bottomMargin = resources.getDimensionActivityMargin.toInt()
        }


    }

    override fun onStop() {
        super.onStop()

        // Ends contextual action modes on both lists, and on the thread list shown in the parent
        // HomeFragment's subChildNavHost, so no selection bar survives the screen leaving the
        // foreground.
        getOrCreateConversationsAdapter().finishActionMode()
        getOrCreateConversationsSpamAdapter().finishActionMode()
        (parentFragment as? HomeFragment)?.let { homeFragment ->
            if (homeFragment.binding.subChildNavHost != null) {
                val currentChildFragment =
                    homeFragment.childFragmentManager.findFragmentById(R.id.subChildNavHost)
                if (currentChildFragment is ThreadFragment) {
                    currentChildFragment.getOrCreateThreadAdapter()?.finishActionMode()
                }
            }
        }
    }

    override fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        systemInsets: Insets?,
        stableInsets: Insets?,
        keyboardInsets: Insets
    ) {
        (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the top system inset is applied; the bottom margin is forced to 0 and the
            // keyboard inset is ignored.
            topMargin = systemInsets?.top ?: 0
            bottomMargin = 0
            // Reassigning the params makes the view request a new layout so the changed margin
            // takes effect.
            rootView.layoutParams = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // onViewCreated can run again for a new view while onDestroy runs once, so a second
        // register on the same instance throws; the catch swallows that and the first registration
        // stays in force.
        val eventBus = EventBus.getDefault()
        this.eventBus = eventBus
        try {
            eventBus.register(this)
        } catch (ignored: Exception) {
        }

        binding.toolBarMessage.setNavigationOnClickListener { v: View? ->
             actionOpenMenu()
        }
        binding.toolBarMessage.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.show_recycle_bin -> {
                    openRecycleBin()
                }
                R.id.show_archived -> {
                    openArchivedConversations()
                }
                // Search is forwarded to HomeClickListener with the toolbar as the clicked view;
                // the other menu entries open their screens directly, and every item reports the
                // click as handled.
                R.id.search -> HomeClickListener(this, 4).onClick(binding.toolBarMessage)
            }
            true
        }

        // Hides the recycle bin and archive entries according to the current config before the
        // first menu interaction.
        updateMenuVisibility()
        // Clicks end the other list's action mode and write the index; the collector below repaints the tabs, and it also runs for
        // the initial value.
        binding.llTab.tabInbox.setOnClickListener(ClickDispatcher(this, 0))
        binding.llTab.tabSpam.setOnClickListener(ClickDispatcher(this, 1))
        conversationViewModel.tabIndexFlow.collectWhenActive(viewLifecycleOwner) { index ->
            updateTabColors(this@ConversationFragment, index)
        }
        // The old-recycle-bin cleanup runs only on a fresh creation, not when the view is rebuilt
        // from saved state.
        if (savedInstanceState == null) {
            activity?.checkAndDeleteOldRecycleBinMessages()
        }
        binding.noConversationsPlaceholder2.underlineText()

        themeAppModel?.primaryColor?.let { mainColor ->
            mainColor.collectWhenActive(viewLifecycleOwner) { }
        }
        themeAppModel?.primaryColor50?.let { textSizeChanged ->
            textSizeChanged.collectWhenActive(viewLifecycleOwner) {
                // primaryColor50 changes force a full rebind of both lists, because the adapters
                // were created with the value current at that time.
                notifyAdapters()
            }
            textSizeChanged.collectWhenActive(viewLifecycleOwner, collector = ViewCreatedTrackColor(this))
        }

        // The pair's first element feeds the inbox adapter and the second the spam adapter.
        conversationViewModel.conversationsState.collectWhenActive(viewLifecycleOwner) {
            getOrCreateConversationsAdapter().submitConversations(it.first)
            getOrCreateConversationsSpamAdapter().submitConversations(it.second)
        }
        // ivEmpty is applied directly as a visibility value and tvEmpty as a string resource id;
        // isEmpty only toggles the spam placeholder.
        conversationViewModel.emptyStateFlow.collectWhenActive(viewLifecycleOwner) { es ->
            binding.noConversationsPlaceholder.visibility = es.ivEmpty
            binding.noConversationsPlaceholder.text = resources.getString(es.tvEmpty)
            binding.noSpamPlaceholder.visibility = if (es.isEmpty) View.VISIBLE else View.GONE
        }
        themeAppModel?.let { tvm ->
            tvm.themeState?.let { tles ->
                tles.collectWhenActive(viewLifecycleOwner) {
                    ViewCreatedThemeUpdate(this@ConversationFragment).invoke(it)
                    updatePaymentBanner()
                }
            }
        }

        // When billing reports an owned product, the view model's cached ad items are cleared.
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            conversationViewModel.clearAdsItemCache()
        }
        binding.layoutAutoDetect.tvSetting.setOnClickListener{
            clickAutoSpam {

            }
        }
        updateAutoSpamBanner()



        updatePaymentBanner()



        binding.conversationsFab.setOnClickListener{
            actionOpenContact()
        }

        binding.noConversationsPlaceholder2.setOnClickListener {
            actionCreateNewMessage()
        }


        homeViewModel.value.conversationUnlocked.collectWhenActive(viewLifecycleOwner, collector = ViewCreatedUnlockState(this))

        // Pushes the current state right away so the lists fill before the collector above
        // delivers.
        getOrCreateConversationsAdapter().submitConversations(conversationViewModel.conversationsState.value.first)
        getOrCreateConversationsSpamAdapter().submitConversations(conversationViewModel.conversationsState.value.second)

        // Tapping the close icon on the standard banner opens the purchase screen only after the
        // interstitial call runs its callback, while the sale banner's close icon opens it
        // immediately.
        binding.layoutPayment.ivClosePayment.setDebouncedClickListener {

            activity?.showInterWith("inter_home_payment"){
                PaymentActivity.openActivity(
                    requireActivity(), ScreenCode.IAP_DEFAULT
                )
            }
        }

        binding.layoutPaymentBlackFriday.ivClosePayment.setDebouncedClickListener {
            PaymentActivity.openActivity(
                requireActivity(), ScreenCode.IAP_DEFAULT
            )
        }

        // Tapping a banner body does not open purchasing; it re-evaluates which banner to show.
        binding.layoutPayment.root.setDebouncedClickListener {
            activity?.showInterWith("inter_home_payment"){
                updatePaymentBanner()
            }


        }

        binding.layoutPaymentBlackFriday.root.setDebouncedClickListener {
            updatePaymentBanner()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContact(conversationListResult: ConversationListResult) {
        AppLog.i(conversationListResult.toString())
        // Only Conversation entries of the result are used; when none remain nothing is submitted.
        val conversations = conversationListResult.conversations.filterIsInstance<Conversation>()
        if (!conversations.isEmpty()) {
            // The removal goes through submitPrivateConversations, which drops these threads from
            // the view model's list.
            activity?.runOnUiThread { submitPrivateConversations(this, conversations) }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFontSize(fontSizeEvent: FontSizeEvent) {
        AppLog.i(fontSizeEvent.toString())
        val adapter = getOrCreateConversationsAdapter()
        // Every font-size event sets the inbox adapter to compact mode and rebinds all rows; the
        // spam adapter is not touched.
        adapter.compactMode = true
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(conversationUpdate: ConversationUpdate) {
        AppLog.i(conversationUpdate.toString())
        val conversation = conversationUpdate.conversation
        val version = conversationUpdate.state
        // 2 removes the conversation from the list, 3 updates it in place
        if (2 == version) {
            getOrCreateConversationsAdapter().removeConversation(conversation)
        } else if (3 == version) {
            getOrCreateConversationsAdapter().updateConversation(conversation)
        }
        // After the local row change, the full list is reloaded from the view model only while the
        // home screen reports conversations as unlocked.
        if (homeViewModel.value.conversationUnlocked.value) {
            conversationViewModel.loadMessenger(context as ViewComponentManager.FragmentContextWrapper?)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(proVersionEvent: ProVersionEvent) {

        throw NullPointerException()
    }
    fun updateLockBanner() {
        binding.layoutPasscodeLock.tvTryItNow.setOnClickListener {
            binding.layoutPasscodeLock.root.beGone()
        }
        binding.layoutPasscodeLock.tvMaybeLater.setOnClickListener {
            binding.layoutPasscodeLock.root.beGone()
        }
        // The passcode banner's two buttons only hide it; what shows it is decided below from
        // preferences and config.
        val sharedPrefs: SharedPreferences? = AppContextHolder.getAppContext().sharedPrefs

        val isLocked = sharedPrefs?.getBoolean("key.save_enable_lock_home", false)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
        // Visible only when the lock flag is false, app password protection is off and appRunCount
        // is a multiple of 5; with run count 10 it shows, with 11 it stays hidden.
        if (isLocked || requireContext().config.isAppPasswordProtectionOn || requireContext().config.appRunCount % 5 != 0
        ) {
            binding.layoutPasscodeLock.root.beGone()
        } else {
            binding.layoutPasscodeLock.root.beVisible()
        }
    }
    fun updateAutoSpamBanner() {
        val sharedPrefs: SharedPreferences? = AppContextHolder.getAppContext().sharedPrefs

        // The banner is hidden when its home flag is set or auto spam detection is already enabled
        // in the config preferences.
        val isLocked = sharedPrefs?.getBoolean("key.save_enable_auto_spam_home", false)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
        if (isLocked || requireContext().config.prefs.getBoolean("auto_detect_spam_enable", false)
        ) {
            binding.layoutAutoDetect.root.beGone()
        } else {
            binding.layoutAutoDetect.root.beVisible()
        }
    }
    fun updatePaymentBanner() {
        val sharedPrefs: SharedPreferences? = AppContextHolder.getAppContext().sharedPrefs
        val isPayment = sharedPrefs?.getBoolean("show_payment", false)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")


        // When show_payment is true no payment banner is considered and only the lock banner is
        // evaluated.
        if (isPayment) {
            updateLockBanner()
            return
        }
        // The remote string holds two numbers separated by a slash; a missing or non-numeric part
        // falls back to 10 or 5. For "10/5", runs 15 and 20 qualify, while run 10 fails the
        // greater-than test and run 12 fails the modulo test.
        val s =  FirebaseConfigUtil.getStringConfigs("show_payment_after_open_app", "10/5")
       val cons = s.split("/")
        val value0 =  cons.getOrNull(0)?.toIntOrNull() ?: 10
        val value1 = cons.getOrNull(1)?.toIntOrNull() ?: 5

        if (!AppBillingClient.getInstance().hasOwnedProduct()&& requireContext().config.appRunCount > value0 && requireContext().config.appRunCount % value1 == 0
        ) {

            val isSaleOff =
                FirebaseRemoteConfig.getInstance().getBoolean("is_sale_off")

            // The is_sale_off remote flag picks the sale layout over the standard one; only the
            // chosen layout is made visible.
            if (isSaleOff){
                binding.layoutPaymentBlackFriday.root.beVisible()
            }else{
                binding.layoutPayment.root.beVisible()
            }

        } else {
            // When the run-count rule or a purchase excludes the banner, the standard layout is
            // hidden and the lock banner gets its chance to show.
            binding.layoutPayment.root.beGone()
            updateLockBanner()
        }
    }

    fun getOrCreateConversationsAdapter(): ConversationsAdsAdapter {
        // The adapter stored on the RecyclerView acts as the cache, so each new view gets one new
        // adapter on first use. The host activity must be a BaseSimpleActivity or the cast throws.
        var adapter = binding.conversationsList.adapter as ConversationsAdsAdapter?
        if (adapter == null) {
            val baseSimpleActivity = activity as BaseSimpleActivity
            baseSimpleActivity.hideKeyboard()
            adapter = ConversationsAdsAdapter(baseSimpleActivity,
                binding.conversationsList,
                ConversationsAdapterItemClick(this),
                { _: String -> },
                { _: List<String> -> },
                { },
                themeAppModel?.primaryColor50?.value,
                0).apply {
                binding.conversationsList.adapter = this
                // The entry animation is scheduled only once, at creation, and only when system
                // animations are enabled.
                if (baseSimpleActivity.areSystemAnimationsEnabled) binding.conversationsList.scheduleLayoutAnimation()
            }
        }
        return adapter
    }

    /**
     * Mirrors the inbox factory for the spam list, with SpamAdapterItemClick and 1 as the last
     * constructor argument instead of 0.
     */
    fun getOrCreateConversationsSpamAdapter(): ConversationsAdsAdapter {
        var adapter = (binding.conversationsSpamList.adapter as ConversationsAdsAdapter?)
        if (adapter == null) {
            val baseSimpleActivity = activity as BaseSimpleActivity
            baseSimpleActivity.hideKeyboard()
            adapter = ConversationsAdsAdapter(baseSimpleActivity,
                binding.conversationsSpamList,
                SpamAdapterItemClick(this),
                { _: String -> },
                { _: List<String> -> },
                {   },
                themeAppModel?.primaryColor50?.value,
                1).apply {
                binding.conversationsSpamList.adapter = this
                if (baseSimpleActivity.areSystemAnimationsEnabled) binding.conversationsSpamList.scheduleLayoutAnimation()
            }
        }
        return adapter
    }

    fun getTabBackground(i: Boolean): Drawable? {
        // The tint is the theme's primary colour, or colorPrimary when no theme value is
        // available.
        val mainColor : Int= themeAppModel?.primaryColor?.value ?: resources.getColor(R.color.colorPrimary, null)
        val tabBackground: Drawable? = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_conversation_tab_active) }
        tabBackground?.applyColorFilter(mainColor)
        // The drawable is built and tinted on every call, but only a true argument returns it;
        // false yields null, which clears the tab's background.
        return if (i) tabBackground else null
    }

    fun notifyAdapters() {
        getOrCreateConversationsAdapter().notifyDataSetChanged()
        getOrCreateConversationsSpamAdapter().notifyDataSetChanged()
    }

    fun updateMenuVisibility() {
        val menu = binding.toolBarMessage.menu
        // The menu is looked up on every call, and items missing from it are skipped through the
        // safe calls.
        if (menu != null) {
            menu.findItem(R.id.show_recycle_bin)?.isVisible = requireContext().config.showRecycleBin()
            menu.findItem(R.id.show_archived)?.isVisible = requireContext().config.showArchived()
        }
    }
}
