package app.conversation.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included country row, held (untyped) by MessagePreviewBinding's first layout variant;
 * nothing reads its views.
 */
public final class IncludeCountryItemLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludeCountryItemLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
