package com.android.messenger.color.features.thread

import kotlin.jvm.internal.Lambda

class ProtectHandleAction(val fragment: ThreadFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Reruns message setup once permission is granted.
        fragment.openThreadConversation()
    }
}
