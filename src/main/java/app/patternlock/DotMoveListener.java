/*
 * Moves a Dot along a straight line while a ValueAnimator runs, asking the PatternLockView to
 * redraw after each step.
 */
package app.patternlock;

import android.animation.ValueAnimator;


public final class DotMoveListener implements ValueAnimator.AnimatorUpdateListener {

    public final PatternLockView patternLockView;
    public final Dot dot;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;

    public DotMoveListener(final PatternLockView patternLockView, final Dot dot, final float startX, final float endX, final float startY, final float endY) {
        this.patternLockView = patternLockView;
        this.dot = dot;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        // Linear interpolation: a value of 0 gives the start and 1 gives the end. For example,
        // startX 10, endX 30 and value 0.25 give x = 0.75*10 + 0.25*30 = 15. The cast needs an
        // animator that yields Float values.
        dot.x = (1 - value) * startX + value * endX;
        dot.y = (1 - value) * startY + value * endY;
        patternLockView.invalidate();
    }
}
