package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_properties: a ScrollView root holding the properties_holder column that
 * the property rows are added to.
 */
public final class DialogPropertiesBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout propertiesHolder;

    public DialogPropertiesBinding(ScrollView rootView, LinearLayout propertiesHolder) {
        this.rootView = rootView;
        this.propertiesHolder = propertiesHolder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
