/*
 * Binds a ConstraintLayout holding a title text and a subtitle text. The caller supplies the views
 * and a variant number, and getRoot returns the root for every variant.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

public final class TwoTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final MyTextView subtitleText;
    public final MyTextView titleText;

    /**
     * The second argument becomes subtitleText and the third becomes titleText, so callers pass
     * the subtitle before the title.
     */
    public TwoTextBinding(ConstraintLayout constraintLayout, MyTextView myTextView, MyTextView myTextView2, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.subtitleText = myTextView;
        this.titleText = myTextView2;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
