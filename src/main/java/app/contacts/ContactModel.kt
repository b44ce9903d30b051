/*
 * Plain data holder for one contact that, unlike ContactItem, is not a list item.
 */
package app.contacts

import com.android.messenger.color.core.models.SimpleContact

data class ContactModel(val contact: SimpleContact)
