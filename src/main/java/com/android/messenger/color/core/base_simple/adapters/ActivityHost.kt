package com.android.messenger.color.core.base_simple.adapters

/**
 * An adapter that hosts a selection action mode: what the "select all" button needs.
 */
interface ActivityHost {
    /** Keys (item hash codes) of the selected rows. */
    val selectedItems: Set<Int>

    /** How many rows can be selected. */
    fun countSelected(): Int

    fun selectAll()

    fun clearSelection()
}
