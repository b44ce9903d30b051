/*
 * Mutable draw state of one pattern dot: its position, its animation progress and its animator.
 */
package app.patternlock;

import android.animation.ValueAnimator;

public final class Dot {

    public float x;
    public float y;
    public float progress;
    public ValueAnimator animator;

    {
        // Float.MIN_VALUE is the smallest positive float, not a negative one.
        x = Float.MIN_VALUE;
        y = Float.MIN_VALUE;
    }
}
