/*
 * Holds shared string constants named as dialog tags and fragment request keys; both sides of an
 * exchange must use the same constant.
 */
package com.android.messenger.color.core.ui.base;

public final class ConstantKt {
    public static final String DIALOG_TAG = "dialog_tag";
    public static final String LOADING_TAG = "loading_tag";
    public static final String FRAGMENT_REQUEST_RESULT = "fragmentRequestKey";
    public static final String CHILD_FRAGMENT_REQUEST_RESULT = "childFragmentRequestKey";
}
