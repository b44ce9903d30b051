/*
 * Static aliases for the pattern lock library's string ids: its name and the messages for pattern
 * started, dot added, pattern detected and pattern cleared.
 */
package app.patternlock;

import com.andrognito.patternlockview.R;

public abstract class StringResources {

    public static int lib_name = R.string.lib_name;
    public static int message_pattern_cleared = R.string.message_pattern_cleared;
    public static int message_pattern_detected = R.string.message_pattern_detected;
    public static int message_pattern_dot_added = R.string.message_pattern_dot_added;
    public static int message_pattern_started = R.string.message_pattern_started;
}
