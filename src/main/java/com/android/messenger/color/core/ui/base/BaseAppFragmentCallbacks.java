/*
 * Adapts three AndroidX callback interfaces to static handlers on BaseAppFragment. Each callback
 * passes the stored fragment as the first argument, so one object can be registered for activity
 * results, fragment results and window insets at once.
 */
package com.android.messenger.color.core.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;

public final class BaseAppFragmentCallbacks implements ActivityResultCallback<ActivityResult>, FragmentResultListener, OnApplyWindowInsetsListener {
    public final BaseAppFragment fragment;

    public BaseAppFragmentCallbacks(BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        BaseAppFragment.handleActivityResult(fragment, obj);
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        BaseAppFragment.handleFragmentResult(fragment, requestKey, result);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Returns whatever the fragment's handler returns, so that handler decides which insets
        // reach the view's children.
        return BaseAppFragment.handleWindowInsets(fragment, v, insets);
    }
}
