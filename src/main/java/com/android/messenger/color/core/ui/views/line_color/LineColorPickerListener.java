/*
 * Callback that reports a selected color value together with its position.
 */
package com.android.messenger.color.core.ui.views.line_color;

public interface LineColorPickerListener {
    void colorChanged(int selectedColor, int colorPosition);
}
