/*
 * A RelativeLayout for a rename-pattern tab. Once inflated, it checks that its hint, label and
 * value children exist with the expected types and throws otherwise. Its public fields are plain
 * mutable state with defaults; no method here reads or changes them.
 */
package com.android.messenger.color.core.base_simple.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.views.custom.MyTextInputLayout
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import app.res4.ResourceIds

class RenamePatternTab(
	context: Context,
	attrs: AttributeSet
) : RelativeLayout(context, attrs) {

	var ignoreClicks = false
	var stopLooping = false
	/**
	 * Starts at 1; nothing in this class changes it.
	 */
	var currentIncrementalNumber = 1
	var numbersCnt = 0
	var activity: BaseSimpleActivity? = null
	var paths = ArrayList<String>()

	public override fun onFinishInflate() {
		super.onFinishInflate()
		fun missingView(id: Int): Nothing =
			throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
		// The found views are not kept: these calls only verify presence and type, throwing
		// NullPointerException for a missing child or ClassCastException for a wrong type.
		ViewBindings.findChildViewById<View>(this, ResourceIds.rename_items_hint) as MyTextInputLayout? ?: missingView(ResourceIds.rename_items_hint)
		ViewBindings.findChildViewById<View>(this, ResourceIds.rename_items_label) as MyTextView? ?: missingView(ResourceIds.rename_items_label)
		ViewBindings.findChildViewById<View>(this, ResourceIds.rename_items_value) as TextInputEditText? ?: missingView(ResourceIds.rename_items_value)
	}
}
