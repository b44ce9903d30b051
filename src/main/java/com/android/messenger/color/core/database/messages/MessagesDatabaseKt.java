/*
 * Exposes one public constant, DATABASE_VERSION, fixed at 7, for shared use.
 */
package com.android.messenger.color.core.database.messages;

public final class MessagesDatabaseKt {

    public static final int DATABASE_VERSION = 7;
}
