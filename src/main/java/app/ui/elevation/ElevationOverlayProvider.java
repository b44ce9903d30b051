/*
 * Reads the overlay settings and the surface color from the theme once, at construction. It then
 * tints colors that match the surface, by an amount that grows with elevation. Colors other than
 * the surface color pass through unchanged, and so does every color when the overlay is disabled.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import app.res.MaterialAttrs;

import com.google.android.material.resources.MaterialAttributes;

import m0.ColorMath;

import nj.ThemeColors;

public final class ElevationOverlayProvider {
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;
    /**
     * Rounds to 5, the alpha out of 255 that is passed to withAlpha with the accent color.
     */
    public static final int overlayAlpha = (int) Math.round(5.1000000000000005);

    public ElevationOverlayProvider(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(context, MaterialAttrs.elevationOverlayEnabled, false);
        this.overlayColor = ThemeColors.getColor(context, MaterialAttrs.elevationOverlayColor, Color.TRANSPARENT);
        this.accentColor = ThemeColors.getColor(context, MaterialAttrs.elevationOverlayAccentColor, Color.TRANSPARENT);
        this.surfaceColor = ThemeColors.getColor(context, MaterialAttrs.colorSurface, Color.TRANSPARENT);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(int backgroundColor, float elevation) {
        // Compared with the alpha forced to 255, so a translucent variant of the surface color
        // still matches.
        if (this.enabled && ColorMath.withAlpha(backgroundColor, 255) == this.surfaceColor) {
            // Overlay opacity grows logarithmically with the elevation in dp, capped at 1.
            float opacity;
            if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
                // Example: elevation 8 px at density 2 gives log1p(4) ≈ 1.609; times 4.5 plus 2
                // gives ≈ 9.24, so opacity ≈ 0.092.
                opacity = Math.min(((float) Math.log1p(elevation / this.displayDensity) * 4.5F + 2.0F) / 100.0F, 1.0F);
            } else {
                opacity = 0.0F;
            }
            // The original alpha is saved here and applied again at the end, so the result keeps
            // the caller's transparency.
            int colorWithAlpha = Color.alpha(backgroundColor);
            int compositeColor = ThemeColors.blend(opacity, ColorMath.withAlpha(backgroundColor, 255), this.overlayColor);
            if (opacity > 0.0F && this.accentColor != 0) {
                int overlayAccentColor = ColorMath.withAlpha(this.accentColor, overlayAlpha);
                compositeColor = ColorMath.compositeColors(overlayAccentColor, compositeColor);
            }

            backgroundColor = ColorMath.withAlpha(compositeColor, colorWithAlpha);
        }
        return backgroundColor;
    }
}
