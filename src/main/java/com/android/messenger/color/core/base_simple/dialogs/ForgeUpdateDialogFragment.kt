/*
 * Shows a frameless dialog whose single text view sends the user to the app's store page. onCreate
 * takes the package name and the web store link from saved state first, then from the fragment
 * arguments, then from built-in defaults. onSaveInstanceState writes both back under the same
 * keys, so they survive recreation. A tap first tries a market: URI built from the package name
 * and falls back to the web link.
 */
package com.android.messenger.color.core.base_simple.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.CardTextBinding
import app.res4.LayoutRes as LayoutIds
import app.res4.ResourceIds
import app.res4.StyleRes as StyleIds
import app.storage.BackKeyListener
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import kotlinx.coroutines.launch

class ForgeUpdateDialogFragment : DialogFragment() {

  companion object {
    /**
     * The same keys are used for both the arguments and the saved state.
     */
    const val PACKAGE_NAME = "package_name"
    const val STORE_LINK = "link_store"
  }

  private lateinit var binding: CardTextBinding
  /**
   * These defaults hold only until onCreate replaces them.
   */
  private var storeLink: String =
    "https://play.google.com/store/apps/details?id=com.example.app"
  private var packageName: String = "com.example.app"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    storeLink = savedInstanceState?.getString(STORE_LINK) ?: arguments?.getString(STORE_LINK)
    ?: "https://play.google.com/store/apps/details?id=com.example.app"
    packageName =
      savedInstanceState?.getString(PACKAGE_NAME) ?: arguments?.getString(PACKAGE_NAME) ?: "com.example.app"
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val theme = StyleIds.AppBottomSheetDialogThemePayment
    // The style has to be set before super.onCreateDialog so that the created dialog uses it.
    setStyle(STYLE_NO_FRAME, theme)
    var dialog = super.onCreateDialog(savedInstanceState)
    // Touching outside does not close the dialog, so it has to be dismissed through its own
    // controls.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnKeyListener(BackKeyListener(0))
    return dialog
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    with(outState) {
      putString(STORE_LINK, storeLink)
      putString(PACKAGE_NAME, packageName)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val root = inflater.inflate(LayoutIds.fragment_dialog_forge_update, container, false)
    var view = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_download) as TextView?
    if (view == null) {
      throw NullPointerException(
        "Missing required view with ID: ".plus(
          root.resources.getResourceName(
            ResourceIds.tv_download
          )
        )
      )
    }
    val card = root as CardView
    binding = CardTextBinding(card, view, 0)
    return card
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.textView.setDebouncedClickListener {
      // The launch is tied to the fragment's lifecycle, so it is cancelled if the fragment is
      // destroyed before it runs.
      lifecycleScope
        .launch {
          try {
            startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${packageName}")
              )
            )
          } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
          }
        }
    }

  }
}
