package insets

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.conversation.binding.ExploreGroupBinding

/**
 * Window insets of a full-screen loading page. Kind 8 (LoadActionPageActivity): the page draws under
 * the system bars and keeps its animation and text clear of them.
 */
class ConsentErrorListener(val kind: Int, val activity: Activity, val binding: ExploreGroupBinding) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
