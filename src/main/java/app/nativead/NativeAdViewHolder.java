/*
 * Caches lookups of ad layout children beneath one root view. Each getter runs findViewById only
 * on its first call, sets its paired flag, and afterwards reuses the stored result. A missing view
 * is stored as null, so it is not searched for again. The getters return an Optional that is empty
 * when the view is absent or of an unexpected widget type. This lets callers chain map and
 * ifPresent without null checks. Nothing is synchronized, so the caching assumes calls from one
 * thread.
 */
package app.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res2.IdRes;

import com.google.android.gms.ads.nativead.MediaView;

import java.util.Optional;

public final class NativeAdViewHolder {
   /**
    * Every lookup searches this view and its descendants.
    */
   public final View view;

   /**
    * Each flag records that the lookup for its field has already run. Because of the flag, a
    * cached null means "not found" rather than "not yet searched".
    */
   public boolean mediaLoaded = false;
   public View media;

   public boolean headlineLoaded = false;
   public View headline;

   public boolean bodyLoaded = false;
   public View body;

   public boolean ctaLoaded = false;
   public View callToAction;

   public boolean appIconLoaded = false;
   public View appIcon;

   public boolean priceLoaded = false;
   public View price;

   public boolean bannerLoaded = false;
   public View adChoices;

   public boolean starLoaded = false;
   public View starMark;

   public boolean storeLoaded = false;
   public View store;

   public boolean advertiserLoaded = false;
   public View advertiser;

   public boolean blurLoaded = false;
   public ImageView blurBackground;

   public boolean reviewLoaded = false;
   public View rating;

   public boolean iconContainerLoaded = false;
   public View iconContainer;

   public boolean adMarkLoaded = false;
   public View adMark;

   public boolean logoLoaded = false;
   public boolean adChoicesLoaded = false;
   public boolean iconLoaded = false;
    public View attribution;

   public View socialContext;

   public View adLabel;

    public NativeAdViewHolder(View view) {
        this.view = view;
   }

   /**
    * Returns an Optional of TextView. There is no separate null check, since instanceof is already
    * false for null.
    */
   public final Optional getAdMark() {
      if (!adMarkLoaded) {
         this.adMark = view.findViewById(app.res2.IdRes.ad_mark);
         this.adMarkLoaded = true;
      }
      return adMark instanceof TextView ? Optional.of((TextView) adMark) : Optional.empty();
   }

   public final Optional getAdvertiser() {
      if (!advertiserLoaded) {
         this.advertiser = view.findViewById(app.res2.IdRes.ad_advertiser);
         this.advertiserLoaded = true;
      }
      return advertiser != null && advertiser instanceof TextView ? Optional.of((TextView) advertiser) : Optional.empty();
   }

   /**
    * Only a null check is made here. The field is typed ImageView, so a view of another type with
    * this id throws ClassCastException on the first call instead of yielding empty.
    */
   public final Optional getBlurBackground() {
      if (!blurLoaded) {
         this.blurBackground = view.findViewById(app.res2.IdRes.ad_blur_background);
         this.blurLoaded = true;
      }
      return blurBackground != null ? Optional.of((ImageView) blurBackground) : Optional.empty();
   }

   public final Optional getBody() {
      if (!bodyLoaded) {
         this.body = view.findViewById(app.res2.IdRes.ad_body);
         this.bodyLoaded = true;
      }
      return body != null && body instanceof TextView ? Optional.of((TextView) body) : Optional.empty();
   }

   public final Optional getCallToAction() {
      if (!ctaLoaded) {
         this.callToAction = view.findViewById(app.res2.IdRes.ad_call_to_action);
         this.ctaLoaded = true;
      }
      return callToAction != null && callToAction instanceof TextView ? Optional.of((TextView) callToAction) : Optional.empty();
   }

   public final Optional getHeadline() {
      if (!headlineLoaded) {
         this.headline = view.findViewById(IdRes.ad_headline);
         this.headlineLoaded = true;
      }
      return headline != null && headline instanceof TextView ? Optional.of((TextView) headline) : Optional.empty();
   }

   /**
    * Yields empty when the container is a plain view rather than a CardView. In that case the
    * kind-0 mapping in NativeViewMapper produces no pair and the icon border is skipped.
    */
   public final Optional getIconContainer() {
      if (!iconContainerLoaded) {
         this.iconContainer = view.findViewById(IdRes.icon_container);
         this.iconContainerLoaded = true;
      }
      return iconContainer != null && iconContainer instanceof CardView ? Optional.of((CardView) iconContainer) : Optional.empty();
   }

   public final Optional getAppIcon() {
      if (!appIconLoaded) {
         this.appIcon = view.findViewById(app.res2.IdRes.ad_app_icon);
         this.appIconLoaded = true;
      }
      return appIcon != null && appIcon instanceof ImageView ? Optional.of((ImageView) appIcon) : Optional.empty();
   }

   /**
    * Only a MediaView qualifies; an ImageView under the media id gives an empty result.
    */
   public final Optional getMedia() {
      if (!mediaLoaded) {
         this.media = view.findViewById(app.res2.IdRes.ad_media);
         this.mediaLoaded = true;
      }
      return media != null && media instanceof MediaView ? Optional.of((MediaView) media) : Optional.empty();
   }

   public final Optional getPrice() {
      if (!priceLoaded) {
         this.price = view.findViewById(app.res2.IdRes.ad_price);
         this.priceLoaded = true;
      }
      return price != null && price instanceof TextView ? Optional.of((TextView) price) : Optional.empty();
   }

   /**
    * The star mark must be an ImageView, unlike the text getters around it.
    */
   public final Optional getStarMark() {
      if (!starLoaded) {
         this.starMark = view.findViewById(IdRes.ad_star_mark);
         this.starLoaded = true;
      }
      return starMark != null && starMark instanceof ImageView ? Optional.of((ImageView) starMark) : Optional.empty();
   }

   public final Optional getStore() {
      if (!storeLoaded) {
         this.store = view.findViewById(IdRes.ad_store);
         this.storeLoaded = true;
      }
      return store != null && store instanceof TextView ? Optional.of((TextView) store) : Optional.empty();
   }
}
