/*
 * Dialog key listener that consumes the back key (key code 4 is KeyEvent.KEYCODE_BACK) on both
 * press and release. Because it returns true, back presses neither cancel nor dismiss the dialog.
 */
package app.storage;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public BackKeyListener(int mode) {
        super();
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyCode == 4;
    }
}
