/*
 * Shows parsed vCards in the viewer list. As a Runnable, it wraps each VCard with the fragment's
 * context and installs a new VCardViewerAdapter on the fragment's contacts list. The adapter's
 * click callback dials telephone entries after normalizing the number and opens an email intent
 * for email entries.
 */
package com.android.messenger.color.features.vcard_viewer

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.dialNumber
import com.android.messenger.color.core.models.VCardPropertyWrapper
import com.android.messenger.color.core.models.VCardWrapper
import com.android.messenger.color.core.utility.extensions.normalizePhoneNumber
import com.android.messenger.color.core.utility.extensions.sendEmailIntent
import ezvcard.VCard
import ezvcard.property.Email
import ezvcard.property.Telephone

class VCardListUpdater(
    private val fragment: VCardViewerFragment,
    private val contacts: List<VCard>,
) : Runnable {
    @Suppress("ReturnCount")
    override fun run() {

        // Stops without touching the list if the fragment has no activity or its activity is not a
        // BaseSimpleActivity.
        val activity = fragment.activity as? BaseSimpleActivity ?: return
        // With no context the list is built from an empty list rather than failing.
        val wrappers = fragment.context?.let { context ->
            contacts.map { contact -> VCardWrapper.from(context, contact) }
        } ?: emptyList()

        // Typed as Any to match the adapter's item list, which can hold both contact and property
        // wrappers.
        val items = ArrayList<Any>(wrappers)

        fragment.binding.contactsList.adapter = VCardViewerAdapter(
            activity = activity,
            items = items,
        ) { item ->
            if (item !is VCardPropertyWrapper) {
                // Contact header rows are not handled here.
                return@VCardViewerAdapter
            }

            val property = item.property

            when {
                property is Telephone -> {
                    fragment.activity?.dialNumber(item.value.normalizePhoneNumber())
                }

                property is Email -> {
                    fragment.activity?.sendEmailIntent(item.value)
                }
            }
        }
    }
}
