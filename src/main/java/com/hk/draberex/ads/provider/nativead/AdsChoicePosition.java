/*
 * Two placement options, left and right, for the ads-choice position of a native ad.
 */
package com.hk.draberex.ads.provider.nativead;

public enum AdsChoicePosition {
    LEFT,
    RIGHT
}
