package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.features.thread.dialogs.ThreadDialogs
import kotlin.jvm.internal.Lambda
import org.joda.time.DateTime
import app.res4.ColorResources

class LaunchScheduleSendDialogAction(
    val activity: BaseSimpleActivity,
    val time: DateTime?,
    val fragment: ThreadFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment) {
            // Uses the theme's primary colour when one is set, otherwise the colorPrimary
            // resource.
            val color = themeAppModel?.primaryColor?.value ?: this.resources.getColor(ColorResources.colorPrimary, null)
            // The chosen time comes back through ScheduleTimeSelected.
            ThreadDialogs(this@LaunchScheduleSendDialogAction.activity, time, color, ScheduleTimeSelected(fragment))
        }
    }
}
