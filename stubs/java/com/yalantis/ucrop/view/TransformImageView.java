// Stand-in for uCrop (com.github.yalantis:ucrop 2.2.x, AndroidX), which isn't served here: the registry has only
// com.yalantis:ucrop up to 2.2.0, built on the pre-AndroidX support library and without UCropFragment.
// Only the members the project calls; the crop screen hands back the picked image uncropped.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view under the crop frame; here only its load/transform listener type is used. */
public class TransformImageView extends AppCompatImageView {

    public TransformImageView(Context context) {
        super(context);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
