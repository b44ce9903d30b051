/*
 * Shows a list of colour ints as cards in a RecyclerView and marks one position as selected.
 * onCreateViewHolder inflates the item layout and wraps its root, background and colour views in a
 * RadioGroupDialogBinding. It throws if either child view is missing. onBindViewHolder paints the
 * colour card, wires the root's click and shows the second view only at selectedIndex. Whoever
 * changes selectedIndex must notify both the old and the new position, so that both rows rebind.
 */
package app.colour

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.binding.RadioGroupDialogBinding
import app.diff.ItemDiffCallback
import app.res4.LayoutRes
import app.res4.ResourceIds
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

class ColourAdapter(adapterOptions: DiffUtil.ItemCallback<Int>) : BaseSimpleAdapter<Int>(adapterOptions) {
	/**
	 * Position whose row shows the selection mark. It starts at 0, so the first row is marked
	 * until a caller changes it.
	 */
	var selectedIndex: Int

	lateinit var binding: RadioGroupDialogBinding

	init {
		selectedIndex = 0
	}

	/**
	 * Told the position and colour of a tapped colour.
	 */
	var onColorSelected: ((Int, Int) -> Unit)? = null

	/**
	 * Makes a tap on view report this position and colour through onColorSelected. While no
	 * callback is set, taps do nothing.
	 */
	fun bind(view: View, position: Int, colour: Int) {
		view.setOnClickListener { onColorSelected?.invoke(position, colour) }
	}

	override fun getItemCount() = currentList.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder.run {
			(this as ColourViewHolder).run {
				val colour = getItem(position) as Int

				binding.run {
					val selectedIndex = this@ColourAdapter.selectedIndex

					(firstView as MaterialCardView).setCardBackgroundColor(
						ColorStateList.valueOf(
							colour,
						),
					)

					(root as MaterialCardView).also { colourView ->
						listener.bind(colourView, position, colour)
					}

					secondView.run {
						// Visibility is set in both branches because a recycled holder keeps
						// whatever state its last row left.
						if (selectedIndex == position) beVisible() else beGone()
					}
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(LayoutRes.item_colour, parent, false)

		// the id of the view being looked up, reported when it is missing
		var id = ResourceIds.background
		// id is reassigned before each lookup, so the exception below names whichever view was
		// absent.
		val background = ViewBindings.findChildViewById<View>(view, id)

		if (background != null) {
			id = ResourceIds.colour
			val colour = ViewBindings.findChildViewById(view, id) as MaterialCardView?
			if (colour != null) {
				binding = RadioGroupDialogBinding(view as MaterialCardView, background, colour)
				return ColourViewHolder(this@ColourAdapter, binding)
			}
		}

		throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
	}

	companion object {
		@JvmField
		val diffCallback = ItemDiffCallback<Int>(2)
	}
}
