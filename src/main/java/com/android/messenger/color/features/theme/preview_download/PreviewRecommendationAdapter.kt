/*
 * Shows recommended themes as thumbnail cards and outlines the one at selectedPosition. Inflation
 * checks that each required child view exists before it builds the holder. Binding loads the first
 * thumbnail, shows the reward badge for reward themes and sets the outline. Clicks report the
 * theme and its position to clickListener. This adapter only reads selectedPosition, so whoever
 * changes it must rebind the affected rows for the outline to move.
 */
package com.android.messenger.color.features.theme.preview_download

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.ExploreGroupBinding
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.image.ImageUtil
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import app.diff.ItemDiffCallback
import settings.LanguageSettings
import preview.PreviewRecommendationViewHolder
import app.res4.LayoutRes
import app.res4.ResourceIds

class PreviewRecommendationAdapter(
    val clickListener: (ThemeDetail, Int) -> Unit
) : BaseSimpleAdapter<ThemeDetail>(
    // 11 selects this adapter's comparison within the shared diff callback
    ItemDiffCallback(11)
) {
    /**
     * -1 matches no adapter position, so no card is outlined until this is set.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(
            LayoutRes.item_theme_recommend,
            parent,
            false
        )
        val card = layoutView as MaterialCardView
        // id keeps the last ID looked up, so a failed lookup is reported below by that view's
        // resource name.
        var id = ResourceIds.ic_reward
        val icReward = ViewBindings.findChildViewById(layoutView, id) as ImageView?
        if (icReward != null) {
            id = ResourceIds.iv_theme
            val ivTheme = ViewBindings.findChildViewById(layoutView, id) as ImageView?
            if (ivTheme != null) {
                id = ResourceIds.tv_downloaded
                // tv_downloaded is checked for presence but is not kept in the binding.
                if (ViewBindings.findChildViewById(layoutView, id) as MyTextView? != null) {
                    val binding = ExploreGroupBinding(card, card, icReward, ivTheme)
                    return PreviewRecommendationViewHolder(this, binding)
                }
            }
        }
        val resourceName = layoutView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PreviewRecommendationViewHolder

        val theme = getItem(position)!!
        val url = theme.theme.imageThumb?.firstOrNull()

        ImageUtil.loadImageCenterCrop(url, holder.binding.secondaryView as ImageView)
        (holder.binding.tertiaryView as ImageView).visibility =
            if (theme.theme.isReward) View.VISIBLE else View.GONE

        val isSelected = holder.adapter.selectedPosition == position
        (holder.binding.primaryView as MaterialCardView).apply {

            if (isSelected) {
                // Example: with selectedPosition 2, the card at position 2 gets an 8-pixel stroke
                // in the theme's color, or the app theme color if the theme has none, while every
                // other card gets a transparent zero-width stroke.
                strokeColor = theme.theme.color?.toColor() ?: LanguageSettings.getThemeColor(resources)
                strokeWidth = 8
            } else {
                strokeColor = Color.TRANSPARENT
                strokeWidth = 0
            }
        }

        // The listener is set again on every bind, so a click reports the position this holder was
        // last bound at.
        holder.itemView.setDebouncedClickListener {
            clickListener.invoke(theme, position)
        }
    }
}
