package itembinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * Binding for item_vcard_contact_property, one property row (phone, email, ...) under a contact
 * of the vCard viewer. VCardViewerAdapter looks the views up and hands them to this constructor.
 */
public final class ItemVcardContactPropertyBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout itemVcardPropertyFrame;
    public final MyTextView itemVcardPropertySubtitle;
    public final MyTextView itemVcardPropertyTitle;

    public ItemVcardContactPropertyBinding(FrameLayout root, FrameLayout itemVcardPropertyFrame,
            MyTextView itemVcardPropertySubtitle, MyTextView itemVcardPropertyTitle) {
        this.root = root;
        this.itemVcardPropertyFrame = itemVcardPropertyFrame;
        this.itemVcardPropertySubtitle = itemVcardPropertySubtitle;
        this.itemVcardPropertyTitle = itemVcardPropertyTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
