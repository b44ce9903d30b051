/*
 * Declares the hook the generated Hilt component uses to inject BaseAppFragment.
 */
package com.android.messenger.color.core.ui.base;

public interface BaseAppFragment_GeneratedInjector {
  void injectBaseAppFragment(BaseAppFragment baseAppFragment);
}
