/*
 * Exposes a Material Chip to accessibility services as up to two virtual views: 0 for the chip
 * body and 1 for its close icon. The list method adds 0 unconditionally. It adds 1 only when
 * chip.c() is true, the chip drawable exists with its N flag set, and the chip's f field is
 * non-null. The node method then fills each id with a label and bounds; id 1 also gets an action
 * and the enabled state.
 */
package app.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import app.res.k;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import app.chip.f_2;
import y0.h_2;

public final class ChipAccessibilityHelper extends h1.b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList arrayList) {
        boolean closeIconVisible = false;
        arrayList.add(0);
        int ignored = Chip.u;
        Chip chip = this.chip;
        if (chip.c()) {
            f_2 chipDrawable = chip.b;
            if (chipDrawable != null && chipDrawable.N) {
                closeIconVisible = true;
            }
            // Virtual view 1 is the close icon
            if (closeIconVisible && chip.f != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void o(int virtualViewId, h_2 node) {
        AccessibilityNodeInfo nativeNodeInfo = node.a;
        // Every id other than 1 gets an empty description and Chip.v as its bounds.
        if (virtualViewId != 1) {
            node.j("");
            nativeNodeInfo.setBoundsInParent(Chip.v);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        // An explicit close-icon description takes priority. Otherwise the resource string is
        // formatted with the chip text, or with an empty string when the text is empty, and then
        // trimmed.
        if (closeIconContentDescription != null) {
            node.j(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            node.j(chip.getContext().getString(k.mtrl_chip_close_icon_content_description, true ^ TextUtils.isEmpty(text) ? text : "").trim());
        }
        nativeNodeInfo.setBoundsInParent(Chip.a(chip));
        // Adds the action y0.c_2.e to the close-icon node.
        node.b(y0.c_2.e);
        // The close-icon node mirrors the chip's enabled state.
        nativeNodeInfo.setEnabled(chip.isEnabled());
    }
}
