package itembinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * Binding for item_vcard_contact, one contact row of the vCard viewer. VCardViewerAdapter inflates
 * the layout and looks the views up itself, then hands them to this constructor.
 */
public final class ItemVcardContactBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView expandCollapseIcon;
    public final FrameLayout itemContactFrame;
    public final ImageView itemContactImageView;
    public final MyTextView itemContactNameView;

    public ItemVcardContactBinding(FrameLayout root, ImageView expandCollapseIcon, FrameLayout itemContactFrame,
            ImageView itemContactImageView, MyTextView itemContactNameView) {
        this.root = root;
        this.expandCollapseIcon = expandCollapseIcon;
        this.itemContactFrame = itemContactFrame;
        this.itemContactImageView = itemContactImageView;
        this.itemContactNameView = itemContactNameView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
