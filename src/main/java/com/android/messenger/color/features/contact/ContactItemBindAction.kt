/*
 * Binds one SimpleContact into a row view through MultiLayoutBinding, shaped as a function of the
 * view and position so an adapter can call it per row.
 */
package com.android.messenger.color.features.contact

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.views.custom.MyTextView
import app.conversation.binding.MultiLayoutBinding

// Fills a contact row with the name, the phone numbers and the contact picture.
class ContactItemBindAction(
    private val adapter: ContactsAdapter,
    private val contact: SimpleContact
) : (View, Int) -> Unit {
    override fun invoke(itemView: View, position: Int) {
        val binding = MultiLayoutBinding.bind(itemView)
        (binding.itemContactName as MyTextView).text = contact.name
        // A contact with null phoneNumbers gets an empty number line; otherwise normalized numbers
        // are joined with ", ".
        val numbers = contact.phoneNumbers?.map { it.normalizedNumber } ?: emptyList()
        (binding.itemContactNumber as MyTextView).text = TextUtils.join(", ", numbers)
        val imageView = binding.itemContactImage as ImageView
        // A missing photo URI or name is passed as an empty string, and a new helper is built for
        // each bind.
        SimpleContactsHelper(adapter.activity).loadContactImage(
            contact.photoUri ?: "",
            imageView,
            contact.name ?: "",
            null
        )
    }

}
