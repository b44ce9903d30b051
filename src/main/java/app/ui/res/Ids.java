/*
 * Re-exports the main frame view id from the imported R class.
 */
package app.ui.res;

import com.android.messenger.color.R;

public abstract class Ids {
    public static int main_frame = R.id.app_ui_internal_main_frame;
}
