/*
 * Picks who a new message goes to and opens ThreadActivity for them. onCreate first sets up the
 * views. An ACTION_SENDTO link with a number jumps straight to a thread. Otherwise three
 * permissions are checked: with all of them, the suggestions load with pictures and the contact
 * list loads; without them, the permission panel shows and the suggestions load without pictures.
 * The loaded contacts are kept in allContacts and filtered in memory on every keystroke. Every
 * path ends in launchThreadActivity, which passes any shared text or attachments on to the thread
 * and finishes this screen.
 */
package com.android.messenger.color.features.conversation

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.ContactAdapter
import app.contacts.ContactItem
import app.conversation.listeners.ConversationClickListener
import app.conversation.listeners.DispatchRunnable3
import app.conversation.listeners.PermissionResultListener
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.helper.getThreadIds
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.getPermissionString
import com.android.messenger.color.core.utility.extensions.hasPermission
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.features.thread.ThreadActivity
import com.google.gson.Gson
import databinding.ActivityNewConversationBinding
import kotlinx.coroutines.launch

/**
 * The recipient picker: a typed number, a suggested recent conversation or a contact opens the
 * thread with them. Shared text and files (SEND, SEND_MULTIPLE) and sms:/smsto: links (SENDTO) are
 * handed on to that thread.
 */
class NewConversationActivity : BaseSimpleActivity() {

    /**
     * Unsynchronised lazy: it is first read in onCreate's setContentView, so the binding is
     * created there on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNewConversationBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate before the text listener and permission paths run; showContacts reads
     * it, so nothing may call that earlier.
     */
    private lateinit var contactAdapter: ContactAdapter

    /** This screen as a context (the base's getContext() is a Kotlin function, not a property). */
    @get:JvmName("screenContext")
    val context: Context get() = this
    /**
     * True only when this screen was started for a result, because only then does Android set
     * callingActivity.
     */
    val isLaunchedForResult: Boolean get() = callingActivity != null
    /**
     * These three flags are filled on every onCreate from hasPermission; InitContactsCallback
     * later overwrites permission5Granted with the grant result.
     */
    var permission13Granted = false
    var permission14Granted = false
    var permission5Granted = false

    /**
     * Both launchers are registered in field initialisers, which is before the activity starts, as
     * registerForActivityResult requires; the results go to PermissionResultListener with selector
     * 0 or 1.
     */
    private val roleRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PermissionResultListener(this, 0).onActivityResult(it)
    }
    private val permissionsRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        PermissionResultListener(this, 1).onActivityResult(it)
    }

    /**
     * binding is private, so this function is how code outside the class reaches it.
     */
    fun binding(): ActivityNewConversationBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.newConversationToolbar, NavigationIcon.Arrow)
        binding.newConversationToolbar.setNavigationOnClickListener(ConversationClickListener(this, 1))
        binding.newConversationConfirm.setOnClickListener(ConversationClickListener(this, 0))
        binding.tvTermsOfService.setOnClickListener(ConversationClickListener(this, 2))
        binding.tvPrivacyPolicies.setOnClickListener(ConversationClickListener(this, 3))
        binding.noContactsPlaceholder2.setOnClickListener(ClickDispatcher(this, 2))
        binding.btnGrantPermission.setOnClickListener { requestPermissions() }

        // Uses the contact's first number. A contact with no number gives "", which
        // launchThreadActivity drops, so nothing opens.
        contactAdapter = ContactAdapter(this, getColor(app.res4.ColorResources.colorPrimary), "new_conversation") { contact ->
            launchThreadActivity(contact.phoneNumbers.firstOrNull()?.normalizedNumber ?: "", contact.name ?: "")
        }
        binding.contactsList.layoutManager = LinearLayoutManager(this)
        binding.contactsList.adapter = contactAdapter
        // Filtering always starts from the full allContacts and matches the name
        // case-insensitively or the number. Empty text matches every name, so clearing the field
        // shows everyone again.
        binding.newConversationAddress.onTextChangeListener { text ->
            binding.newConversationConfirm.beVisibleIf(text.isNotEmpty())
            contactAdapter.searchQuery = text
            showContacts(allContacts.filter { it.name.orEmpty().contains(text, true) || it.doesHavePhoneNumber(text) })
        }
        // The confirm button stays hidden until something is typed.
        binding.newConversationConfirm.beVisibleIf(false)

        // An sms:/smsto:/mms:/mmsto: link with a number goes straight to that thread.
        val linkNumber = intent.data?.schemeSpecificPart?.substringBefore('?')?.takeIf { it.isNotBlank() }
        // Example: "smsto:+123?body=hi" has the part "+123?body=hi", which becomes "+123". That
        // decoded number is both the thread number and its title. The return skips the permission
        // checks because launchThreadActivity finishes the screen.
        if (intent.action == Intent.ACTION_SENDTO && linkNumber != null) {
            launchThreadActivity(Uri.decode(linkNumber), Uri.decode(linkNumber))
            return
        }

        permission13Granted = hasPermission(13)
        permission14Granted = hasPermission(14)
        permission5Granted = hasPermission(5)
        // All three permissions are needed before contacts load; if any is missing, the grant
        // panel shows.
        if (permission13Granted && permission14Granted && permission5Granted) {
            binding.llViewPermission.beVisibleIf(false)
            onPermissionsGranted()
        } else {
            binding.llViewPermission.beVisibleIf(true)
            // Suggestions come from the stored conversations, so they still show without the
            // permissions, just without pictures.
            refreshSuggestions(false)
        }
    }

    /** Without the SMS role the role is asked first; with it, the SMS and contacts permissions. */
    private fun requestPermissions() {
        // getSystemService can give null where RoleManager is not supported; the null check then
        // falls through to the plain permission request.
        val roleManager = getSystemService(RoleManager::class.java)
        // The SMS role is asked for first while this app is not the default. Once it is, or when
        // the role is unavailable, the three permissions are asked for instead.
        if (!isDefaultSMSApp && roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
            roleRequest.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS))
        } else {
            permissionsRequest.launch(arrayOf(getPermissionString(13), getPermissionString(14), getPermissionString(5)))
        }
    }

    /**
     * Empty until onPermissionsGranted loads it, so filtering before then shows no contacts. It is
     * replaced as a whole, not changed in place.
     */
    private var allContacts = ArrayList<SimpleContact>()

    fun onPermissionsGranted() {
        refreshSuggestions(true)
        // The result is moved onto the main thread before it touches allContacts or the views.
        SimpleContactsHelper(this).getAvailableContacts { contacts ->
            runOnUiThread {
                // Contacts without numbers are dropped. Sorting is by lower-cased name, and a null
                // name sorts as "".
                allContacts = ArrayList(contacts.filter { it.phoneNumbers.isNotEmpty() }.sortedBy { it.name.orEmpty().lowercase() })
                showContacts(allContacts)
            }
        }
    }

    private fun showContacts(contacts: List<SimpleContact>) {
        binding.noContactsPlaceholder.beVisibleIf(contacts.isEmpty())
        // The second placeholder appears only when the list is empty and permission 5 is also
        // missing.
        binding.noContactsPlaceholder2.beVisibleIf(contacts.isEmpty() && !hasPermission(5))
        // Launched in lifecycleScope, so the submission is cancelled with the activity.
        lifecycleScope.launch { contactAdapter.submitListModel(contacts.map { ContactItem(it) }) }
    }

    /**
     * The suggestion strip shows the people of the latest stored conversations; [withContacts] adds
     * their contact pictures (the names are already the stored titles).
     */
    fun refreshSuggestions(withContacts: Boolean) {
        // The database is read off the main thread.
        ensureBackgroundThread {
            // Non-archived, non-group conversations, newest first, at most ten. Each becomes a
            // SimpleContact with id 0, whose stored number serves as both its raw and normalised
            // number.
            val recent = getConversationsDB().getNonArchived(this)
                .filter { !it.isGroupConversation }
                .sortedByDescending { it.date }
                .take(10)
                .map { conversation ->
                    val number = PhoneNumber(conversation.phoneNumber, 0, "", conversation.phoneNumber)
                    SimpleContact(0, 0, conversation.title, if (withContacts) conversation.photoUri else "", arrayListOf(number), ArrayList(), ArrayList())
                }
            runOnUiThread(DispatchRunnable3(this, ArrayList(recent), {}, 1))
        }
    }

    /** Typed or picked numbers, several separated by ";". */
    fun openThread(number: String, title: String) {
        launchThreadActivity(number, title)
    }

    fun launchThreadActivity(phoneNumber: String, name: String) {
        hideKeyboard()
        // Shared text comes from EXTRA_TEXT, else from "sms_body", else it is empty.
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: intent.getStringExtra("sms_body") ?: ""
        // Example: "123;456;123;" becomes the set {"123","456"}, in order of first appearance, and
        // is sent as the JSON array ["123","456"]. A single number is sent as a plain string.
        val numbers = phoneNumber.split(";").filter { it.isNotBlank() }.toSet()
        // With no usable number, nothing opens and this screen stays.
        if (numbers.isEmpty()) return
        val number = if (numbers.size == 1) numbers.first() else Gson().toJson(numbers)
        Intent(this, ThreadActivity::class.java).apply {
            putExtra("thread_id", getThreadIds(numbers))
            putExtra("thread_title", name)
            putExtra("thread_text", text)
            putExtra("thread_number", number)
            putExtra("open_thread_conversation", true)
            // A single shared stream goes on as a string; SEND_MULTIPLE passes the whole Uri list
            // on.
            if (intent.action == Intent.ACTION_SEND && intent.hasExtra(Intent.EXTRA_STREAM)) {
                putExtra("thread_attachment_uri", (intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))?.toString())
            } else if (intent.action == Intent.ACTION_SEND_MULTIPLE && intent.hasExtra(Intent.EXTRA_STREAM)) {
                putExtra("thread_attachment_uris", intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
            }
            startActivity(this)
        }
        // Finishing drops the picker from the back stack, so back from the thread skips it.
        finish()
    }
}

/** Asked from the "grant permission" link: once contacts may be read, the screen fills its lists. */
class InitContactsCallback(private val activity: NewConversationActivity) : (Boolean) -> Unit {
    /**
     * A denial only records false; contacts and the full suggestions load only on a grant.
     */
    override fun invoke(granted: Boolean) {
        activity.permission5Granted = granted
        if (granted) activity.onPermissionsGranted()
    }
}
