/*
 * Static aliases for two color resource ids of the pattern lock library.
 */
package app.patternlock;

import com.andrognito.patternlockview.R;

public abstract class ColorResources {

    public static int pomegranate = R.color.pomegranate;
    public static int white = R.color.white;
}
