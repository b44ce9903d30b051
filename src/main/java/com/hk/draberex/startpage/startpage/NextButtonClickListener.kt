package com.hk.draberex.startpage.startpage

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.hk.draberex.tracking.lib.data.EventFactory
import enums.ViewUtils

class NextButtonClickListener(private val activity: BaseStartPageActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.config.trackingEnabled) {
            // No event is sent when adjustIndex returns -1.
            val pageIndex = activity.adjustIndex(activity.binding.pager.currentItem)
            if (pageIndex != -1) {
                EventFactory.newActionEvent().apply {
                    // Screen name is the prefix plus the adjusted index, e.g. prefix "intro_" and
                    // index 2 give "intro_2".
                    screen(activity.config.trackingNames.screenPrefix + pageIndex)
                    type("click")
                    if (activity.binding.pager.currentItem == 0) {
                        name("btn_" + activity.config.trackingNames.firstName)
                    } else if (activity.binding.pager.currentItem == activity.config.pages.size - 1) {
                        name("btn_" + activity.config.trackingNames.lastName)
                    } else {
                        name("btn_next")
                    }
                    push(activity)
                }
            }
        }

        // On the last page the button runs ActivityCallback instead of paging.
        if (activity.binding.pager.currentItem == activity.config.pages.size - 1) {
            val callback = ActivityCallback(activity)
            // Ignore repeated clicks within two seconds
            val elapsed = System.currentTimeMillis() - ViewUtils.lastClickTime
            // Clicks within 2000 ms of the last one are dropped; a negative gap, from a clock set
            // back, is still accepted.
            if (0L > elapsed || elapsed >= 2001L) {
                ViewUtils.lastClickTime = System.currentTimeMillis()
                callback.invoke()
            }
        } else if (activity.binding.pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            activity.binding.pager.currentItem = activity.binding.pager.currentItem + 1
        }
    }
}
