/*
 * Wraps a contact as a list item for the ads list adapter. Equality compares whole contacts.
 * isSameWith treats two items as the same row when their contactId matches, and isContentSameWith
 * also requires equal names, so a renamed contact counts as changed content.
 */
package app.contacts

import ads2.ListItem
import com.android.messenger.color.core.models.SimpleContact

data class ContactItem(val contact: SimpleContact): ListItem {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContactItem) return false
    val (otherContact) = other
    return contact == otherContact
  }

  override fun toString(): String {
    return "ContactModel(contact=$contact)"
  }

  override fun isSameWith(other: ListItem): Boolean {
    if (other is ContactItem) {
      return other.contact.contactId == contact.contactId
    }
    return false
  }

  override fun isContentSameWith(other: ListItem): Boolean {
    if(other is ContactItem){
      return other.contact.contactId == contact.contactId &&
          other.contact.name == contact.name
    }
    return false
  }
}
