/*
 * Contract the activity component implements to inject a RoutingActivity's fields.
 */
package com.android.messenger.color.app.activities;

public interface RoutingActivity_GeneratedInjector {
    void injectRoutingActivity(RoutingActivity activity);
}
