package com.android.messenger.color.core.analytics;

public final class R {


    private R() {
    }
}
