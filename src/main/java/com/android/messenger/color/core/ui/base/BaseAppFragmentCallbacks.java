package com.android.messenger.color.core.ui.base;

import android.os.Bundle;
import android.view.View;

import activityresult.ActivityResultCallback;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.j1_2;

import viewcompat.InsetsListener;
import viewcompat.RootWindowInsetsCompat;

/**
 * One object serves three callback interfaces, and each one delegates to a static handler on the
 * held fragment.
 */
public final class BaseAppFragmentCallbacks implements ActivityResultCallback, j1_2, InsetsListener {
    public final BaseAppFragment fragment;

    public BaseAppFragmentCallbacks(BaseAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        BaseAppFragment.handleActivityResult(fragment, (ActivityResult) obj);
    }

    @Override
    public void c(Bundle result, String requestKey) {
        BaseAppFragment.handleFragmentResult(fragment, requestKey, result);
    }

    @Override
    public RootWindowInsetsCompat onApplyWindowInsets(View v, RootWindowInsetsCompat insets) {
        return BaseAppFragment.handleWindowInsets(fragment, v, insets);
    }
}
