package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding for the "set the default theme" dialog (dialog_set_default_theme), shown from the default row of My themes. */
public final class DialogSetDefaultThemeBinding implements ViewBinding {
    public final View root;

    public DialogSetDefaultThemeBinding(View root) {
        this.root = root;
    }

    public static DialogSetDefaultThemeBinding bind(View view) {
        return new DialogSetDefaultThemeBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
