package com.android.messenger.color.features.thread

import appcontext.AppContextHolder
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import kotlin.jvm.internal.Lambda

object EnableMmsAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Uses the app context, so it works without a fragment or activity.
        getSharedPrefs(AppContextHolder.appContext()).set("key_send_enable_mms", true)
    }
}
