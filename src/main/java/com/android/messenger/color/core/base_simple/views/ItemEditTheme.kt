/*
 * A LinearLayout that inflates item_edit_theme, checks that its image and name children exist, and
 * keeps them in binding. The iconItemEdit and nameItemEdit XML attributes set its icon and label.
 */
package com.android.messenger.color.core.base_simple.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings
import app.binding.LinearImageBinding
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleableRes

class ItemEditTheme : LinearLayout {
	val binding: LinearImageBinding

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		// Inflated without attaching and then added, so the inflated root becomes this layout's
		// only child.
		val view = LayoutInflater.from(context).inflate(LayoutRes.item_edit_theme, this, false)
		addView(view)
		// Throws with the missing child's resource name, so a layout lacking iv_image or tv_name
		// fails during construction.
		fun missingView(id: Int): Nothing =
			throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		val imageView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.iv_image) as AppCompatImageView?
			?: missingView(ResourceIds.iv_image)
		val nameView = ViewBindings.findChildViewById<android.view.View>(view, ResourceIds.tv_name) as MyTextView?
			?: missingView(ResourceIds.tv_name)
		binding = LinearImageBinding(
			view as LinearLayout,
			imageView,
			nameView
		)
		// With null attrs nothing is applied and the layout's own icon and text stay.
		attrs?.let {
			val typedArray = context.obtainStyledAttributes(
				attrs,
				StyleableRes.ItemEditTheme,
				0,
				0
			)
			val imageResId = typedArray.getResourceId(
				StyleableRes.ItemEditTheme_iconItemEdit,
				DrawableIds.ic_image_gallery
			)
			// A name resource of 0 means the attribute was not set; the text is left as inflated.
			val nameResId = typedArray.getResourceId(
				StyleableRes.ItemEditTheme_nameItemEdit,
				0
			)
			typedArray.recycle()
			imageView.setImageResource(imageResId)
			if (nameResId != 0) nameView.setText(nameResId)
		}
	}
}
