package com.android.messenger.color.core.database;

public final class R {

    private R() {
    }
}
