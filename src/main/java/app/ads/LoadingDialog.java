/*
 * Dialog that fills the screen with a caller-chosen layout. The bg_dialog_loading_ads colour is
 * applied to the window background, the status bar and the navigation bar. On Android P and later
 * the window attributes are also passed to ScreenUtils.updateCutoutMode.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import app.res2.ColorRes;
import app.display.ScreenUtils;

/**
 * Full screen dialog showing the given layout
 */
public final class LoadingDialog extends Dialog {

	public final int layoutRes;

	public LoadingDialog(Activity activity, int layoutRes) {
		super(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
		this.layoutRes = layoutRes;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(layoutRes);
		Window w = getWindow();
		if (w != null) {
			// Status and navigation bar colours only take effect while the window draws the system
			// bar backgrounds, which this flag turns on.
			w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			// The same colour is used for all three areas, so the system bars match the dialog
			// background.
			int intRes = ColorRes.bg_dialog_loading_ads;
			int color = getContext().getColor(intRes);
			w.setBackgroundDrawable(new ColorDrawable(color));
			w.setNavigationBarColor(color);
			w.setStatusBarColor(color);
			// The display cutout attributes exist only from API 28 (P), hence the version guard.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				android.view.WindowManager.LayoutParams attrs = w.getAttributes();
				ScreenUtils.updateCutoutMode(attrs);
			}
		}
	}
}
