// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves here (it is published only
// outside Maven Central). Only what the project uses: an image view that layouts can name and Glide can load
// into; pinch-to-zoom and panning are not rebuilt, the image is shown fitted.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
