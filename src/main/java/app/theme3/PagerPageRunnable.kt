/*
 * Runnable that jumps the activity's ViewPager2 to index 1 with no scroll animation; the type
 * argument picks a branch, but each branch makes the same jump.
 */
package app.theme3

import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity

class PagerPageRunnable(private val activity: StartedChooseThemeActivity, private val type: Int) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                (activity.binding.viewPager2 as ViewPager2).setCurrentItem(1, false)
            }
            else -> {
                (activity.binding.viewPager2 as ViewPager2).setCurrentItem(1, false)
            }
        }
    }
}
