/*
 * Copies each animated value of a ValueAnimator into a Dot's progress and asks the PatternLockView
 * to redraw, so its next draw uses the new value.
 */
package app.patternlock;

import android.animation.ValueAnimator;


public final class DotProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final PatternLockView patternLockView;
    public final Dot dot;

    public DotProgressListener(final PatternLockView patternLockView, final Dot dot) {
        this.patternLockView = patternLockView;
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The cast needs a float animator, such as one from ValueAnimator.ofFloat.
        dot.progress = (float) animation.getAnimatedValue();
        patternLockView.invalidate();
    }
}
