/*
 * Holds every primary-constructor value of a NativeAdConfig in public mutable fields, so a caller
 * can copy an existing config, change a few values and build a new one. The constructor fills the
 * fields from the source config, setters or direct assignment change them, and build passes them
 * all back positionally to the NativeAdConfig constructor. Values that NativeAdConfig derives in
 * its own body, such as nativeType and defaultNoAdsModel, have no field here; the built config
 * derives them again from type and noAdsModel. The builder keeps no link to the configs it builds.
 */
package app.adconfig;

import app.data.NoAdsModel;
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition;
import com.hk.draberex.ads.provider.nativead.FailedNativeType;
import com.hk.draberex.ads.provider.nativead.NativeType;

/** Mutable copy of a {@link NativeAdConfig}: fields can be assigned directly or through the chained setters. */
public final class NativeAdConfigBuilder {
    /**
     * Null is allowed; the built config's nativeType copies whatever ends up here.
     */
    public NativeType type;
    public String adUnitId;
    /**
     * Assignment shares the source config's list object rather than copying it; the built config's
     * toAdsConfig reads its first element only when adUnitId is null, and an empty list then gives
     * a null ad id.
     */
    public java.util.List<String> adIds;
    public Object mediaCache;
    public Integer placeholderResId;
    public Integer errorResId;
    /**
     * A default config holds -1 here, as it does in topMargin below; the builder keeps whatever
     * the source held.
     */
    public int layoutResId;
    public boolean isBadge;
    public int topMargin;
    /**
     * Must not be null at build time: the Kotlin constructor parameter is non-null, so build
     * throws a NullPointerException for null, as it does for a null screen.
     */
    public FailedNativeType failedType;
    public Integer failedHeight;
    public boolean hasStroke;
    public int strokeWidth;
    public Integer strokeColor;
    public Integer strokeColorRes;
    public boolean showWithLoading;
    public int padding;
    public int bottomMargin;
    public AdsChoicePosition adsChoicePosition;
    public boolean isFullClick;
    public Integer placeholderHeight;
    public Integer adChoicesMargin;
    /**
     * Non-null in NativeAdConfig; the built config passes it, together with the ad unit id, into
     * toAdsConfig.
     */
    public String screen;
    public int adsChoiceState;
    /**
     * Becomes both noAdsModel and defaultNoAdsModel of the built config.
     */
    public NoAdsModel noAdsModel;
    public int cornerRadius;
    public int iconRes;
    public boolean hideIcon;
    public Integer textColor;
    public Integer titleColor;
    public Integer bodyColor;
    /**
     * backgroundColor and backgroundColorRes are separate fields; the builder copies and passes
     * both without choosing between them.
     */
    public Integer backgroundColor;
    public Integer backgroundColorRes;
    public Integer ratingColor;
    public Integer ctaBackgroundColorRes;
    public Integer ctaSecondaryColorRes;
    public Integer ctaTextColorRes;
    public Integer ratingColorRes;
    public Integer ratingTextColorRes;
    public boolean ctaAllCaps;
    /**
     * The text sizes stay null unless set, and null passes through build unchanged.
     */
    public Float titleTextSize;
    public Float bodyTextSize;
    public Float ctaTextSize;
    public Integer titleFontRes;
    public Integer bodyFontRes;
    public Integer ctaFontRes;
    public Integer ctaCornerRadius;
    public Integer defaultMediaRes;
    public Integer defaultMediaPortraitRes;
    public boolean showDefaultMedia;
    public Object tag;

    /**
     * Copies the 51 constructor values one for one; reference values such as the lists, models and
     * tag are shared with the source, so later setter calls leave the source config untouched but
     * changes inside those shared objects do not. A null config throws a NullPointerException at
     * the first field read.
     */
    public NativeAdConfigBuilder(NativeAdConfig config) {
        this.type = config.type;
        this.adUnitId = config.adUnitId;
        this.adIds = config.adIds;
        this.mediaCache = config.mediaCache;
        this.placeholderResId = config.placeholderResId;
        this.errorResId = config.errorResId;
        this.layoutResId = config.layoutResId;
        this.isBadge = config.isBadge;
        this.topMargin = config.topMargin;
        this.failedType = config.failedType;
        this.failedHeight = config.failedHeight;
        this.hasStroke = config.hasStroke;
        this.strokeWidth = config.strokeWidth;
        this.strokeColor = config.strokeColor;
        this.strokeColorRes = config.strokeColorRes;
        this.showWithLoading = config.showWithLoading;
        this.padding = config.padding;
        this.bottomMargin = config.bottomMargin;
        this.adsChoicePosition = config.adsChoicePosition;
        this.isFullClick = config.isFullClick;
        this.placeholderHeight = config.placeholderHeight;
        this.adChoicesMargin = config.adChoicesMargin;
        this.screen = config.screen;
        this.adsChoiceState = config.adsChoiceState;
        this.noAdsModel = config.noAdsModel;
        this.cornerRadius = config.cornerRadius;
        this.iconRes = config.iconRes;
        this.hideIcon = config.hideIcon;
        this.textColor = config.textColor;
        this.titleColor = config.titleColor;
        this.bodyColor = config.bodyColor;
        this.backgroundColor = config.backgroundColor;
        this.backgroundColorRes = config.backgroundColorRes;
        this.ratingColor = config.ratingColor;
        this.ctaBackgroundColorRes = config.ctaBackgroundColorRes;
        this.ctaSecondaryColorRes = config.ctaSecondaryColorRes;
        this.ctaTextColorRes = config.ctaTextColorRes;
        this.ratingColorRes = config.ratingColorRes;
        this.ratingTextColorRes = config.ratingTextColorRes;
        this.ctaAllCaps = config.ctaAllCaps;
        this.titleTextSize = config.titleTextSize;
        this.bodyTextSize = config.bodyTextSize;
        this.ctaTextSize = config.ctaTextSize;
        this.titleFontRes = config.titleFontRes;
        this.bodyFontRes = config.bodyFontRes;
        this.ctaFontRes = config.ctaFontRes;
        this.ctaCornerRadius = config.ctaCornerRadius;
        this.defaultMediaRes = config.defaultMediaRes;
        this.defaultMediaPortraitRes = config.defaultMediaPortraitRes;
        this.showDefaultMedia = config.showDefaultMedia;
        this.tag = config.tag;
    }

    /**
     * Each chained setter assigns one field and returns this, so calls can be strung together
     * before build.
     */
    public NativeAdConfigBuilder setType(NativeType value) {
        this.type = value;
        return this;
    }

    /**
     * A non-null id here wins over adIds when the built config makes its request config.
     */
    public NativeAdConfigBuilder setAdUnitId(String value) {
        this.adUnitId = value;
        return this;
    }

    public NativeAdConfigBuilder setAdIds(java.util.List<String> value) {
        this.adIds = value;
        return this;
    }

    public NativeAdConfigBuilder setMediaCache(Object value) {
        this.mediaCache = value;
        return this;
    }

    public NativeAdConfigBuilder setPlaceholderResId(Integer value) {
        this.placeholderResId = value;
        return this;
    }

    public NativeAdConfigBuilder setErrorResId(Integer value) {
        this.errorResId = value;
        return this;
    }

    public NativeAdConfigBuilder setLayoutResId(int value) {
        this.layoutResId = value;
        return this;
    }

    public NativeAdConfigBuilder setIsBadge(boolean value) {
        this.isBadge = value;
        return this;
    }

    public NativeAdConfigBuilder setTopMargin(int value) {
        this.topMargin = value;
        return this;
    }

    /**
     * Accepts null, but a null failedType makes build throw.
     */
    public NativeAdConfigBuilder setFailedType(FailedNativeType value) {
        this.failedType = value;
        return this;
    }

    public NativeAdConfigBuilder setFailedHeight(Integer value) {
        this.failedHeight = value;
        return this;
    }

    /**
     * Writes the same field as setShowStroke, which differs only in returning nothing.
     */
    public NativeAdConfigBuilder setHasStroke(boolean value) {
        this.hasStroke = value;
        return this;
    }

    public NativeAdConfigBuilder setStrokeWidth(int value) {
        this.strokeWidth = value;
        return this;
    }

    public NativeAdConfigBuilder setStrokeColor(Integer value) {
        this.strokeColor = value;
        return this;
    }

    public NativeAdConfigBuilder setStrokeColorRes(Integer value) {
        this.strokeColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setShowWithLoading(boolean value) {
        this.showWithLoading = value;
        return this;
    }

    public NativeAdConfigBuilder setPadding(int value) {
        this.padding = value;
        return this;
    }

    public NativeAdConfigBuilder setBottomMargin(int value) {
        this.bottomMargin = value;
        return this;
    }

    public NativeAdConfigBuilder setAdsChoicePosition(AdsChoicePosition value) {
        this.adsChoicePosition = value;
        return this;
    }

    public NativeAdConfigBuilder setIsFullClick(boolean value) {
        this.isFullClick = value;
        return this;
    }

    public NativeAdConfigBuilder setPlaceholderHeight(Integer value) {
        this.placeholderHeight = value;
        return this;
    }

    public NativeAdConfigBuilder setAdChoicesMargin(Integer value) {
        this.adChoicesMargin = value;
        return this;
    }

    /**
     * Accepts null, but build then throws because screen is non-null in NativeAdConfig.
     */
    public NativeAdConfigBuilder setScreen(String value) {
        this.screen = value;
        return this;
    }

    public NativeAdConfigBuilder setAdsChoiceState(int value) {
        this.adsChoiceState = value;
        return this;
    }

    /**
     * Also sets the house ad that a SHOW_CROSS slot falls back to, since the built config copies
     * noAdsModel into defaultNoAdsModel.
     */
    public NativeAdConfigBuilder setNoAdsModel(NoAdsModel value) {
        this.noAdsModel = value;
        return this;
    }

    public NativeAdConfigBuilder setCornerRadius(int value) {
        this.cornerRadius = value;
        return this;
    }

    public NativeAdConfigBuilder setIconRes(int value) {
        this.iconRes = value;
        return this;
    }

    public NativeAdConfigBuilder setHideIcon(boolean value) {
        this.hideIcon = value;
        return this;
    }

    public NativeAdConfigBuilder setTextColor(Integer value) {
        this.textColor = value;
        return this;
    }

    public NativeAdConfigBuilder setTitleColor(Integer value) {
        this.titleColor = value;
        return this;
    }

    public NativeAdConfigBuilder setBodyColor(Integer value) {
        this.bodyColor = value;
        return this;
    }

    public NativeAdConfigBuilder setBackgroundColor(Integer value) {
        this.backgroundColor = value;
        return this;
    }

    public NativeAdConfigBuilder setBackgroundColorRes(Integer value) {
        this.backgroundColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setRatingColor(Integer value) {
        this.ratingColor = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaBackgroundColorRes(Integer value) {
        this.ctaBackgroundColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaSecondaryColorRes(Integer value) {
        this.ctaSecondaryColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaTextColorRes(Integer value) {
        this.ctaTextColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setRatingColorRes(Integer value) {
        this.ratingColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setRatingTextColorRes(Integer value) {
        this.ratingTextColorRes = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaAllCaps(boolean value) {
        this.ctaAllCaps = value;
        return this;
    }

    public NativeAdConfigBuilder setTitleTextSize(Float value) {
        this.titleTextSize = value;
        return this;
    }

    public NativeAdConfigBuilder setBodyTextSize(Float value) {
        this.bodyTextSize = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaTextSize(Float value) {
        this.ctaTextSize = value;
        return this;
    }

    public NativeAdConfigBuilder setTitleFontRes(Integer value) {
        this.titleFontRes = value;
        return this;
    }

    public NativeAdConfigBuilder setBodyFontRes(Integer value) {
        this.bodyFontRes = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaFontRes(Integer value) {
        this.ctaFontRes = value;
        return this;
    }

    public NativeAdConfigBuilder setCtaCornerRadius(Integer value) {
        this.ctaCornerRadius = value;
        return this;
    }

    public NativeAdConfigBuilder setDefaultMediaRes(Integer value) {
        this.defaultMediaRes = value;
        return this;
    }

    public NativeAdConfigBuilder setDefaultMediaPortraitRes(Integer value) {
        this.defaultMediaPortraitRes = value;
        return this;
    }

    public NativeAdConfigBuilder setShowDefaultMedia(boolean value) {
        this.showDefaultMedia = value;
        return this;
    }

    /**
     * The tag is passed through unchanged and is shared by reference with every config built from
     * this builder.
     */
    public NativeAdConfigBuilder setTag(Object value) {
        this.tag = value;
        return this;
    }

    /** Same as hasStroke, under the name some callers use. */
    public boolean getShowStroke() {
        return this.hasStroke;
    }

    /**
     * Returns void, so unlike the other setters it ends a call chain; it writes the same field as
     * setHasStroke.
     */
    public void setShowStroke(boolean value) {
        this.hasStroke = value;
    }

    /** Same as setAdsChoicePosition. */
    public NativeAdConfigBuilder setChoicePosition(AdsChoicePosition value) {
        this.adsChoicePosition = value;
        return this;
    }

    /**
     * Passes the fields in the exact order of NativeAdConfig's primary constructor, so a parameter
     * added or moved there must be matched here, or values land in the wrong slots; same-typed
     * neighbours such as the Integer colours would still compile. Each call makes a new config:
     * NativeAdConfig().toBuilder().setScreen("home"), built twice, gives two equal but separate
     * objects that differ from the default only in screen.
     */
    public NativeAdConfig build() {
        return new NativeAdConfig(type, adUnitId, adIds, mediaCache, placeholderResId, errorResId, layoutResId, isBadge, topMargin, failedType, failedHeight, hasStroke, strokeWidth, strokeColor, strokeColorRes, showWithLoading, padding, bottomMargin, adsChoicePosition, isFullClick, placeholderHeight, adChoicesMargin, screen, adsChoiceState, noAdsModel, cornerRadius, iconRes, hideIcon, textColor, titleColor, bodyColor, backgroundColor, backgroundColorRes, ratingColor, ctaBackgroundColorRes, ctaSecondaryColorRes, ctaTextColorRes, ratingColorRes, ratingTextColorRes, ctaAllCaps, titleTextSize, bodyTextSize, ctaTextSize, titleFontRes, bodyFontRes, ctaFontRes, ctaCornerRadius, defaultMediaRes, defaultMediaPortraitRes, showDefaultMedia, tag);
    }
}
