/*
 * Names three load phases, with no failure phase among them.
 */
package com.android.messenger.color.features.explore;

public enum LoadThemActiveState {
    INIT,
    LOADING,
    SUCCESS
}
