/*
 * Shows a setup-failed card with a set-default button, a checkbox that gates that button, and
 * terms and privacy links. The theme color is read in onCreate and saved in onSaveInstanceState in
 * the same way as in the sibling dialogs. onCreateView checks that eight children exist and keeps
 * the button, the checkbox and the terms text in the binding. onViewCreated turns two phrases of
 * that text into links, sends button taps to StringUtils.onSetDefaultClicked with the parent
 * fragment, and keeps the button's enabled state in step with the checkbox.
 */
package com.android.messenger.color.features.home.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import app.callbacks.DragCallback
import app.conversation.binding.ExploreGroupBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.res4.StyleRes
import settings.LanguageSettings
import app.utils.StringUtils
import com.airbnb.lottie.LottieAnimationView
import com.android.messenger.color.core.ui.extensions.makeLinks
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.hk.draberex.tracking.lib.data.EventFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupFailedDialogFragment : Hilt_SetupFailedDialogFragment() {

	lateinit var binding: ExploreGroupBinding

	var themeColor: Int = Color.parseColor("#4C67F6")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state is preferred over arguments, and the resource default is used only when both
		// bundles are null.
		themeColor = (savedInstanceState ?: arguments)?.getInt("color_theme") ?: LanguageSettings.defaultThemeColor(resources)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		setStyle(STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogThemePayment)
		val dialog = super.onCreateDialog(savedInstanceState)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(LayoutRes.fragment_dialog_setup_failed, container, false)
		// Every child is required; the id of the first missing one is reported
		var id = ResourceIds.btn_set_default
		val btnSetDefault = ViewBindings.findChildViewById(view, id) as AppCompatButton?
		if (btnSetDefault != null) {
			id = ResourceIds.check_box
			val checkBox = ViewBindings.findChildViewById(view, id) as MaterialCheckBox?
			if (checkBox != null) {
				id = ResourceIds.ll_policy
				if ((ViewBindings.findChildViewById(view, id) as LinearLayout?) != null) {
					id = ResourceIds.lottie_animation
					if ((ViewBindings.findChildViewById(view, id) as LottieAnimationView?) != null) {
						id = ResourceIds.setup_failed
						if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
							id = ResourceIds.tv_content
							if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
								id = ResourceIds.tv_emoji_rate
								if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
									id = ResourceIds.tv_term_of_service_and_police
									val tvTermOfServiceAndPolice = ViewBindings.findChildViewById(view, id) as MyTextView?
									if (tvTermOfServiceAndPolice != null) {
										val root = view as CardView
										// Of the eight views checked, only these three are kept in
										// the binding.
										binding = ExploreGroupBinding(root, btnSetDefault, checkBox, tvTermOfServiceAndPolice, 1)
										return root
									}
								}
							}
						}
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("color_theme", themeColor)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// After the super call, the terms-of-service and privacy-policy strings each become a link
		// in the bound text, handled by a DragCallback with index 0 or 1.
		super.onViewCreated(view, savedInstanceState)
		(binding.tertiaryView as MyTextView).makeLinks(
			Pair(getString(StringResources.terms_of_service), DragCallback(this, 0)),
			Pair(getString(StringResources.privacy_policies), DragCallback(this, 1))
		)
		binding.primaryView.setDebouncedClickListener {
			// The tap is tracked only while a context is attached, and the set-default call below
			// runs regardless.
			if (context != null) EventFactory.newActionEvent().screen("home_screen").type("click").name("btn_set_default").push(context)
			// parentFragment!! throws NullPointerException if the dialog has no parent fragment.
			StringUtils.onSetDefaultClicked(parentFragment!!)
		}
		// When the app is already the default SMS app, the box starts checked and the button
		// starts enabled at full alpha. Otherwise the button is half transparent and disabled
		// until the box is checked.
		if (isDefaultSMSApp(context)) {
			binding.primaryView.alpha = 1F
			(binding.secondaryView as MaterialCheckBox).isChecked = true
			binding.primaryView.isEnabled = true
		} else {
			binding.primaryView.alpha = 0.5F
			(binding.secondaryView as MaterialCheckBox).isChecked = false
			binding.primaryView.isEnabled = false
		}
		(binding.secondaryView as MaterialCheckBox).setOnCheckedChangeListener { _, isChecked ->
			binding.primaryView.alpha = if (isChecked) 1F else 0.5F
			// This listener is registered after the initial isChecked assignment, so that
			// assignment does not fire it. Later, checking the box gives alpha 1 and enables the
			// button, and unchecking gives alpha 0.5 and disables it.
			binding.primaryView.isEnabled = isChecked
		}
	}
}
