/*
 * Font-load callback whose behaviour depends on kind. For kind 0, target is a Chip that gets its
 * text set again, then is relaid out and redrawn. For other kinds, target is a ua.f_2 whose e
 * field is set to true and whose object from f.get() is notified through a() when present.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.chip.f_2;
import nj.l_2;

public final class ChipFontCallback extends l_2 {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOp(int i) {}

    @Override
    public final void B(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            case 0:
                // Refresh the chip text once the font is available
                Chip chip = (Chip) this.target;
                f_2 chipDrawable = chip.b;
                // When the drawable's G0 flag is set, the text comes from its H field; otherwise
                // the chip's current text is used. In both cases setText runs again before layout
                // and redraw.
                chip.setText(chipDrawable.G0 ? chipDrawable.H : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // In the non-chip kind, synchronous results are ignored; only asynchronous ones
                // set e and notify.
                if (!synchronous) {
                    ua.f_2 helper = (ua.f_2) this.target;
                    helper.e = true;
                    ua.e_2 delegate = (ua.e_2) helper.f.get();
                    if (delegate != null) {
                        delegate.a();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void A(int reason) {
        // Does nothing for kind 0. Other kinds react exactly as B does for an asynchronous result.
        switch (this.kind) {
            case 0:
                return;
            default:
                ua.f_2 helper = (ua.f_2) this.target;
                helper.e = true;
                ua.e_2 delegate = (ua.e_2) helper.f.get();
                if (delegate != null) {
                    delegate.a();
                    return;
                }
                return;
        }
    }
}
