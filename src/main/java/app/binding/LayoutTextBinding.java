/*
 * Binds a ConstraintLayout root and one text view; the caller supplies both views and a variant
 * number.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

public final class LayoutTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout continuteRoot;
    public final MyTextView text;

    public LayoutTextBinding(ConstraintLayout constraintLayout, MyTextView myTextView, int i) {
        this.variant = i;
        this.continuteRoot = constraintLayout;
        this.text = myTextView;
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1 and any other value all return continuteRoot, so the root does not depend
        // on which variant built the binding.
        switch (this.variant) {
            case 0:
                return this.continuteRoot;
            case 1:
                return this.continuteRoot;
            default:
                return this.continuteRoot;
        }
    }
}
