/*
 * Drop-down adapter for contact suggestions. The full contacts list goes to the base ArrayAdapter,
 * but count, items and views all come from filteredContacts, and getFilter hands a new
 * ContactsFilter built on this adapter. Each row shows the contact's name and first normalized
 * number on a darkened primary color.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.darkenColor
import com.android.messenger.color.core.utility.extensions.getContrastColor
import app.conversation.binding.MultiLayoutBinding
import app.res4.LayoutRes
import filters.ContactsFilter
import theme.AppLogger

class ContactSuggestionAdapter(
    val activity: BaseSimpleActivity,
    val contacts: ArrayList<SimpleContact>
) : ArrayAdapter<SimpleContact>(activity, 0, contacts) {

    /**
     * Backs getCount, getItem and getView, so the list shows only what is in here; it starts empty
     * and the contacts list is not copied into it here.
     */
    val filteredContacts = ArrayList<SimpleContact>()

    override fun getCount(): Int {
        return filteredContacts.size
    }

    override fun getFilter(): Filter {
        // A new filter is created on every call, each one referring back to this adapter.
        return ContactsFilter(this)
    }

    override fun getItem(position: Int): SimpleContact {
        return filteredContacts[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getOrNull means a position past the filtered list yields a styled row with no contact
        // text or image rather than an exception.
        val contact = filteredContacts.getOrNull(position)
        var view = convertView

        // The tag records whether the bound contact had a name (null when unknown), so views are only reused for the same case
        if (view == null || view.tag != contact?.name?.isNotEmpty()) {
            val inflater = LayoutInflater.from(activity)
            view = MultiLayoutBinding.bindContactItem(
                inflater.inflate(LayoutRes.item_contact_with_number, parent, false)
            ).root as ConstraintLayout
        }

        // Stored after the reuse check so the next recycle of this view is compared against the
        // contact bound now.
        view.tag = contact?.name?.isNotEmpty()
        val binding = MultiLayoutBinding.bindContactItem(view)
        val primaryColor = AppLogger.getPrimaryColor(activity)
        (binding.primaryView as ConstraintLayout).apply {
            // The row does not take clicks or focus, so taps are not consumed by the row and reach
            // the list's item click handling.
            isClickable = false
            isFocusable = false
            setBackgroundColor(primaryColor.darkenColor())
        }

        // The text color is the contrast color of the undarkened primary color, not of the
        // darkened background.
        val textColor = primaryColor.getContrastColor()
        (binding.content as MyTextView).setTextColor(textColor)
        (binding.tertiaryView as MyTextView).setTextColor(textColor)

        // Only the first phone number is shown; an empty or null number list leaves the number
        // text null.
        if (contact != null) {
            (binding.content as MyTextView).text = contact.name
            (binding.tertiaryView as MyTextView).text =
                contact.phoneNumbers?.let { it.firstOrNull() as PhoneNumber? }?.normalizedNumber
            SimpleContactsHelper(context).loadImage(
                contact.photoUri ?: "",
                binding.secondaryView as ImageView,
                contact.name ?: "",
                null
            )
        }

        return view
    }
}
