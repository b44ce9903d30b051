/*
 * Shows a bottom sheet for a message that failed to send, tints its views with a theme color and
 * shows the failed message's text. On first creation the theme color and the ThreadError come from
 * the arguments bundle; after recreation they come from saved state, which onSaveInstanceState
 * writes under the same keys that onCreate and onViewCreated read. onCreateView must run before
 * onViewCreated because it fills the lateinit binding. Three bound views then get
 * ResendOptionListener instances that differ only in the index 0, 1 or 2.
 */
package com.android.messenger.color.features.home

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.conversation.binding.RowBinding
import app.home.navigation.ResendOptionListener
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes
import settings.LanguageSettings
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.toAlpha
import androidx.viewbinding.ViewBindings
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResendBottomSheetFragment : Hilt_ResendBottomSheetFragment() {

	/**
	 * Assigned only in onCreateView, so reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: RowBinding

	var threadError: ThreadItem.ThreadError? = null
	var themeColor: Int = Color.parseColor("#4C67F6")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state is preferred over arguments, and the resource default is used only when both
		// bundles are null.
		themeColor = (savedInstanceState ?: arguments)?.getInt("color_theme") ?: LanguageSettings.defaultThemeColor(resources)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// setStyle has to come before super.onCreateDialog, because the dialog reads its style
		// when it is built.
		setStyle(STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogTheme)
		val dialog = super.onCreateDialog(savedInstanceState)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(LayoutRes.resend_bottom_sheet_fragment, container, false)
		// Every child is required; the id of the first missing one is reported
		var id = ResourceIds.line
		val line = ViewBindings.findChildViewById(view, id) as View?
		if (line != null) {
			id = ResourceIds.tv_content
			val tvContent = ViewBindings.findChildViewById(view, id) as MyTextView?
			if (tvContent != null) {
				id = ResourceIds.tv_delete
				val tvDelete = ViewBindings.findChildViewById(view, id) as MyTextView?
				if (tvDelete != null) {
					id = ResourceIds.tv_edit_resend
					val tvEditResend = ViewBindings.findChildViewById(view, id) as MyTextView?
					if (tvEditResend != null) {
						id = ResourceIds.tv_resend
						val tvResend = ViewBindings.findChildViewById(view, id) as MyTextView?
						if (tvResend != null) {
							val root = view as LinearLayout
							binding = RowBinding(root, line, tvContent, tvDelete, tvEditResend, tvResend)
							return root
						}
					}
				}
			}
		}
		// Reached only when a lookup failed, with id still holding that view's id. For example, a
		// missing tv_delete reports tv_delete's resource name, not tv_content's.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("color_theme", themeColor)
		outState.putParcelable("thread_error", this.threadError)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Saved state is preferred over arguments here too. If neither bundle holds a ThreadError,
		// the message text below is left empty.
		threadError = savedInstanceState?.let { BundleCompat.getParcelable(it, "thread_error", ThreadItem.ThreadError::class.java) }
			?: arguments?.let { BundleCompat.getParcelable(it, "thread_error", ThreadItem.ThreadError::class.java) }

		binding.titleText.background.applyColorFilter(themeColor)
		// This background gets the theme color at 0.8 alpha, while the other two views get it
		// fully opaque.
		binding.quaternaryView.background.applyColorFilter(themeColor.toAlpha(0.8F))
		binding.secondaryView.setBackgroundColor(themeColor)
		(binding.primaryView as MyTextView).text = threadError?.messageText
		binding.titleText.setOnClickListener(ResendOptionListener(this, 0))
		binding.quaternaryView.setOnClickListener(ResendOptionListener(this, 1))
		binding.tertiaryView.setOnClickListener(ResendOptionListener(this, 2))
	}
}
