/*
 * Declares the hook the generated Hilt component uses to inject BaseAppActivity.
 */
package com.android.messenger.color.core.ui.base;

public interface BaseAppActivity_GeneratedInjector {
  void injectBaseAppActivity(BaseAppActivity baseAppActivity);
}
