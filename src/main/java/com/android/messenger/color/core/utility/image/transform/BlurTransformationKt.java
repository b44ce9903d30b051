/*
 * Holds one private float constant, 0.35, named as a default down-sampling factor.
 */
package com.android.messenger.color.core.utility.image.transform;

public final class BlurTransformationKt {
    private static final float DEFAULT_DOWN_SAMPLING = 0.35f;
}
