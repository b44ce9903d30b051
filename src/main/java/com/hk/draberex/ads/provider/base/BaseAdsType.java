/*
 * Names six ad kinds: two banner forms and four native forms, three sizes plus a collapsible one.
 */
package com.hk.draberex.ads.provider.base;

public enum BaseAdsType {
    BANNER,
    BANNER_COLLAPSE,
    NATIVE_SMALL,
    NATIVE_MEDIUM,
    NATIVE_LARGE,
    NATIVE_COLLAPSE
}
