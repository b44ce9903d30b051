package com.android.messenger.color.core.models

/**
 * An active SIM: [id] counts from 1 in the order the system lists them.
 */
data class SIMCard(val id: Int, val subscriptionId: Int, val label: String)
