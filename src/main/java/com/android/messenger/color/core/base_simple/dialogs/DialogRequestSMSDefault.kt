/*
 * Shows a dialog that asks the user to make the app the default SMS app and offers a button that
 * opens a policy page in a browser. onCreateView inflates the layout, looks up the accept button
 * and the policy text by ID, and packs them with the root into a RadioGroupDialogBinding kept in
 * binding. onViewCreated then reads binding.firstView and binding.secondView to attach debounced
 * click listeners, so it depends on onCreateView having set binding first. Both clicks report a
 * tracking event before acting.
 */
package com.android.messenger.color.core.base_simple.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import com.android.messenger.color.core.analytics.trackClickAction
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.setSMSDefault
import com.android.messenger.color.features.theme.preview_download.ThemePreviewDownloadFragment

class DialogRequestSMSDefault : DialogFragment() {
  private lateinit var binding: RadioGroupDialogBinding
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = inflater.inflate(LayoutRes.dialog_request_sms_default, container, false)
    // The same variable is reused for the second lookup; each lookup fails fast with a
    // NullPointerException naming the missing resource, instead of crashing later on a null view.
    var view = ViewBindings.findChildViewById<MyTextView>(root, ResourceIds.btn_accept)
    if (view == null) {
      throw NullPointerException(
        "Missing required view with ID: ".plus(
          root.resources.getResourceName(
            ResourceIds.btn_accept
          )
        )
      )
    }
    val btn_accept = view

    view = ViewBindings.findChildViewById<MyTextView>(root, ResourceIds.tv_policy)
    if (view == null) {
      throw NullPointerException(
        "Missing required view with ID: ".plus(
          root.resources.getResourceName(
            ResourceIds.tv_policy
          )
        )
      )
    }
    val tv_policy = view

    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    val layout = root as LinearLayout
    // Argument order matters: btn_accept becomes firstView and tv_policy becomes secondView, which
    // is how onViewCreated tells the two listeners apart.
    binding = RadioGroupDialogBinding(
      layout,
      btn_accept,
      tv_policy,
      9
    )

    return layout
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, once the dialog's window exists, so only the layout's own background
    // is drawn.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (binding.firstView as MyTextView).setDebouncedClickListener {
      (binding.root as LinearLayout).context.trackClickAction("theme_preview_download_screen", "btn_set_default")
      // The dialog closes before the default-SMS request is made.
      dismiss()
      val fragment = parentFragment
      val activity = activity
      // The when has no else branch, so if neither branch matches, the click only tracks and
      // dismisses.
      when {
        fragment is ThemePreviewDownloadFragment -> {
          // If the parent fragment has no activity attached, the safe call skips the request.
          fragment.activity?.setSMSDefault()
        }
        (activity as? Any) is ThemePreviewDownloadFragment -> {
          ((activity as Any) as ThemePreviewDownloadFragment).activity?.setSMSDefault()
        }
      }
    }
    (binding.secondView as MyTextView).setDebouncedClickListener {
      (binding.root as LinearLayout).context.trackClickAction("theme_preview_download_screen", "btn_policy")
      // Any exception while starting the browser, such as there being no app to handle the link,
      // is caught, so the tap simply does nothing.
      try {
        val browserIntent =
          Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"))
        startActivity(browserIntent)
      } catch (e: Exception) {
      }
    }
  }
}
