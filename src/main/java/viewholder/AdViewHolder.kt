package viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.nativead.NativeAdHelper
import com.hk.draberex.ads.admob.nativead.AdsUiState

/**
 * Row holding one native ad slot of a list. [nativeAdHelper] binds the ad into [itemView];
 * [isBound] and [attached] track whether the row is bound and on screen.
 */
class AdViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
    var nativeAdHelper: NativeAdHelper? = null
    var isBound = false
    var attached = false

    /** Collapses the row so it takes no space. */
    fun hide() {
        val params = itemView.layoutParams ?: return
        params.height = 0
        itemView.layoutParams = params
    }

    /** Gives the row its size; 0 means match the parent's width or wrap the content's height. */
    fun setSize(width: Int, height: Int) {
        val params = itemView.layoutParams ?: return
        params.width = if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT
        params.height = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = params
    }

    /** Shows the helper's placeholder in place of an ad. */
    fun showPlaceholder() {
        nativeAdHelper?.applyState(AdsUiState.LOADING)
    }
}
