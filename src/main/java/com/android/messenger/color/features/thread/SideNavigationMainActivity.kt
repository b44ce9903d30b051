package com.android.messenger.color.features.thread

/**
 * A host activity with a side navigation menu. After a thread is deleted or restored from the
 * recycle bin on a phone layout, AskConfirmDeleteInner and AskConfirmRestoreAllInner cast the
 * thread's activity to this type and go back to the menu's first page through
 * [deviceActionDelegate].
 */
interface SideNavigationMainActivity {
    val deviceActionDelegate: DeviceActionDelegate
}

/**
 * The side navigation menu of a [SideNavigationMainActivity].
 */
interface DeviceActionDelegate {
    /** Remembers [index] as the selected menu entry. */
    fun setPreviousSelectedMenuIndex(index: Int)

    /** Shows the page of the menu entry at [position]. */
    fun loadFragment(position: Int)
}
