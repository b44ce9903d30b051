/*
 * A text view that applies the line height stored in a text appearance style after applying that
 * style. A theme flag can switch this extra step off, and the line height is set only when the
 * style defines one.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.resources.MaterialResources;

public final class TextAppearanceLineHeightView extends AppCompatTextView {
    @Override
    public final void setTextAppearance(Context context, int resourceID) {
        super.setTextAppearance(context, resourceID);
        // A missing theme flag counts as enabled, because true is passed as the default.
        if (!MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        // -1 means no value yet and is also the default for each read, so an unset attribute keeps
        // it negative and the next index is tried.
        int readLineHeight = -1;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(resourceID, R.styleable.MaterialTextAppearance);
        Context viewContext = getContext();
        int[] lineHeightAttrs = new int[2];
        lineHeightAttrs[0] = R.styleable.MaterialTextAppearance_android_lineHeight;
        lineHeightAttrs[1] = R.styleable.MaterialTextAppearance_lineHeight;
        // Use the first line height attribute that is set
        for (int i = 0; i < 2 && readLineHeight < 0; i++) {
            readLineHeight = MaterialResources.getDimensionPixelSize(viewContext, attributes, lineHeightAttrs[i], -1);
        }
        attributes.recycle();
        // A height of zero is still applied; only the -1 default is skipped.
        if (readLineHeight >= 0) {
            setLineHeight(readLineHeight);
        }
    }

    public TextAppearanceLineHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
