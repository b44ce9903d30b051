/*
 * Six constants for a save button's state, in ordinal order from INIT.
 */
package com.android.messenger.color.features.custom_theme.background;

public enum ButtonSaveBackgroundState {
  INIT,
  LOADING,
  DOWNLOADED,
  DEFAULT,
  GALLERY,
  UNLOCK_REWARD,
}
