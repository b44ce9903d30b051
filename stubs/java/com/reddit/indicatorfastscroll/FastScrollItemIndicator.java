// Stand-in for reddit's IndicatorFastScroll library (com.reddit.indicatorfastscroll), which no registry serves here.
// Only the members the project calls: one text label shown in the fast-scroll column.
package com.reddit.indicatorfastscroll;

import androidx.annotation.NonNull;

/** An indicator shown in {@link FastScrollerView}; indicators with equal text are the same indicator. */
public abstract class FastScrollItemIndicator {

    FastScrollItemIndicator() {
    }

    /** A text indicator, typically one letter. */
    public static final class Text extends FastScrollItemIndicator {
        @NonNull
        public final String text;

        public Text(@NonNull String text) {
            this.text = text;
        }

        @NonNull
        public String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && ((Text) other).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "Text(text=" + text + ")";
        }
    }
}
