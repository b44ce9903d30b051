/*
 * Screen states, each fixed with a flag for whether a warning message applies; only FAILED, EMPTY
 * and NO_NETWORK set it.
 */
package com.android.messenger.color.features.explore;

public enum UiState {

    LOADING(false),
    IDLE(false),
    FAILED(true),
    EMPTY(true),
    NO_NETWORK(true),
    SUCCESS(false);

    private final boolean showWarningMessage;

    UiState(boolean showWarningMessage) {
        this.showWarningMessage = showWarningMessage;
    }

}
