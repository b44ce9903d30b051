/*
 * Runs a stored Kotlin function on a long press, or does nothing when that function is null.
 */
package app.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OnLongClickDispatcher implements View.OnLongClickListener {

    public final int kind;

    public final Function0<?> action;

    public OnLongClickDispatcher(Function0<?> kt, int i) {
        this.kind = i;
        this.action = kt;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Function0<?> action = this.action;
                if (action != null) {
                    action.invoke();
                }
                // Returning true marks the long press as handled, so Android does not go on to
                // perform a normal click.
                return true;
            default:
                Function0<?> action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                }
                return true;
        }
    }
}
