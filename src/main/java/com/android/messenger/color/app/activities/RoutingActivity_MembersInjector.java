/*
 * Members injector that fills the themeAppModel field of a RoutingActivity from a provider.
 */
package com.android.messenger.color.app.activities;

import com.android.messenger.color.core.base_simple.activities.ThemeAppModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
    private final Provider themeAppModelProvider;

    public RoutingActivity_MembersInjector(Provider themeAppModelProvider) {
        this.themeAppModelProvider = themeAppModelProvider;
    }

    public static MembersInjector<RoutingActivity> create(Provider themeAppModelProvider) {
        return new RoutingActivity_MembersInjector(themeAppModelProvider);
    }

    /**
     * Calls get() on every injection, so whether instances are shared depends on the provider's
     * scope.
     */
    public void injectMembers(RoutingActivity instance) {
        injectThemeAppModel(instance, (ThemeAppModel) themeAppModelProvider.get());
    }

    /**
     * Static so generated code can assign the field directly; the field must be accessible from
     * this package.
     */
    public static void injectThemeAppModel(RoutingActivity instance, ThemeAppModel themeAppModel) {
        instance.themeAppModel = themeAppModel;
    }
}
