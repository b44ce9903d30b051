package colors

import android.content.Context
import android.content.res.Resources
import com.android.messenger.color.R

// Colours of the plain (unthemed) screen parts, read from the app's colour resources.

/** Tint of the action icons next to the message box. */
fun Resources.getIconColor(): Int = getColor(R.color.contentSecondary, null)

/** Text colour of the labels under the attachment picker buttons. */
fun Resources.getLabelColor(): Int = getColor(R.color.contentPrimary, null)

/** Background colour of the thread toolbar. */
fun Resources.getToolbarColor(): Int = getColor(R.color.background, null)

/** Colour of the main (primary) text of list rows. */
fun Context.getMainTextColor(): Int = getColor(R.color.contentPrimary)
