/*
 * Handles two buttons of ThemeExploreFragment: kind 0 resets the view model's lastIndex to -1 and
 * goes back, and any other kind calls openNetwork on the fragment's context, skipped when there is
 * no context.
 */
package app.theme2

import android.view.View
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.utility.extensions.openNetwork
import com.android.messenger.color.features.theme.ThemeExploreFragment

class ThemeExploreClickListener(
  val fragment: ThemeExploreFragment,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val exploreFragment = fragment
        exploreFragment.viewModel.lastIndex = -1
        exploreFragment.goBack()
      }
      else -> {
        val exploreFragment = fragment
        val context = exploreFragment.context
        if (context != null) {
          context.openNetwork()
        }
      }
    }
  }
}
