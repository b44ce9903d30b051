/*
 * Holds fixed base ids for contacts and groups.
 */
package com.android.messenger.color.core.database;

public final class Constant {
    /**
     * Callers inline these compile-time constants, so changing them needs recompiling every user.
     */
    public final static int FIRST_CONTACT_ID = 1000000;
    public final static long FIRST_GROUP_ID = 10000;
    public static final Constant INSTANCE = new Constant();

    private Constant() {
    }
}
