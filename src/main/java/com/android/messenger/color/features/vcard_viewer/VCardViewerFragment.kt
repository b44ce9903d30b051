/*
 * Shows the contents of one vCard Uri. The Uri comes from the fragment's arguments, or from saved
 * state after recreation, and is saved again in onSaveInstanceState. onViewCreated wires the
 * toolbar's save action to an ACTION_VIEW intent for the Uri and starts parsing the Uri. When
 * parsing returns, a VCardListUpdater is posted to the UI thread to fill the list. createBinding
 * looks up the list and the toolbar and throws with the name of any view it cannot find.
 */
package com.android.messenger.color.features.vcard_viewer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.binding.FragmentVcardViewerBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.models.helper.parseVCardFromUri
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import androidx.viewbinding.ViewBindings
import app.res4.LayoutRes
import app.res4.ResourceIds

class VCardViewerFragment : BaseViewBindingFragment<FragmentVcardViewerBinding>() {

    var vcardUri: Uri? = null

    override val screen: String = "vcard_view_screen"

    override fun getLayoutRes(): Int = LayoutRes.fragment_vcard_viewer

    @Suppress("ReturnCount")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over arguments. With neither, vcardUri stays null and
        // onViewCreated skips both the menu and parsing.
        val data: Bundle = savedInstanceState ?: arguments ?: return
        vcardUri = data.getParcelable("vcard")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null too when no Uri was given, so a null Uri is what gets restored.
        outState.putParcelable("vcard", vcardUri)
    }

    @Suppress("ReturnCount", "CyclomaticComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu listener is installed only when a Uri is present.
        vcardUri?.let { fileUri ->
            binding.vcardToolbar.setOnMenuItemClickListener { menuItem ->

                when (menuItem.itemId) {
                    ResourceIds.action_save_vcard_contact -> {
                        // Hand the vCard to an app that can import it
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(fileUri, "text/x-vcard")
                            // Lets the receiving app read a content Uri that it could not open
                            // otherwise.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device can open vCards
                        }
                        // Returns true even when no app handled the intent, so the item counts as
                        // consumed.
                        true
                    }

                    else -> false
                }
            }
        }

        vcardUri?.let { uri ->
            activity?.let { activity ->
                activity.parseVCardFromUri(uri = uri) { vcards ->
                    activity.runOnUiThread(VCardListUpdater(this, vcards))
                }
            }
        }
        // Toolbar setup is skipped if the host is not a BaseSimpleActivity; parsing has already
        // started by this point.
        val baseSimpleActivity = activity as? BaseSimpleActivity ?: return
        baseSimpleActivity.setupToolbar(
            toolbar = binding.vcardToolbar,
            navigationIcon = NavigationIcon.Arrow,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(getLayoutRes(), container, false)
        // The list is looked up before the toolbar; missingId names the view that was not found.
        var missingId = ResourceIds.contacts_list
        val contactsList = ViewBindings.findChildViewById(root, missingId) as MyRecyclerView?
        if (contactsList != null) {
            missingId = ResourceIds.vcard_toolbar
            val vcardToolbar = ViewBindings.findChildViewById(root, missingId) as MyToolbar?
            if (vcardToolbar != null) {
                return FragmentVcardViewerBinding(
                    root as CoordinatorLayout,
                    contactsList,
                    vcardToolbar,
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId),
        )
    }
}
