package com.android.messenger.color.app.activities;

import com.android.messenger.color.core.base_simple.activities.ThemeAppModel;

/**
 * Sets RoutingActivity's themeAppModel from the provider.
 */
public final class RoutingActivity_MembersInjector implements og.a_2 {
    private final kh.a_2 themeAppModelProvider;

    public RoutingActivity_MembersInjector(kh.a_2 themeAppModelProvider) {
        this.themeAppModelProvider = themeAppModelProvider;
    }

    public static og.a_2 create(kh.a_2 themeAppModelProvider) {
        return new RoutingActivity_MembersInjector(themeAppModelProvider);
    }

    /**
     * Any instance other than a RoutingActivity throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((RoutingActivity) instance);
    }

    public void injectMembers(RoutingActivity instance) {
        // A value is fetched from the provider on every injection.
        injectThemeAppModel(instance, (ThemeAppModel) themeAppModelProvider.get());
    }

    public static void injectThemeAppModel(RoutingActivity instance, ThemeAppModel themeAppModel) {
        instance.themeAppModel = themeAppModel;
    }
}
