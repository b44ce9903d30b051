/*
 * Page-change callback whose scroll-state override ignores every state change.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
