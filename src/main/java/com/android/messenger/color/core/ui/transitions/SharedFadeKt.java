package com.android.messenger.color.core.ui.transitions;

/**
 * Transition value key used to tag transition participants as mirrors.
 */
public final class SharedFadeKt {

    private static final String PROPNAME_IS_MIRROR =
            "com.android.messenger.color.core.motion.app:is_mirror";

    /**
     * Holds the single mirror key and is visible within this package.
     */
    static final String[] MIRROR_PROPERTIES = { PROPNAME_IS_MIRROR };

}
