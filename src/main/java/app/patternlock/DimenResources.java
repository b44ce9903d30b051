/*
 * Static aliases for the pattern lock library's dimension ids: the normal dot size, the selected
 * dot size and the path width.
 */
package app.patternlock;

import com.andrognito.patternlockview.R;

public abstract class DimenResources {

    public static int pattern_lock_dot_selected_size = R.dimen.pattern_lock_dot_selected_size;
    public static int pattern_lock_dot_size = R.dimen.pattern_lock_dot_size;
    public static int pattern_lock_path_width = R.dimen.pattern_lock_path_width;
}
