/*
 * Static helpers around Android calls whose typed overloads and flag classes arrive in API level
 * 33. They cover zero-valued package-manager flags, back-callback registration at default or
 * overlay priority, and typed Parcelable reads from an Intent or Bundle.
 */
package com.adjust.sdk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;



import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.StickerDetail;

public abstract class b_2 {
    public static PackageManager.ResolveInfoFlags c() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags b() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback e(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void q(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void r(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Overlay priority lets this callback receive back events ahead of callbacks registered at
        // default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /**
     * Returns null when the extra is absent; the result is typed Object, so callers cast it
     * themselves.
     */
    public static Object j(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object k(Bundle bundle) {
        return bundle.getParcelable("sticker_item", StickerDetail.class);
    }

    public static Object s(Bundle bundle) {
        return bundle.getParcelable("categoryEntity", CategoryEntity.class);
    }
}
