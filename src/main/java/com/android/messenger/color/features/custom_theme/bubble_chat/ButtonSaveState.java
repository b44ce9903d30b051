/*
 * Five constants for a save button's state, in ordinal order from LOADING.
 */
package com.android.messenger.color.features.custom_theme.bubble_chat;

public enum ButtonSaveState {
  LOADING,
  DOWNLOADED,
  DEFAULT,
  INIT,
  UNLOCK_REWARD,
}
