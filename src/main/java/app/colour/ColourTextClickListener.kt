/*
 * Handles clicks in a colour-text picker, choosing its behaviour by action. Action 0 puts the
 * chosen colour and type into the request_key_custom_color fragment result and dismisses. Any
 * other action resets the selection to a default colour in both the view model and the adapter.
 */
package app.colour

import android.graphics.Color
import android.view.View
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.features.custom_theme.color_text.ColorTextFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ColourTextClickListener(
	private val fragment: ColorTextFragment,
	private val action: Int,
) : View.OnClickListener {
	override fun onClick(view: View) {
		val fragment = fragment

		when (action) {
			0 -> fragment.apply {
				setFragmentResult(
					result = bundleOf(
						"bundle_key_text_color" to viewModel.colorState.color.value,
						"bundle_key_type_text_color" to type,
					),
					requestKey = "request_key_custom_color",
				)
				dismiss()
			}
			else -> {
				// Type 2 resets to white on a dark theme and to black otherwise. Every other type
				// resets to white.
				val targetColor = when (fragment.type) {
					2 -> {
						if (fragment.context?.isDarkTheme() == true) "#FFFFFF" else "#000000"
					}
					else -> "#FFFFFF"
				}

				// indexOf gives -1 when the colour is not in the list, and that -1 then becomes
				// selectedIndex.
				val targetIndex = fragment.run {
					viewModel.colors
						.indexOf(
							Color.parseColor(targetColor),
						)
				}

				fragment.viewModel.selectedColorFlow.tryEmit(

					Color.parseColor(targetColor),
				)

				fragment.colourAdapter.apply {
					val selectedIndex = this.selectedIndex
					this.selectedIndex = targetIndex

					// The old index is captured before the assignment, so both the previously
					// marked row and the new one rebind.
					notifyItemChanged(selectedIndex)
					notifyItemChanged(this.selectedIndex)
				}
			}
		}
	}
}
