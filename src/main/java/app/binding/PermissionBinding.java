/*
 * Carries the permission screen's views as built by the fragment. The constructor stores its
 * twelve arguments unchanged, with no lookup or null check. Any check that a view exists therefore
 * has to happen before the constructor is called. getRoot returns the ConstraintLayout passed
 * first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for fragment_permission.xml. PermissionFragment.createBinding looks the views up and
 * passes only the ones it keeps; the others are checked there and not stored.
 */
public final class PermissionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCheckBox cbAgree;
    public final MyTextView tvSetDefaultDes;
    public final FrameLayout frameLayout;
    public final ConstraintLayout llView1;
    public final ConstraintLayout llView2;
    public final MyTextView title;
    public final MyTextView tvContinue;
    public final MyTextView tvSetAppDefault;
    public final MyTextView tvSetting;
    public final MyTextView tvTermOfServiceAndPolice;
    public final MyTextView tvTermOfServiceAndPolice2;

    /**
     * Seven parameters are MyTextView and three are ConstraintLayout, counting root. Argument
     * order is the only guard against one text or panel being stored in another's field.
     */
    public PermissionBinding(ConstraintLayout root, MaterialCheckBox cbAgree, MyTextView tvSetDefaultDes,
                             FrameLayout frameLayout, ConstraintLayout llView1, ConstraintLayout llView2,
                             MyTextView title, MyTextView tvContinue, MyTextView tvSetAppDefault,
                             MyTextView tvSetting, MyTextView tvTermOfServiceAndPolice,
                             MyTextView tvTermOfServiceAndPolice2) {
        this.root = root;
        this.cbAgree = cbAgree;
        this.tvSetDefaultDes = tvSetDefaultDes;
        this.frameLayout = frameLayout;
        this.llView1 = llView1;
        this.llView2 = llView2;
        this.title = title;
        this.tvContinue = tvContinue;
        this.tvSetAppDefault = tvSetAppDefault;
        this.tvSetting = tvSetting;
        this.tvTermOfServiceAndPolice = tvTermOfServiceAndPolice;
        this.tvTermOfServiceAndPolice2 = tvTermOfServiceAndPolice2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
