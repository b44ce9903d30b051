/*
 * Contract for an ad overlay placed in a FrameLayout: attaching and detaching a view, setting an
 * integer display mode, updating bounds, and showing a dialog.
 */
package ui.overlay;

import android.app.Activity;
import android.widget.FrameLayout;

import app.data.NoAdsModel;
import app.ads.tasks.AdRequestParams;

public interface AdOverlay {
    void attachView(Activity activity, FrameLayout container, String adUnitId, String packageName);

    void detachView(FrameLayout container);

    void setDisplayMode(int displayMode);

    void updateBounds(NoAdsModel model, Integer width, Integer height,Integer minX,Integer minY);

    void showDialog(Activity activity, FrameLayout container, AdRequestParams resultCallback);
}
