/*
 * Back-press handler built with an enabled flag and a fixed position. The dispatcher calls
 * handleOnBackPressed only while the callback is enabled, and that method reads the stored
 * position.
 */
package app.splash;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int position;

    public BackPressCallback(boolean enabled, int position) {
        super(enabled);
        this.position = position;
    }

    private final void releaseFirst() {
    }

    private final void releaseSecond() {
    }

    private final void releaseThird() {
    }

    @Override
    public final void handleOnBackPressed() {
        int position = this.position;
    }
}
