package com.android.messenger.color.core.ads;

public final class R {
  private R() {}

  public static final class attr {
    public static int contentEmptyVisibility=2130968953;
    public static int iconEmptyVisibility=2130969245;
    public static int largeStyleDefault=2130969330;
    public static int nativeStyle=2130969601;

    private attr() {}
  }

  public static final class color {
    public static int nativeBackground=2131100609;
    public static int shimmer_color=2131100660;
    public static int shimmer_color_ad_mark=2131100661;
    public static int shimmer_color_second=2131100662;

    private color() {}
  }

  public static final class dimen {
    public static int height_native_content_small=2131165450;
    public static int height_native_large=2131165451;
    public static int height_native_medium=2131165452;
    public static int height_native_small=2131165453;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_ad_call_to_action_boder=2131231044;
    public static int bg_ad_call_to_action_large=2131231045;
    public static int bg_ad_call_to_action_medium=2131231046;
    public static int bg_ad_call_to_action_small=2131231047;
    public static int bg_ads_mark=2131231048;
    public static int bg_native_media_done=2131231126;
    public static int bg_shimer_ad_mark=2131231142;
    public static int bg_shimer_view=2131231143;
    public static int ic_google_play=2131231399;
    public static int ic_native_close=2131231443;
    public static int ic_native_star=2131231444;
    public static int icon_thumb=2131231558;

    private drawable() {}
  }

  public static final class id {
    public static int ad_attribute=2131361903;
    public static int ad_body=2131361906;
    public static int ad_call_to_action=2131361909;
    public static int ad_content_view=2131361911;
    public static int ad_frame_media=2131361917;
    public static int ad_headline=2131361919;
    public static int ad_icon=2131361921;
    public static int ad_icon_container=2131361922;
    public static int ad_mark=2131361923;
    public static int ad_media=2131361924;
    public static int ad_media_image_blur=2131361925;
    public static int ad_native_view=2131361926;
    public static int ad_rate=2131361929;
    public static int ad_stars=2131361932;
    public static int ad_store_icon=2131361934;
    public static int bottom=2131362086;
    public static int content_background=2131362278;
    public static int content_small=2131362286;
    public static int gone=2131362542;
    public static int invisible=2131362633;
    public static int large=2131362715;
    public static int ll_content=2131362775;
    public static int loading_container=2131362804;
    public static int loading_view=2131362806;
    public static int media_ad_icon=2131363047;
    public static int media_ad_icon_container=2131363048;
    public static int media_call_to_action=2131363050;
    public static int media_done_container=2131363052;
    public static int media_headline=2131363053;
    public static int medium=2131363054;
    public static int native_action_close=2131363122;
    public static int shimmer_ad_marks=2131363502;
    public static int shimmer_container=2131363503;
    public static int shimmer_content=2131363504;
    public static int shimmer_media=2131363505;
    public static int small=2131363525;
    public static int small_circle=2131363526;
    public static int top=2131363704;
    public static int visible=2131363866;

    private id() {}
  }

  public static final class layout {
    public static int layout_loading_large_view=2131558729;
    public static int layout_loading_medium_view=2131558730;
    public static int layout_loading_small_content_view=2131558732;
    public static int layout_loading_small_view=2131558733;
    public static int layout_native_large_horizontal_square_view=2131558734;
    public static int layout_native_large_horizontal_view=2131558735;
    public static int layout_native_large_vertical_top_view=2131558736;
    public static int layout_native_large_vertical_view=2131558737;
    public static int layout_native_media_done_view=2131558738;
    public static int layout_native_medium_media_view=2131558739;
    public static int layout_native_medium_view=2131558740;
    public static int layout_native_small_content_view=2131558741;
    public static int layout_native_small_view=2131558742;
    public static int layout_native_small_view_circle=2131558743;

    private layout() {}
  }

  public static final class string {
    public static int ad=2132017187;

    private string() {}
  }

  public static final class styleable {
    public static int[] NativeTemplateView={
      2130968953, 2130969245, 2130969330, 2130969601
    };
    public static int NativeTemplateView_contentEmptyVisibility=0;
    public static int NativeTemplateView_iconEmptyVisibility=1;
    public static int NativeTemplateView_largeStyleDefault=2;
    public static int NativeTemplateView_nativeStyle=3;

    private styleable() {}
  }
}
