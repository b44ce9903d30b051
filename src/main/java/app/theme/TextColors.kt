package app.theme

import android.content.Context
import app.res4.ColorResources

/** Text colour of a selected row, drawn on the tinted button background. */
fun selectedTextColor(context: Context): Int = context.getColor(ColorResources.white)

/** Text colour of an unselected row. */
fun defaultTextColor(context: Context): Int = context.getColor(ColorResources.contentPrimary)
