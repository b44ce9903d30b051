/*
 * Styles ad views from a NativeAdConfig, with the kind choosing the job. Kind 0 styles the
 * call-to-action button, kind 1 paints a view or card background, and kind 2 colors a label. Any
 * other kind draws a rounded border behind an icon paired with its CardView. Fields ending in Res
 * are resource ids resolved through the stored context; the others are used as raw color ints.
 * Optional settings left null are skipped.
 */
package app.nativead;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adconfig.NativeAdConfig;
import app.res2.ColorRes;
import com.hk.draberex.ads.provider.common.AdsUtils;

import java.util.function.Consumer;

import androidx.core.view.ViewCompat;

public final class ViewStyler implements Consumer {
    public final int kind;
   public final NativeAdConfig style;
    public final Context context;

    /**
     * Shorthand for kind 1, the background painter.
     */
    public ViewStyler(Context context, NativeAdConfig style) {
        kind = 1;
        this.context = context;
        this.style = style;
    }

    public ViewStyler(NativeAdConfig nativeAdConfig, Context mContext, int kind) {
        this.kind = kind;
        this.style = nativeAdConfig;
        this.context = mContext;
    }

   @Override public void accept(Object o) {
        Context context = this.context;
        NativeAdConfig style = this.style;
      switch (this.kind) {
         case 0:
            TextView btn = (TextView) o;
            Drawable bg = btn.getBackground();
            // A GradientDrawable background takes the radius and fill directly, and it also gets a
            // tint list. Any other background type only gets the tint.
            if (bg instanceof GradientDrawable gd) {
               // Apply corner radius
               Integer corner = style.cornerRadius;
               if (corner != null) {
                  gd.setCornerRadius(corner);
               }

               // Apply background color
               Integer bgRes = style.ctaBackgroundColorRes;
               // The resource color takes precedence; the raw ctaBackgroundColor is used only when
               // the resource id is null.
               if (bgRes != null) {
                  gd.setColor(context.getColor(bgRes));
                  ViewCompat.setBackgroundTintList(btn, ColorStateList.valueOf(context.getColor(bgRes)));
               } else {
                  Integer colorInt = style.ctaBackgroundColor;
                  if (colorInt != null) {
                     gd.setColor(colorInt);
                     ViewCompat.setBackgroundTintList(btn, ColorStateList.valueOf(colorInt));
                  }
               }
            } else {
               Integer bgRes = style.ctaBackgroundColorRes;
               if (bgRes != null) {
                  ViewCompat.setBackgroundTintList(btn, ColorStateList.valueOf(context.getColor(bgRes)));
               } else {
                  Integer colorInt = style.ctaBackgroundColor;
                  if (colorInt != null) {
                     ViewCompat.setBackgroundTintList(btn, ColorStateList.valueOf(colorInt));
                  }
               }
            }

            // Text color
            Integer textColor = style.ctaTextColor;
            // Text color uses the opposite order: the raw ctaTextColor wins, and ctaTextColorRes
            // applies only when it is null.
            if (textColor != null) {
               btn.setTextColor(textColor);
            } else {
               Integer textColorRes = style.ctaTextColorRes;
               if (textColorRes != null) {
                  btn.setTextColor(context.getColor(textColorRes));
               }
            }

            return;
         case 1:
            View view = (View) o;
            // A CardView draws its own background, so its color goes through
            // setCardBackgroundColor. Any other view gets a plain background color.
            if (view instanceof CardView) {
               ((CardView) view).setCardBackgroundColor(context.getColor(style.backgroundColorRes));
            } else {
               view.setBackgroundColor(context.getColor(style.backgroundColorRes));
            }
            return;
         case 2:
            TextView tv = (TextView) o;
            // Background color, only for a GradientDrawable background
            Integer labelBackground = style.labelBackgroundColorRes;
            // Only a GradientDrawable background is recolored; other backgrounds are left as they
            // are.
            if (labelBackground != null && tv.getBackground() instanceof GradientDrawable) {
               ((GradientDrawable) tv.getBackground()).setColor(context.getColor(labelBackground));
            }

            // Text color
            Integer labelTextColor = style.labelTextColorRes;
            if (labelTextColor != null) {
               tv.setTextColor(context.getColor(labelTextColor));
            }
            return;
         default:
            Pair<CardView, ImageView> pair = (Pair<CardView, ImageView>) o;
            CardView cardView = (CardView) pair.first;
            // A card radius of 0 or less needs no rounded border, so the icon is left unchanged.
            if (cardView.getRadius() <= 0.0F) {
               return; // no radius => nothing to do
            }

            ImageView imageView = (ImageView) pair.second;
            if (imageView.getVisibility() != View.VISIBLE) {
               return; // image not visible => skip styling
            }

            // A new drawable copies the card's radius. For example, a card radius of 12 px gives a
            // stroke with 12 px corners around the icon.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(((CardView) pair.first).getRadius());

            int strokeWidth = 1;
            Integer borderRes;
            int colorRes;
            // The configured border color applies only when iconBorderMode is above 0 and
            // iconBorderColorRes is set. Mode 0, or a null resource, falls back to the default
            // border color.
            if (style.iconBorderMode <= 0 || (borderRes = style.iconBorderColorRes) == null) {
               colorRes = ColorRes.full_native_border_background_color;
            } else {
               colorRes = borderRes;
            }

            int colorInt = context.getColor(colorRes);

            // The stroke width is given as 1 dp and converted to pixels by AdsUtils.dpToPx.
            background.setStroke(AdsUtils.dpToPx(strokeWidth, context), colorInt);
            // This replaces any earlier background of the icon view.
            imageView.setBackground(background);
            return;
      }
   }
}
