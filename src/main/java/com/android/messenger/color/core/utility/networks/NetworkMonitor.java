package com.android.messenger.color.core.utility.networks;

import flow.BillingStatusFlow;

public interface NetworkMonitor {
    /**
     * Observable connectivity state. isCurrentlyConnected answers once instead.
     */
    BillingStatusFlow isOnline();

    boolean isCurrentlyConnected();
}
