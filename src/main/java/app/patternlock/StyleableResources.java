/*
 * Static aliases for the pattern lock library's PatternLockView styleable array and the attribute
 * indexes into it. These cover the dot count, the dot sizes, the state colors, the path width, the
 * aspect ratio and the animation durations.
 */
package app.patternlock;

import com.andrognito.patternlockview.R;

public abstract class StyleableResources {

    /**
     * The array holds attribute ids for obtainStyledAttributes. The int fields below are positions
     * in the returned TypedArray, not resource ids.
     */
    public static int[] PatternLockView = R.styleable.PatternLockView;
    public static int PatternLockView_aspectRatio = R.styleable.PatternLockView_aspectRatio;
    public static int PatternLockView_aspectRatioEnabled = R.styleable.PatternLockView_aspectRatioEnabled;
    public static int PatternLockView_correctStateColor = R.styleable.PatternLockView_correctStateColor;
    public static int PatternLockView_dotAnimationDuration = R.styleable.PatternLockView_dotAnimationDuration;
    public static int PatternLockView_dotCount = R.styleable.PatternLockView_dotCount;
    public static int PatternLockView_dotNormalSize = R.styleable.PatternLockView_dotNormalSize;
    public static int PatternLockView_dotSelectedSize = R.styleable.PatternLockView_dotSelectedSize;
    public static int PatternLockView_normalStateColor = R.styleable.PatternLockView_normalStateColor;
    public static int PatternLockView_pathEndAnimationDuration = R.styleable.PatternLockView_pathEndAnimationDuration;
    public static int PatternLockView_pathWidth = R.styleable.PatternLockView_pathWidth;
    public static int PatternLockView_wrongStateColor = R.styleable.PatternLockView_wrongStateColor;
}
