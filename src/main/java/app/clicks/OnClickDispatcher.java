/*
 * Runs a stored no-argument Kotlin function when a view is clicked, so one listener class can
 * serve several call sites that differ only by the kind code.
 */
package app.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OnClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final Function0<?> action;

    public OnClickDispatcher(Function0<?> kt, int i) {
        this.kind = i;
        this.action = kt;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1 and any value outside 0 to 2 skip a null action; kinds 0 and 2 invoke it
        // directly and so need a non-null action.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                Function0<?> action = this.action;
                if (action != null) {
                    action.invoke();
                    break;
                }
                break;
            case 2:
                this.action.invoke();
                break;
            default:
                Function0<?> action2 = this.action;
                if (action2 != null) {
                    action2.invoke();
                    break;
                }
                break;
        }
    }
}
