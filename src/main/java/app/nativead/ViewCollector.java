/*
 * Appends each received view to the shared target list. Kind 0 casts to TextView and any other
 * kind to CardView, so a view of the wrong type throws before anything is added.
 */
package app.nativead;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;
import java.util.function.Consumer;

public final class ViewCollector implements Consumer {
    public final List target;
    public final int kind;


    public ViewCollector(List target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void accept(Object view) {
      switch (this.kind) {
         case 0:
            target.add((TextView) view);
            break;
         default:
            target.add((CardView) view);
      }
    }
}
