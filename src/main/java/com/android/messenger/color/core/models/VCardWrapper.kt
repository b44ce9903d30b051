/*
 * Wraps a parsed vCard for display in a message. The companion's from picks a display name and
 * flattens the card into rows of text, a type label and the source property. Rows come in a fixed
 * order: phones, emails, the organization, then addresses. Only expanded can change after
 * construction.
 */
package com.android.messenger.color.core.models

import android.content.Context
import ezvcard.VCard
import ezvcard.property.Email
import ezvcard.property.Telephone
import ezvcard.property.VCardProperty

/**
 * A contact card of a vCard attachment with the rows shown under it when [expanded].
 */
data class VCardWrapper(
    val vCard: VCard,
    val fullName: String?,
    val properties: List<VCardPropertyWrapper>,
    var expanded: Boolean = false
) {
    companion object {
        fun from(context: Context, vCard: VCard): VCardWrapper {
            val formattedName = vCard.formattedName?.value
            val structured = vCard.structuredName
            // Name fallback chain: a non-blank formatted name, else given and family joined by a
            // space, else the first phone's text, else null. Example: a blank FN with given "Ann"
            // and no family gives "Ann".
            val fullName = formattedName?.takeIf { it.isNotBlank() }
                ?: listOfNotNull(structured?.given, structured?.family).joinToString(" ").takeIf { it.isNotBlank() }
                ?: vCard.telephoneNumbers.firstOrNull()?.text
            val properties = ArrayList<VCardPropertyWrapper>()
            vCard.telephoneNumbers.forEach { phone ->
                properties.add(VCardPropertyWrapper(phone.text.orEmpty(), phone.types.joinToString { it.value }, phone))
            }
            vCard.emails.forEach { email ->
                properties.add(VCardPropertyWrapper(email.value.orEmpty(), email.types.joinToString { it.value }, email))
            }
            // An organization gives one row with all its values joined by ", " and an empty type
            // label.
            vCard.organization?.values?.takeIf { it.isNotEmpty() }?.let {
                properties.add(VCardPropertyWrapper(it.joinToString(", "), "", vCard.organization))
            }
            vCard.addresses.forEach { address ->
                val text = listOfNotNull(address.streetAddress, address.locality, address.region, address.postalCode, address.country)
                    .joinToString(", ")
                // An address with none of the five parts set joins to empty text and gets no row.
                if (text.isNotEmpty()) {
                    properties.add(VCardPropertyWrapper(text, address.types.joinToString { it.value }, address))
                }
            }
            return VCardWrapper(vCard, fullName, properties)
        }
    }
}

/**
 * One row of a contact card: its text, its type label and the vCard property it came from
 * (a [Telephone], an [Email], ...).
 */
data class VCardPropertyWrapper(val value: String, val type: String, val property: VCardProperty)
