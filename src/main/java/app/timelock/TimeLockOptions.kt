package app.timelock

import android.content.Context
import com.android.messenger.color.R

/**
 * The delays offered for re-locking the app, in milliseconds; 1000 is the default the settings
 * screens fall back to. The list of delays is a reconstruction: the original table was not kept.
 */
fun timeLockOptions(context: Context): List<TimeLockModel> = listOf(
    TimeLockModel(context.getString(R.string.lock_time_1_second), 1000),
    TimeLockModel(context.getString(R.string.lock_time_15_seconds), 15_000),
    TimeLockModel(context.getString(R.string.lock_time_30_seconds), 30_000),
    TimeLockModel(context.getString(R.string.lock_time_1_minute), 60_000),
    TimeLockModel(context.getString(R.string.lock_time_5_minutes), 300_000),
)
