package colors

import android.content.Context
import com.android.messenger.color.R

/** Colour of the main (primary) text of list rows, read from the app's colour resources. */
fun Context.getMainTextColor(): Int = getColor(R.color.contentPrimary)
