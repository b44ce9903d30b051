/*
 * Recolors a spinner that already has items. setColors copies the items out of the current adapter
 * and installs a MyArrayAdapter that paints drop-down rows. It then restores the previous
 * selection and wraps the selection listener so the shown item takes the text color. Without an
 * adapter it does nothing.
 */
package com.android.messenger.color.core.ui.views.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.android.messenger.color.core.designsystem.theme.getDimensionActivityMargin
import com.android.messenger.color.core.ui.extensions.applyColorFilter

class MyAppCompatSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setColors(textColor: Int, backgroundColor: Int) {
        if (adapter == null) return

        // The new adapter needs a plain array, so items are copied out by position; a zero count
        // gives an empty array.
        val currentItems = Array(size = adapter.count) { adapter.getItem(it) }
        val lastPosition = selectedItemPosition

        val padding = resources.getDimensionActivityMargin.toInt()

        adapter = MyArrayAdapter<Any>(
            context,
            android.R.layout.simple_spinner_item,
            currentItems,
            textColor,
            backgroundColor,
            padding
        )

        setSelection(lastPosition)
        // The current listener is captured before it is replaced, so each further setColors call
        // wraps the previous wrapper.
        val previousListener = onItemSelectedListener

        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                view?.let {
                    (view as TextView).setTextColor(textColor)
                }

                previousListener?.onItemSelected(parent, view, position, id)
            }

            // Nothing-selected events are not passed on to the previous listener.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        background.applyColorFilter(textColor)
    }
}
