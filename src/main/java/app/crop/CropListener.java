package app.crop;

import android.content.Intent;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.UCropFragment;

import cropview.CropCallback;

public final class CropListener implements CropCallback {
    public static final CropListener INSTANCE = new CropListener();
    /**
     * Must hold a UCropFragment; both load callbacks cast it without a check.
     */
    public Object fragment;

    /**
     * Fades f to full opacity over 300 ms with an accelerating curve.
     */
    @Override
    public void onImageLoaded() {
        ((UCropFragment)this.fragment).f.animate().alpha(1.0f).setDuration(300L).setInterpolator(new AccelerateInterpolator());
        throw null;
    }

    @Override
    public void onLoadFailed(Exception exception) {
        int resultCode = UCropFragment.i_3;
        new Intent().putExtra("com.yalantis.ucrop.Error", exception);
        throw null;
    }

    @Override
    public void onRotate(float currentAngle) {
    }

    @Override
    public void onScale(float currentScale) {
    }
}
