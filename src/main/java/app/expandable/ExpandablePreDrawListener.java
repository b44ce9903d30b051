/*
 * Runs one deferred update for an ExpandableBehavior just before the view's next draw. On that
 * pre-draw pass it unregisters itself and, under the guard below, calls the behavior's w with the
 * expandable cast to View, the view, the expandable's current isExpanded() value and false.
 */
package app.expandable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandState;
    public final sa.a_2 expandable;
    public final View view;

    public ExpandablePreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, sa.a_2 expandableWidget) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandState = i;
        this.expandable = expandableWidget;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Unregistering first makes the listener one-shot; left registered, it would run again
        // before every later frame.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Only report the state if the behavior is still in the state captured when this listener was posted.
        if (expandableBehavior.a == this.expandState) {
            expandableBehavior.w((View) this.expandable, view, this.expandable.isExpanded(), false);
        }
        // Returning false cancels the current draw pass, so no frame is drawn before the update
        // takes effect.
        return false;
    }
}
