package com.android.messenger.color.core.ads;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.messenger.color.core.ads";
  public static final String BUILD_TYPE = "release";
  public static final String admobAppId = "YOUR_ADMOB_APP_ID";
  public static final String admobBannerId = "YOUR_ADMOB_BANNER_ID";
  public static final String admobCollapsibleBannerId = "YOUR_ADMOB_COLLAPSIBLE_BANNER_ID";
  public static final String admobInterApplyId = "YOUR_ADMOB_INTER_APPLY_ID";
  public static final String admobInterCustomId = "YOUR_ADMOB_INTER_CUSTOM_ID";
  public static final String admobInterStartId = "YOUR_ADMOB_INTER_START_ID";
  public static final String admobInterThemeId = "YOUR_ADMOB_INTER_THEME_ID";
  public static final String admobNativeLanguageStartMedium = "YOUR_ADMOB_NATIVE_LANGUAGE_START_MEDIUM_ID";
  public static final String admobNativeMessagesDetailId = "YOUR_ADMOB_NATIVE_MESSAGES_DETAIL_ID";
  public static final String admobNativeMessagesExploreId = "YOUR_ADMOB_NATIVE_MESSAGES_EXPLORE_ID";
  public static final String admobNativeMessagesInListItemId = "YOUR_ADMOB_NATIVE_MESSAGES_IN_LIST_ITEM_ID";
  public static final String admobNativeMessagesSettingId = "YOUR_ADMOB_NATIVE_MESSAGES_SETTING_ID";
  public static final String admobNativeStartMedium = "YOUR_ADMOB_NATIVE_START_MEDIUM_ID";
  public static final String admobOpenId = "YOUR_ADMOB_OPEN_ID";
  public static final String admobOpenInterId = "YOUR_ADMOB_OPEN_INTER_ID";
  public static final String admobResume = "YOUR_ADMOB_RESUME_ID";
  public static final String admobReward = "YOUR_ADMOB_REWARD_ID";
}
