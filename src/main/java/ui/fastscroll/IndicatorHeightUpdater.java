/*
 * On a global layout pass, sets the scroller's field i to the sample text's line height times the
 * number of letters, then unregisters itself so the work runs once.
 */
package ui.fastscroll;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorHeightUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
        public final FastScrollerView scroller;
        public final TextView sampleText;
        public final List letters;
        public final TextView indicatorView;

        public IndicatorHeightUpdater(FastScrollerView scroller, TextView sampleText,
                               ArrayList letters, TextView indicatorView
        ) {
            this.scroller = scroller;
            this.sampleText = sampleText;
            this.letters = letters;
            this.indicatorView = indicatorView;
        }

        @Override
        public void onGlobalLayout() {
            // Example: a 40 px line height and 26 letters give 1040.
            this.scroller.i = sampleText.getLineHeight() * letters.size();
            // Removal targets indicatorView's observer, so the listener must have been added there
            // for it to stop after one pass.
            indicatorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
