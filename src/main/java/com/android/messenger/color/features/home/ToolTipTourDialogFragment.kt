/*
 * Shows a dialog card with an animation view and one wired control, which is the only child kept
 * in its binding. onCreateDialog removes the title, paints the window transparent so only the
 * inflated CardView is visible, and turns off dismissal by outside touches. onCreateView checks
 * that four children exist and keeps btn_got_it, and onViewCreated then gives it a ClickHandler.
 */
package com.android.messenger.color.features.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.cardview.widget.CardView
import app.binding.CardViewTextBinding
import app.conversation.listeners.ClickHandler
import app.res4.LayoutRes
import app.res4.ResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ToolTipTourDialogFragment : Hilt_ToolTipTourDialogFragment() {

	lateinit var binding: CardViewTextBinding

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

		val window = dialog.window
		// Without the transparent window background, the default dialog frame would show around
		// the card's edges.
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// Outside touches no longer cancel the dialog, and nothing here changes back-press
		// cancelling.
		dialog.setCanceledOnTouchOutside(false)

		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(LayoutRes.tool_tip_tour_dialog_fragment, container, false)
		// Every child is required; the id of the first missing one is reported
		var id = ResourceIds.btn_got_it
		val btnGotIt = ViewBindings.findChildViewById(view, id) as MyTextView?
		if (btnGotIt != null) {
			id = ResourceIds.content
			// content, lottie_animation and title are only checked for presence and are not kept
			// in the binding.
			if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
				id = ResourceIds.lottie_animation
				if ((ViewBindings.findChildViewById(view, id) as LottieAnimationView?) != null) {
					id = ResourceIds.title
					if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
						val root = view as CardView
						binding = CardViewTextBinding(root, btnGotIt, 1)
						return root
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.text.setOnClickListener(ClickHandler(this, 25))
	}
}
