package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.bubble.BubbleItem
import app.diff.ItemDiffCallback
import app.res4.LayoutRes
import app.res4.ResourceIds
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.utility.image.ImageUtil
import com.google.android.material.card.MaterialCardView

/**
 * The bubble list of the custom theme's bubble sheet (BubbleChatFragment): a tile a bubble, its
 * thumbnail in a card whose stroke, in [strokeColor], marks the selected bubble, and the reward
 * mark on reward bubbles. [onItemClick] gets the tapped position and item.
 */
class DragCallback(private val strokeColor: Int) : BaseSimpleAdapter<BubbleItem>(ItemDiffCallback(1)) {

    var onItemClick: ((Int, BubbleItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_bubble_chat, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getCurrentItem(position)
        val card = holder.itemView as MaterialCardView
        card.strokeColor = strokeColor
        card.strokeWidth = if (item.isSelected) 4 else 0
        ImageUtil.loadImage(item.bubble.bubbleThumb, card.findViewById<ImageView>(ResourceIds.iv_theme)!!)
        card.findViewById<View>(ResourceIds.ic_reward)!!.visibility =
            if (item.bubble.isReward) View.VISIBLE else View.GONE
        card.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, item) }
    }
}
