/*
 * Forwards a call with no arguments to the adapter's onAttachClick callback.
 */
package com.android.messenger.color.features.thread

internal class ClearAction(
    private val adapter: AttachmentsAdapter,
) : () -> Unit {

    override fun invoke() {
        adapter.onAttachClick.invoke()
    }
}
