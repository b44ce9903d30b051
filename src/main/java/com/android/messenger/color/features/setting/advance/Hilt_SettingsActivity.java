/*
 * Hilt base for SettingsActivity that fills the activity's themeAppModel and fontAppModel from the
 * singleton component. The constructor registers a context-available listener. inject copies the
 * two models from the singleton component's providers, and the injected flag makes sure this
 * happens at most once.
 */
package com.android.messenger.color.features.setting.advance;

import app.di.RoutingActivityComponent;
import app.di.SingletonComponent;

import app.filetransfer.ActivityContextInjector;

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity;
import com.android.messenger.color.core.base_simple.activities.FontAppModel;
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel;

public abstract class Hilt_SettingsActivity extends BaseSimpleActivity {
  public boolean injected = false;

  public Hilt_SettingsActivity() {
    addOnContextAvailableListener(new ActivityContextInjector(this, 3));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      RoutingActivityComponent component = (RoutingActivityComponent) generatedComponent();
      BaseSimpleActivity activity = (SettingsActivity) this;
      RoutingActivityComponent routingActivityComponent = (RoutingActivityComponent) component;
      SingletonComponent singletonComponent = routingActivityComponent.singletonComponent;
      // Each provider's get() is called once per activity instance, because the injected flag
      // blocks any later inject call.
      activity.themeAppModel = (ThemeAppModel) singletonComponent.themeAppModelProvider.get();
      activity.fontAppModel = (FontAppModel) singletonComponent.fontAppModelProvider.get();
    }
  }
}
