/*
 * Gives a spinner's drop-down rows fixed text color, background color and padding.
 */
package com.android.messenger.color.core.ui.views.spinner

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class MyArrayAdapter<T>(
    context: Context,
    resource: Int,
    items: Array<T>,
    val textColor: Int,
    val backgroundColor: Int,
    val padding: Int
) : ArrayAdapter<T>(context, resource, items) {

    /**
     * getView builds the row from the adapter's layout, so the drop-down uses that same layout. It
     * then colors the text, pads all four sides and sets the background. It throws if the layout
     * has no text1 view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = getView(position, convertView, parent)
        val tv = v.findViewById<TextView>(android.R.id.text1)!!

        tv.setTextColor(textColor)
        tv.setPadding(padding, padding, padding, padding)
        tv.background = ColorDrawable(backgroundColor)

        return v
    }
}
