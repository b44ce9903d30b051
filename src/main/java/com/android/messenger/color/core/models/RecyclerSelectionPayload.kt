package com.android.messenger.color.core.models

/**
 * Partial-bind payload telling a row only that its selected state changed.
 */
data class RecyclerSelectionPayload(val selected: Boolean)
