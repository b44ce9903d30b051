/*
 * Receives load, rotate and scale events from a transform image view and forwards the load outcome
 * to the crop fragment held in fragment. On success it fades the crop view in, releases the
 * blocking view and stops the progress indicator. On failure it reports an error result through
 * the fragment's callback. Rotation and scale events are ignored.
 */
package app.crop;

import android.content.Intent;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.view.TransformImageView;

public final class CropListener implements TransformImageView.TransformImageListener {
    public static final CropListener INSTANCE = new CropListener();
    /**
     * Must hold a UCropFragment before any load event arrives, since both load callbacks cast it.
     * It is shared by every user of INSTANCE.
     */
    public Object fragment;

    /**
     * Fades mUCropView to full opacity over 300 ms with an accelerating curve.
     */
    @Override
    public void onLoadComplete() {
        ((UCropFragment)this.fragment).mUCropView.animate().alpha(1.0f).setDuration(300L).setInterpolator(new AccelerateInterpolator());
        ((UCropFragment)this.fragment).mBlockingView.setClickable(false);
        ((UCropFragment)this.fragment).callback.loadingProgress(false);
    }

    @Override
    public void onLoadFailure(Exception exception) {
        int resultCode = UCrop.RESULT_ERROR;
        // The exception travels in the Intent under this extra key, paired with RESULT_ERROR, so
        // the receiver can read it back from the result.
        Intent data = new Intent().putExtra("com.yalantis.ucrop.Error", exception);
        ((UCropFragment)this.fragment).callback.onCropFinish(new UCropFragment.UCropResult(resultCode, data));
    }

    @Override
    public void onRotate(float currentAngle) {
    }

    @Override
    public void onScale(float currentScale) {
    }
}
