/*
 * Connectivity contract: a Boolean flow of online state plus an immediate check.
 */
package com.android.messenger.color.core.utility.networks;

import kotlinx.coroutines.flow.Flow;

public interface NetworkMonitor {
    Flow<Boolean> isOnline();

    boolean isCurrentlyConnected();
}
