package common;

import android.content.Context;

import app.di.SingletonComponent;

import com.android.messenger.color.core.ads.di.AdModule;
import com.android.messenger.color.core.database.di.DatabaseModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies a generated component to a Hilt component manager; kind selects which one. Kind 4 builds
 * the application's SingletonComponent from the Context passed as owner.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
  public final Object owner;

  public final int kind;

  public ComponentSupplier(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 4:
        return new SingletonComponent(new AdModule(),
            new ApplicationContextModule((Context) owner), new DatabaseModule());
      default:
        throw new AssertionError(kind);
    }
  }
}
