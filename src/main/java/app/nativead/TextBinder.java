/*
 * Copies one text field of a NoAdsModel into a TextView. Kind 0 sets the headline, 1 the body, 2
 * the price, and any other kind the store. The model is read on every call, so the text reflects
 * its current values.
 */
package app.nativead;

import android.widget.TextView;

import app.data.NoAdsModel;

import java.util.function.Consumer;

public final class TextBinder implements Consumer {
    public final NoAdsModel source;
    public final int kind;


    public TextBinder(NoAdsModel source, int kind) {
        this.kind = kind;
        this.source = source;
    }


    @Override
    public final void accept(Object view) {
        int kind = this.kind;
        TextView textView = (TextView) view;
        switch (kind) {
            case 0  -> textView.setText(this.source.getHeadline());
            case 1  -> textView.setText(this.source.getBody());
            case 2  -> textView.setText(this.source.getPrice());
            default -> textView.setText(this.source.getStore());
        }
    }
}
