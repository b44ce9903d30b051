/*
 * Binding for a layout that consists of a single text view, which serves as both the only field
 * and the root.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

public final class SingleTextBinding implements ViewBinding {
    public final int variant;
    public final MyTextView text;

    /**
     * The second text view argument is not stored; only the first becomes text.
     */
    public SingleTextBinding(MyTextView myTextView, MyTextView myTextView2, int i) {
        this.variant = i;
        this.text = myTextView;
    }

    @Override
    public final View getRoot() {
        // Every variant returns text.
        switch (this.variant) {
            case 0:
                return this.text;
            case 1:
                return this.text;
            default:
                return this.text;
        }
    }
}
