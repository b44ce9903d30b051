/*
 * Supplies a Chip's view outline from its chip drawable b. When b is null, the outline alpha is
 * set to zero.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import app.chip.f_2;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        f_2 chipDrawable = this.chip.b;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Zero alpha is the only outline setting applied when no chip drawable exists.
            outline.setAlpha(0.0f);
        }
    }
}
