/*
 * Shows a bottom sheet built from the notification-permission layout, with one button and one text
 * view wired to click listeners. `onCreateView` looks up the views, failing fast when any is
 * missing, and wraps the root and both controls in a `RadioGroupDialogBinding`. `onViewCreated`
 * then attaches a `NotificationClickListener` to each control, distinguished by 0 or 1. `onResume`
 * clears the dialog window's background.
 */
package com.android.messenger.color.features.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toDrawable
import app.binding.RadioGroupDialogBinding
import com.android.messenger.color.core.ui.views.custom.MyButton
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listener.NotificationClickListener
import res.R

class NotificationPermissionBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * Assigned in `onCreateView` and read in `onViewCreated`, which relies on the fragment
     * lifecycle running the first before the second.
     */
    private lateinit var binding: RadioGroupDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_notification_permission_bottom_sheet, container, false)
        // A missing view throws with its resource name rather than failing later on a null.
        val buttonAllowNotification: MyButton = root.findViewById<MyButton>(R.id.btn_allow_notification)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_allow_notification))
        val buttonMaybeLater: MyTextView = root.findViewById<MyTextView>(R.id.btn_maybe_later)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_maybe_later))
        val divider: ImageView = root.findViewById<ImageView>(R.id.settings_color_customization_divider)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.settings_color_customization_divider))

        // The cast throws if the layout root is not a `LinearLayout`.
        binding = RadioGroupDialogBinding(
            root as LinearLayout, buttonAllowNotification, buttonMaybeLater,
            13
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Done in `onResume`, when the dialog window exists, so only the inflated layout draws a
        // background.
        this.dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both controls share the listener type; the integer argument is what tells the two clicks
        // apart.
        binding.secondView.setOnClickListener(
            NotificationClickListener(this, 0)
        )
        binding.firstView.setOnClickListener(
            NotificationClickListener(this, 1)
        )
    }
}
