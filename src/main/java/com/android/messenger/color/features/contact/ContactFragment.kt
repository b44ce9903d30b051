/*
 * Shows the contact list and opens a conversation with the contact the user taps. Contacts are
 * loaded through the activity-scoped ContactViewModel on create and on every resume, and its
 * newItems flow feeds a ContactAdapter, the empty-state label and the letter fast scroller. A
 * tapped contact is resolved to one phone number (its primary, its only one, or one picked in a
 * RadioDialog), which HomeViewModel.openFromContact receives. The fragment is on the default
 * EventBus from onViewCreated to onDestroyView: conversation results merge into the view model's
 * contacts, and font-size events rebuild the adapter.
 */
package com.android.messenger.color.features.contact

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.messenger.color.R
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.base_simple.dialogs.RadioDialog
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.models.extensions.getPhoneNumberTypeText
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.isPatternSpecial
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.extensions.toArrayList
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.features.home.HomeViewModel
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import databinding.FragmentContactBinding
import app.contacts.ContactAdapter
import app.contacts.ContactItem
import app.contacts.ContactScrollListener
import app.conversation.ConversationListResult
import events.FontSizeEvent
import events.ProVersionEvent
import app.billing.AppBillingClient
import app.theme3.ScreenClickListener
import callbacks.CallbackRouter
import settings.LanguageSettings
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import java.util.Locale

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment<FragmentContactBinding>() {
    /**
     * Scoped to the hosting activity, so loaded contacts outlive this fragment's view.
     */
    private val contactViewModel: ContactViewModel by activityViewModels()

    /**
     * Left public so the companion openChat can reach it through a fragment reference.
     */
    val homeViewModelLazy: HomeViewModel by activityViewModels()

    /**
     * Stored so onDestroyView unregisters from the same bus; null until onViewCreated runs.
     */
    private var eventBus: EventBus? = null

    /**
     * Lets setupRecyclerviewNew cancel the collector tied to the previous adapter before starting
     * one for the new adapter.
     */
    private var itemsCollector: Job? = null

    /**
     * Set only by refreshFontSize and replaced on each font event, so at most one collector
     * started by font changes stays active.
     */
    private var fontSizeCollector: Job? = null

    /**
     * Assigned in setupRecyclerviewNew; a newItems collector that reads it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactAdapterNew: ContactAdapter

    override fun getLayoutRes(): Int {
        return R.layout.fragment_contact
    }

    companion object {
        /**
         * Needs the activity to be MainActivity and the context to be a FragmentContextWrapper, or
         * the casts throw; every caller passes a phone number string as conversationId.
         */
        fun openChat(
            fragment: ContactFragment, conversationId: String, conversationName: String
        ) {
            (fragment.activity as MainActivity).hideKeyboard()
            fragment.homeViewModelLazy.openFromContact(
                fragment.context as FragmentContextWrapper?, conversationId, conversationName
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContactBinding {
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts before the view exists, so data can be ready by the time onViewCreated
        // starts collecting.
        contactViewModel.loadContacts(context as FragmentContextWrapper?)
    }

    override fun onDestroy() {
        super.onDestroy()

        (activity as MainActivity).hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the registration in onViewCreated, so a recreated view can register again.
        eventBus?.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // activity is null once the fragment is detached, so the keyboard is only hidden while
        // attached.
        val act = activity
        if (act != null) {
            act.hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads again on each resume, so contacts changed while the screen was hidden show up.
        contactViewModel.loadContacts(context as FragmentContextWrapper?)
    }

    override val screen: String
        get() = "contact_screen"

    override fun onUpdateWindowInsets(
        rootView: View,
        windowInsets: WindowInsetsCompat,
        statusBarInsets: Insets?,
        navigationBarInsets: Insets?,
        keyboardInsets: Insets
    ) {
        // Only the top margin follows the status bar, e.g. a 63px inset gives topMargin 63 and
        // null insets give 0; the bottom margin is forced to 0 and navigation and keyboard insets
        // are not applied.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarInsets?.top ?: 0
        params.bottomMargin = 0
        rootView.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bus = EventBus.getDefault()
        eventBus = bus
        // EventBus throws when a subscriber is already registered; the catch swallows that, and
        // any other exception, so view creation goes on.
        try {
            bus.register(this)
        } catch (_: Exception) {
        }
        setupRecyclerviewNew()
        // Empty before the first load keeps the label hidden, so "no items" does not flash while
        // loading; empty after loading shows it; a non-empty list hides it and configures the fast
        // scroller.
        contactViewModel.newItems.collectWhenActive(viewLifecycleOwner) { (_, conversationItems) ->
            when {
                !contactViewModel.contactsLoaded && conversationItems.isEmpty()  -> {
                    binding.tvNoItems.beGone()
                }

                conversationItems.isEmpty() -> binding.tvNoItems.beVisible()
                else -> {
                    binding.tvNoItems.beGone()
                    contactAdapterNew.submitListModel(conversationItems)
                    // names holds only ContactItem entries but is indexed by adapter position; a
                    // position beyond names throws, and the catch turns that into null, so that
                    // row shows no letter.
                    val names = conversationItems.filterIsInstance<ContactItem>().map { it.contact }
                    binding.contactsLetterFastscroller.setupWithRecyclerView(
                        binding.contactsList,
                        { position ->
                            try {
                                // A null name becomes "" before the chain, so a contact with no
                                // name still gets an indicator.
                                FastScrollItemIndicator.Text(
                                    names[position].name.orEmpty()
                                        .uppercase(Locale.getDefault())
                                        .normalizeString()
                                        .isPatternSpecial()
                                        .uppercase(Locale.getDefault())
                                )
                            } catch (_: Exception) {
                                null
                            }

                        }
                    )
                    // This runs on every non-empty emission; the callback is added only when none
                    // is registered yet.
                    if (binding.contactsLetterFastscroller.itemIndicatorSelectedCallbacks.none { it is ContactScrollListener }) {
                        binding.contactsLetterFastscroller.itemIndicatorSelectedCallbacks += ContactScrollListener(this)
                    }
                }
            }
        }
        // Binds the thumb to the scroller once per view; its text color comes from
        // LanguageSettings and not from the theme.
        binding.contactsLetterFastscrollerThumb.setupWithFastScroller(binding.contactsLetterFastscroller)
        binding.contactsLetterFastscrollerThumb.setTextColor(
            LanguageSettings.defaultTextColor(resources)
        )

        // With no theme model or state, nothing is collected and the thumb keeps its default
        // color.
        themeAppModel?.themeState?.collectWhenActive(viewLifecycleOwner) {
            val themeDetailEntity = it.data
            val color = themeDetailEntity?.theme?.color
            // A theme color that toColor cannot parse falls back to defaultThumbColor; a missing
            // theme or color uses contentInversePrimary instead.
            val colorInt = if (color != null) {
                color.toColor() ?: LanguageSettings.defaultThumbColor(
                    resources
                )
            } else {
                resources.getColor(R.color.contentInversePrimary, null)
            }
            binding.contactsLetterFastscrollerThumb.setThumbColor(
                ColorStateList.valueOf(colorInt)
            )
        }

        // When the billing client reports an owned product, ad items cached in the view model are
        // cleared.
        if (AppBillingClient.getInstance().hasOwnedProduct()) {
            contactViewModel.clearAdsItemCache()
        }
        binding.toolBarContact.setNavigationOnClickListener(ScreenClickListener(this, 5))
        binding.toolBarContact.setOnMenuItemClickListener(CallbackRouter(this))
    }

    /**
     * Each call builds a new adapter and layout manager and replaces the old ones, so rows are
     * created again; the highlight uses the theme primary color, or colorPrimary when none is set.
     */
    private fun setupRecyclerviewNew() {
        contactAdapterNew = ContactAdapter(
            activity = requireActivity(),
            highlightColor = themeAppModel?.primaryColor?.value
                ?: resources.getColor(R.color.colorPrimary, null),
            screen = "contact_screen",
        ) { contact ->
            val phoneNumbers = contact.phoneNumbers ?: arrayListOf()
            // Two or more numbers: a primary one opens directly, otherwise the user picks one.
            // Zero or one number goes to the else branch.
            if (phoneNumbers.size > 1) {
                val primaryNumber = phoneNumbers.find { it.isPrimary }
                if (primaryNumber != null) {
                    openChat(
                        fragment = this,
                        conversationId = primaryNumber.value,
                        conversationName = contact.name.orEmpty()
                    )
                } else {
                    // Each RadioItem uses its list index as id and normalizedNumber as value,
                    // which the dialog callback casts back to String.
                    val items = arrayListOf<RadioItem>()
                    phoneNumbers.forEachIndexed { index, phoneNumber ->
                        val typeText = (activity as MainActivity).getPhoneNumberTypeText(
                            phoneType = phoneNumber.type, label = phoneNumber.label
                        )
                        items.add(
                            RadioItem(
                                id = index,
                                title = "${phoneNumber.normalizedNumber} ($typeText)",
                                value = phoneNumber.normalizedNumber
                            )
                        )
                    }
                    RadioDialog(
                        activity = activity as MainActivity,
                        items = items
                    ) {
                        openChat(
                            fragment = this,
                            conversationId = it as String,
                            conversationName = contact.name.orEmpty()
                        )
                    }
                }
            } else {
                // With no numbers the conversation id is "", and openChat is still called.
                val phoneNumber = phoneNumbers.firstOrNull()?.normalizedNumber.orEmpty()
                openChat(
                    fragment = this, conversationId = phoneNumber, conversationName = contact.name.orEmpty()
                )
            }
        }
        binding.contactsList.adapter = contactAdapterNew

        val linearLayoutManager = LinearLayoutManager(context)
        binding.contactsList.layoutManager = linearLayoutManager

        // This collector submits every emission, including empty lists, regardless of the loaded
        // state. It replaces the one started for the previous adapter.
        itemsCollector?.cancel()
        itemsCollector = contactViewModel.newItems.collectWhenActive(viewLifecycleOwner) { (_, conversationItems) ->
            contactAdapterNew.submitListModel(conversationItems)
        }
    }

    /**
     * An empty result triggers a full reload. Otherwise each contact is matched by contactId: a
     * match is updated in place, and a new one goes to the front. E.g. current [A,B] and event
     * [C,D,A'] give [D,C,A,B] with A updated, because each new contact lands before the ones added
     * earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContact(event: ConversationListResult) {
        AppLog.i(event.toString())
        // The cast is unchecked, so the element types are not verified here.
        @Suppress("UNCHECKED_CAST")
        val conversations = event.conversations as ArrayList<SimpleContact>
        if (conversations.isEmpty()) {
            contactViewModel.loadContacts(context as FragmentContextWrapper?)
        } else {
            val currentContacts = contactViewModel.contacts.value.toArrayList()
            conversations.forEach { contact ->
                val firstContact = currentContacts.find { it.contactId == contact.contactId }
                if (firstContact != null) {
                    firstContact.updateContact(contact)
                } else {
                    if (currentContacts.isEmpty()) {
                        currentContacts.add(contact)
                    } else {
                        currentContacts.add(
                            index = 0,
                            element = contact
                        )
                    }
                }
            }
            // The merged list is written back once, after every event contact has been handled.
            contactViewModel.contacts.value = currentContacts
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProVersion(event: ProVersionEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFontSize(event: FontSizeEvent) {
        AppLog.i(event.toString())
        // Rebuilds the adapter so rows re-inflate at the new font size, then reloads and
        // replaces the collector that an earlier font change attached.
        setupRecyclerviewNew()
        contactViewModel.loadContacts(context as FragmentContextWrapper?)
        fontSizeCollector?.cancel()
        // Uses the same three-way handling as the collector in onViewCreated, which stays active,
        // so after a font change both react to each emission.
        fontSizeCollector = contactViewModel.newItems.collectWhenActive(viewLifecycleOwner) { (_, conversationItems) ->
            when {
                !contactViewModel.contactsLoaded && conversationItems.isEmpty() -> {
                    binding.tvNoItems.beGone()
                }

                conversationItems.isEmpty() -> binding.tvNoItems.beVisible()
                else -> {
                    binding.tvNoItems.beGone()
                    contactAdapterNew.submitListModel(conversationItems)
                    val names = conversationItems.filterIsInstance<ContactItem>().map { it.contact }
                    binding.contactsLetterFastscroller.setupWithRecyclerView(
                        binding.contactsList,
                        { position ->
                            try {
                                FastScrollItemIndicator.Text(
                                    names[position].name.orEmpty()
                                        .uppercase(Locale.getDefault())
                                        .normalizeString()
                                        .isPatternSpecial()
                                        .uppercase(Locale.getDefault())
                                )
                            } catch (_: Exception) {
                                null
                            }

                        }
                    )
                    if (binding.contactsLetterFastscroller.itemIndicatorSelectedCallbacks.none { it is ContactScrollListener }) {
                        binding.contactsLetterFastscroller.itemIndicatorSelectedCallbacks += ContactScrollListener(this)
                    }
                }
            }
        }
    }
}
