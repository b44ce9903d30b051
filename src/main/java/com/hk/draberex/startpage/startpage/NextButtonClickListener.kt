/*
 * Click handler for the start page's next button. When swipe logging is on, it first logs a click
 * event named by position: the start name on page 0, the final name on the last page, and
 * "btn_next" otherwise. On the last page it runs `InitClickListenerAction` behind a two-second
 * click guard; on any other page it moves the pager forward one page.
 */
package com.hk.draberex.startpage.startpage

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.hk.draberex.tracking.lib.data.EventFactory
import enums.ViewUtils

class NextButtonClickListener(private val activity: BaseStartPageActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.config.logSwipeEvent) {
            val pageIndex = activity.adjustIndex(activity.binding.viewPager.currentItem)
            // An index of -1 from `adjustIndex` skips logging but not navigation.
            if (pageIndex != -1) {
                EventFactory.newActionEvent().apply {
                    // The screen name is the prefix with the page index appended; index 2, for
                    // example, gives prefix + "2".
                    screen(activity.config.eventTrackingConfig.eventScreenPrefix + pageIndex)
                    type("click")
                    if (activity.binding.viewPager.currentItem == 0) {
                        name("btn_" + activity.config.eventTrackingConfig.eventBtnStartName)
                    } else if (activity.binding.viewPager.currentItem == activity.config.items.size - 1) {
                        name("btn_" + activity.config.eventTrackingConfig.eventBtnFinalName)
                    } else {
                        name("btn_next")
                    }
                    push(activity)
                }
            }
        }

        if (activity.binding.viewPager.currentItem == activity.config.items.size - 1) {
            val callback = InitClickListenerAction(activity)
            // Ignore repeated clicks within two seconds
            val elapsed = System.currentTimeMillis() - ViewUtils.lastClickTime
            // A negative gap, where the clock moved back, also passes; a click 1500 ms after the
            // last is dropped, and one after 2001 ms runs.
            if (0L > elapsed || elapsed >= 2001L) {
                ViewUtils.lastClickTime = System.currentTimeMillis()
                callback.invoke()
            }
        } else if (activity.binding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem + 1
        }
    }
}
