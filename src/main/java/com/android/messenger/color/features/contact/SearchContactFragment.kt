/*
 * Shows a searchable contact list and opens a conversation for the contact the user taps. Each
 * keystroke goes to the activity-scoped ContactViewModel and to the adapter. The view model's
 * newItems emissions fill the list and switch between the list and the empty-state text. A tap
 * settles on one number: the primary number, the only number, or one picked in a RadioDialog.
 * openThreadActivity then builds the ThreadActivity intent and copies any shared text or stream
 * attachments from the host activity's intent.
 */
package com.android.messenger.color.features.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.dialogs.RadioDialog
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.helper.getThreadIds
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.models.extensions.getPhoneNumberTypeText
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.showKeyboard
import com.android.messenger.color.features.thread.ThreadActivity
import com.google.gson.Gson
import app.contacts.ContactAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.SearchContactBinding
import res.R

@AndroidEntryPoint
class SearchContactFragment : Hilt_SearchContactFragment<SearchContactBinding>() {
    /**
     * Scoped to the host activity, so the query and newItems are shared with anything else in that
     * activity using ContactViewModel.
     */
    val contactViewModel by activityViewModels<ContactViewModel>()
    lateinit var contactAdapter: ContactAdapter
    override val screen: String
        get() = "search_contact"
    override fun getLayoutRes(): Int = R.layout.fragment_search_contact
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): SearchContactBinding {
        _binding = SearchContactBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // notifyDataSetChanged rebinds every row, so rows already on screen pick up the new
        // searchQuery without waiting for a newItems emission.
        binding.topToolbarSearch.onTextChangeListener { query ->
            binding.topToolbarClearIcon.beVisibleIf(query.isNotEmpty())
            contactViewModel.searchQuery.value = query
            contactAdapter.searchQuery = query
            contactAdapter.notifyDataSetChanged()
        }

        binding.topToolbarClearIcon.beGone()
        binding.topToolbarSearchIcon.setOnClickListener { }
        // The view model query is also set to an empty string directly, so the reset does not
        // depend on the text listener firing.
        binding.topToolbarClearIcon.setOnClickListener {
            binding.topToolbarSearch.text?.clear()
            contactViewModel.searchQuery.value = ""
        }

        // The field is focused and the keyboard raised only when the host is a BaseSimpleActivity;
        // other hosts get no automatic focus.
        activity?.let {
            if (it is BaseSimpleActivity) {
                binding.topToolbarSearch.apply {
                    requestFocus()
                    it.showKeyboard(this)
                }
            }
        }

        val activity = requireActivity()
        // Uses the theme's primary colour when themeAppModel provides one, otherwise falls back to
        // the colorPrimary resource.
        val appBarColor =
            themeAppModel?.primaryColor?.value ?: resources.getColor(
                R.color.colorPrimary, null
            )
        contactAdapter = ContactAdapter(
            activity = activity,
            highlightColor = appBarColor,
            screen = "search_contact",
            onItemClick = { contact ->
                val phoneNumbers = contact.phoneNumbers ?: arrayListOf()
                if (phoneNumbers.size > 1) {
                    // With several numbers a primary one wins without asking. Note that this path
                    // passes the number's value, while the other paths pass normalizedNumber.
                    val primaryNumber = phoneNumbers.find { it.isPrimary }
                    if (primaryNumber != null) {
                        openThreadActivity(this, primaryNumber.value, contact.name ?: "")
                    } else {
                        // For three numbers with none primary, the dialog gets items with ids 0, 1
                        // and 2. Each is labelled "normalizedNumber (type label)" and has the
                        // normalized number as its value.
                        val items = ArrayList<RadioItem>()
                        phoneNumbers.forEachIndexed { index, phoneNumber ->
                            val label =
                                (this@SearchContactFragment.activity as MainActivity).getPhoneNumberTypeText(
                                    phoneNumber.type, phoneNumber.label
                                )
                            items.add(
                                RadioItem(
                                    index,
                                    "${phoneNumber.normalizedNumber} ($label)",
                                    phoneNumber.normalizedNumber
                                )
                            )
                        }

                        RadioDialog(
                            activity = this@SearchContactFragment.activity as MainActivity,
                            items = items,
                            onSelected = { value ->
                                openThreadActivity(
                                    this@SearchContactFragment, value as String, contact.name ?: ""
                                )
                            })
                    }
                } else {
                    // Covers zero or one number; a contact with no numbers opens a thread with an
                    // empty number string.
                    openThreadActivity(
                        this@SearchContactFragment,
                        contact.phoneNumbers?.firstOrNull()?.normalizedNumber ?: "",
                        contact.name ?: ""
                    )
                }
            })
        binding.contactsList.adapter = contactAdapter
        binding.contactsList.layoutManager = LinearLayoutManager(context)
        // Submits every emission, including empty ones, to the adapter.
        contactViewModel.newItems.collectWhenActive(viewLifecycleOwner) { (_, newItems) ->
            contactAdapter.submitListModel(newItems)
        }

        // Submits only non-empty lists and toggles visibility, so the adapter can receive the same
        // non-empty list twice.
        contactViewModel.newItems.collectWhenActive(viewLifecycleOwner) { (_, newItems) ->
            // Keep the empty state hidden until the contacts have been loaded
            if (newItems.isEmpty() && !contactViewModel.contactsLoaded) {
                // The list's own visibility is left unchanged here.
                binding.tvNoItems.beGone()
            } else {
                if (newItems.isEmpty()) {
                    binding.tvNoItems.beVisible()
                    binding.contactsList.beGone()
                } else {
                    binding.tvNoItems.beGone()
                    binding.contactsList.beVisible()
                    contactAdapter.submitListModel(newItems)
                }
            }
        }
    }

    /**
     * Uses the fragment's activity both as the intent context and as the source of forwarded share
     * data. The call casts that activity to MainActivity before anything else.
     */
    private fun openThreadActivity(
        fragment: SearchContactFragment, value: String, key: String
    ) {
        (fragment.activity as MainActivity).hideKeyboard()
        val intent = Intent(fragment.activity, ThreadActivity::class.java)
        val sourceIntent = fragment.activity?.intent
        // Text shared through EXTRA_TEXT takes precedence over an "sms_body" extra; with neither
        // present the thread text is an empty string.
        val bodyText = sourceIntent?.getStringExtra(Intent.EXTRA_TEXT)
            ?: sourceIntent?.getStringExtra("sms_body")
        ?: ""
        // The sorted set drops duplicates and orders numbers, so "555;111;555" becomes {111, 555}
        // and is sent as the JSON array ["111","555"]. A single number such as "555" is passed
        // through unchanged.
        val numbersSplit = value.split(";").toSortedSet()
        val body = if (numbersSplit.size == 1) {
            value
        } else {
            Gson().toJson(numbersSplit)
        }
        // The thread id is looked up from the same deduplicated, sorted set of numbers.
        intent.putExtra(
            "thread_id", fragment.context?.getThreadIds(numbersSplit)
        )
        intent.putExtra("thread_title", key)
        intent.putExtra("thread_text", bodyText)
        intent.putExtra("thread_number", body)
        intent.putExtra("open_thread_conversation", true)
        val bundle = sourceIntent?.extras
        // A single shared stream is forwarded as one URI string. ACTION_SEND_MULTIPLE forwards the
        // whole URI list instead, and any other action forwards no attachment.
        if ((sourceIntent?.action == Intent.ACTION_SEND) && bundle != null && bundle.containsKey(Intent.EXTRA_STREAM)) {
            val uri = sourceIntent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            intent.putExtra("thread_attachment_uri", uri?.toString())
        } else if ((sourceIntent?.action == Intent.ACTION_SEND_MULTIPLE) && bundle != null && bundle.containsKey(
                Intent.EXTRA_STREAM
            )
        ) {
            val uris = sourceIntent?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            intent.putExtra("thread_attachment_uris", uris)
        }
        fragment.startActivity(intent)
    }
}
