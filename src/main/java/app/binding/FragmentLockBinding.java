/*
 * Groups the lock settings screen's views into one object the fragment can keep. Biometrics, lock
 * app, pattern and PIN each have a row and a switch, paired by name. The screen-timeout row has
 * the text tvTimeOut and no switch. Nothing is looked up or checked here: the constructor stores
 * what it is given, so a null argument becomes a null field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Views of fragment_lock, looked up by LockFragment.createBinding: one row and switch per lock setting. */
public final class FragmentLockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout llBiometrics;
    public final LinearLayout llLockApp;
    public final LinearLayout llPattern;
    public final LinearLayout llPin;
    public final LinearLayout llScreenTimeout;
    public final SwitchMaterial switchBiometrics;
    public final SwitchMaterial switchLockApp;
    public final SwitchMaterial switchPattern;
    public final SwitchMaterial switchPin;
    public final MyToolbar toolBar;
    public final MyTextView tvTimeOut;

    /**
     * The four rows share one type, and so do the four switches. Swapping two arguments of the
     * same type still compiles but binds the wrong view, so the call's argument order is the only
     * guard.
     */
    public FragmentLockBinding(ConstraintLayout root, LinearLayout llBiometrics, LinearLayout llLockApp,
            LinearLayout llPattern, LinearLayout llPin, LinearLayout llScreenTimeout, SwitchMaterial switchBiometrics,
            SwitchMaterial switchLockApp, SwitchMaterial switchPattern, SwitchMaterial switchPin, MyToolbar toolBar,
            MyTextView tvTimeOut) {
        this.root = root;
        this.llBiometrics = llBiometrics;
        this.llLockApp = llLockApp;
        this.llPattern = llPattern;
        this.llPin = llPin;
        this.llScreenTimeout = llScreenTimeout;
        this.switchBiometrics = switchBiometrics;
        this.switchLockApp = switchLockApp;
        this.switchPattern = switchPattern;
        this.switchPin = switchPin;
        this.toolBar = toolBar;
        this.tvTimeOut = tvTimeOut;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
