/*
 * Pairs a CardView with a text view inside it as a view binding. The caller supplies both views,
 * and getRoot hands back the card.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

public final class CardViewTextBinding implements ViewBinding {
    public final int variant;
    public final CardView card;
    public final MyTextView text;

    public CardViewTextBinding(CardView cardView, MyTextView myTextView, int i) {
        this.variant = i;
        this.card = cardView;
        this.text = myTextView;
    }

    @Override
    public final View getRoot() {
        // The switch has no effect on the result: card is returned for 0 and for any other value.
        switch (this.variant) {
            case 0:
                return this.card;
            default:
                return this.card;
        }
    }
}
