/*
 * Holds the start page's views so callers reach them as typed properties instead of looking them
 * up by id. The caller passes in every view already found: nothing here inflates a layout or
 * searches a view tree. loadingActionPage is itself a binding, for a group of views included in
 * this page.
 */
package databinding

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.conversation.binding.ExploreGroupBinding
import com.airbnb.lottie.LottieAnimationView
import com.hk.draberex.startpage.startpage.dotsindicator.SimpleDotsIndicator

/** The views of activity_start_page, bound by BaseStartPageActivity. */
class ActivityStartPageBinding(
    private val rootView: ConstraintLayout,
    val adFrame: FrameLayout,
    val adFrameFirst: FrameLayout,
    val adFrameSecond: FrameLayout,
    val backgroundImg: ImageView,
    val checkboxPolicy: CheckBox,
    val indicator: SimpleDotsIndicator,
    val layoutAnim: LinearLayout,
    val loadingActionPage: ExploreGroupBinding,
    val loadingView: FrameLayout,
    val nextBtn: TextView,
    val skipButton: TextView,
    val swipePage: LottieAnimationView,
    val viewPager: ViewPager2,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout passed in as rootView, typed more narrowly than ViewBinding's
     * View so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
