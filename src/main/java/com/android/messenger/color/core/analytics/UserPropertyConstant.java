/*
 * Declares string keys for first-run user state, reachable statically or through INSTANCE. The
 * private constructor keeps INSTANCE the only object of this class.
 */
package com.android.messenger.color.core.analytics;

public final class UserPropertyConstant {
    public static final String FIRST_DEFAULT = "first_default";
    public static final String FIRST_DONE = "first_done";
    public static final String FIRST_LANGUAGE = "first_language";
    public static final String FIRST_STARED = "first_started";
    public static final String KEY_FIRST_STATE_USER = "first_user_state";
    public static final UserPropertyConstant INSTANCE = new UserPropertyConstant();

    private UserPropertyConstant() {
    }
}
