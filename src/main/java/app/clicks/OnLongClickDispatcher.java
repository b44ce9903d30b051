package app.clicks;

import android.view.View;

import app.functions.SelectionCallback;

/**
 * Single long-click listener whose behaviour does not depend on kind.
 */
public final class OnLongClickDispatcher implements View.OnLongClickListener {

    public final int kind;

    public final SelectionCallback action;

    public OnLongClickDispatcher(SelectionCallback kt, int i) {
        this.kind = i;
        this.action = kt;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every kind runs action if it is set and returns true. This consumes the long press, so
        // no normal click follows it.
        switch (this.kind) {
            case 0:
                SelectionCallback action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return true;
            default:
                SelectionCallback action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                return true;
        }
    }
}
