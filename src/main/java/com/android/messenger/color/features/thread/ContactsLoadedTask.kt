package com.android.messenger.color.features.thread

import app.attachments.ContactSuggestionAdapter
import app.attachments.ContactSuggestionClickListener
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.models.SimpleContact

/**
 * Posted by ThreadFragmentSetupAdapter2 once the contacts are loaded: the "add number" field
 * suggests them as the user types, and a tapped suggestion becomes a recipient.
 */
class ContactsLoadedTask(
    private val activity: BaseSimpleActivity,
    private val contacts: ArrayList<SimpleContact>,
    private val fragment: ThreadFragment,
) : Runnable {
    override fun run() {
        fragment.binding.addContactOrNumber.setAdapter(ContactSuggestionAdapter(activity, contacts))
        fragment.binding.addContactOrNumber.onItemClickListener = ContactSuggestionClickListener(fragment)
    }
}
