package helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.messenger.color.R

/**
 * The app's primary colour before any theme is applied.
 */
fun getDefaultPrimaryColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorPrimary)
