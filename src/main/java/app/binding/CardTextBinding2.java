/*
 * Holds a material card and the text view inside it as a view binding. The caller passes in views
 * it has already found, so nothing is looked up here.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding2 implements ViewBinding {
    public final int variant;
    public final MaterialCardView continuteRoot;
    public final MyTextView text;

    public CardTextBinding2(MaterialCardView materialCardView, MyTextView myTextView, int i) {
        this.variant = i;
        this.continuteRoot = materialCardView;
        this.text = myTextView;
    }

    @Override
    public final View getRoot() {
        // Every variant value, including 0, returns the same card, so variant never changes which
        // view comes back.
        switch (this.variant) {
            case 0:
                return this.continuteRoot;
            default:
                return this.continuteRoot;
        }
    }
}
