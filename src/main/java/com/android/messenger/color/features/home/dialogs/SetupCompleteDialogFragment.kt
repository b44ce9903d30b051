/*
 * Shows a setup-complete card in the payment bottom-sheet style, with a close image and a button
 * that switches the parent HomeFragment's navigation to the theme explore screen. onCreate
 * resolves the theme color from saved state or arguments, and onSaveInstanceState writes it back
 * under the same key. onCreateView checks six required children and keeps the explore button and
 * the close image in the binding, and onViewCreated wires both with debounced listeners.
 */
package com.android.messenger.color.features.home.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes
import settings.LanguageSettings
import com.airbnb.lottie.LottieAnimationView
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.features.home.HomeFragment
import androidx.viewbinding.ViewBindings
import com.hk.draberex.tracking.lib.data.EventFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetupCompleteDialogFragment : Hilt_SetupCompleteDialogFragment() {

	lateinit var binding: RadioGroupDialogBinding

	var themeColor: Int = Color.parseColor("#4C67F6")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state is preferred over arguments, and the resource default applies only when both
		// bundles are null.
		themeColor = (savedInstanceState ?: arguments)?.getInt("color_theme") ?: LanguageSettings.defaultThemeColor(resources)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The style is set before super.onCreateDialog so that the built dialog uses it.
		setStyle(STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogThemePayment)
		val dialog = super.onCreateDialog(savedInstanceState)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(LayoutRes.fragment_dialog_setup_complete, container, false)
		// Every child is required; the id of the first missing one is reported
		var id = ResourceIds.btn_explore_theme
		val btnExploreTheme = ViewBindings.findChildViewById(view, id) as AppCompatButton?
		if (btnExploreTheme != null) {
			id = ResourceIds.iv_close
			val ivClose = ViewBindings.findChildViewById(view, id) as ImageView?
			if (ivClose != null) {
				id = ResourceIds.lottie_animation
				if ((ViewBindings.findChildViewById(view, id) as LottieAnimationView?) != null) {
					id = ResourceIds.setup_failed
					if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
						id = ResourceIds.tv_content
						if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
							id = ResourceIds.tv_emoji_rate
							if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
								val root = view as CardView
								// Only btn_explore_theme and iv_close are kept, and the other four
								// views are just checked for presence.
								binding = RadioGroupDialogBinding(root, btnExploreTheme, ivClose, 11)
								return root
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
		super.onViewCreated(view, savedInstanceState)
		binding.secondView.setDebouncedClickListener {
			dismiss()
		}
		binding.firstView.setDebouncedClickListener {
			// The analytics event is pushed only while a context is attached, and the navigation
			// and dismiss below run either way.
			if (context != null) EventFactory.newActionEvent().screen("home_screen").type("click").name("btn_explore").push(context)
			(parentFragment as HomeFragment).binding.navView.selectedItemId = ResourceIds.themeExploreFragment
			dismiss()
		}
	}
}
