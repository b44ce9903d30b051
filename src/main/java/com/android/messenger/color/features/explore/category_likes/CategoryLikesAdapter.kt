/*
 * Shows category-like items as image tiles in a RecyclerView, one item_category_like row per item.
 * onCreateViewHolder wraps the inflated row and its thumbnail in a binding. onBindViewHolder fills
 * the image from a drawable or a URL and sends taps through the holder's handler.
 */
package com.android.messenger.color.features.explore.category_likes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConstraintImageBinding
import app.diff.ItemDiffCallback
import app.explore.CategoryLikesViewHolder
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.data.models.ItemCategoryLike
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.image.ImageUtil
import androidx.viewbinding.ViewBindings

class CategoryLikesAdapter(
    val onItemClick: (ItemCategoryLike) -> Unit
) : BaseSimpleAdapter<ItemCategoryLike>(diffCallback) {
    companion object {
        val diffCallback = ItemDiffCallback<ItemCategoryLike>(9)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryLikesViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.item_category_like, parent, false
        )
        // findChildViewById returns null when the layout lacks this view, so a layout without
        // category_thumb fails here with its resource name, before any bind.
        val categoryThumb = ViewBindings.findChildViewById<ImageView>(root, R.id.category_thumb)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.category_thumb))
            )
        // The cast requires the row layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return CategoryLikesViewHolder(
            this@CategoryLikesAdapter, ConstraintImageBinding(root as ConstraintLayout, categoryThumb, 0)
        )
    }

    /**
     * This cast holds because onCreateViewHolder only returns CategoryLikesViewHolder. The !!
     * throws if the list holds null at this position.
     */
    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as CategoryLikesViewHolder
        val item = getItem(position)!!
        holder.binding.run {
            // An empty imageUrl means the item shows its drawable resourceId; any non-empty URL is
            // loaded through ImageUtil.
            if(item.imageUrl.isEmpty()){
                image.setImageResource(item.resourceId)
            } else{
                ImageUtil.loadImage(item.imageUrl, image)
            }
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            root.setDebouncedClickListener {
                holder.handler.onItemClick(item)
            }
        }
    }
}
