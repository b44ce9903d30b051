/*
 * Holds the settings for one tooltip as public mutable fields that a caller sets before a tooltip
 * is built. It has no logic beyond default values. The only work done at construction is recording
 * whether the device lacks a touchscreen.
 */
package app.home.navigation;

import static android.content.pm.PackageManager.FEATURE_TOUCHSCREEN;

import android.content.Context;
import android.view.Gravity;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class TooltipBuilder {

    public final Context     context;

    public TooltipListener   tooltipListener;
    public View              contentView;
    public View              anchorView;
    public String            text             = "";
    public int               textId           = android.R.id.text1;
    /**
     * arrowDirection defaults to 4 and gravity to BOTTOM, and both are stored as given with no
     * check here.
     */
    public int               arrowDirection   = 4;
    public int               gravity          = Gravity.BOTTOM;
    public long              animationDuration;
    public float             animationDistance;
    public float             margin;
    public boolean           noTouchscreen;
    public int               arrowSize;
    public boolean           dismissOnTouch   = true;
    public float             maxWidth         = -1;
    public boolean           arrowVisible     = false;
    public int               shape;
    public float             cornerRadius     = -1;
    public int               overlayColor;
    public float             overlayPadding   = -1;
    public float             arrowHeight;
    public int               dismissState     = 0;

    public DragCallback      dragCallback;

    // Zero colours and sizes and negative paddings and offset are unset; the caller fills them
    // from the Tooltip resources before building.
    public int               backgroundColor;
    public int               textColor;
    public int               arrowColor;
    public float             padding          = -1;
    public float             animationPadding = -1;
    public float             arrowWidth;
    public float             offset           = -1;
    public Drawable          arrowDrawable;
    /** Kept with the builder for the caller; the tooltip does not use it. */
    public Object            stylePack;

    /**
     * Needs a non-null context, since the constructor queries its package manager at once.
     */
    public TooltipBuilder (Context context) {

        this.context = context;
        // hasSystemFeature reports whether the device declares touchscreen support. The flag is
        // its negation, so it is true only when that feature is not declared.
        noTouchscreen = !context.getPackageManager().hasSystemFeature(FEATURE_TOUCHSCREEN);
    }
}
