/*
 * Shows theme entries as cards, each with a thumbnail, a status label and a reward badge.
 * onCreateViewHolder inflates the card layout, finds the three child views and wraps them in a
 * binding inside a GroupHolder that keeps a reference back to this adapter. onBindViewHolder reads
 * those views back through the holder's binding, and reads color and onItemClick through
 * holder.adapter. A tap on a card passes its ThemeDetail to onItemClick.
 */
package com.android.messenger.color.features.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.ExploreGroupBinding
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beInvisible
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.image.ImageUtil
import androidx.viewbinding.ViewBindings
import app.diff.ItemDiffCallback
import lists.GroupHolder
import res.R
import settings.LanguageSettings

/**
 * color tints the status label of the active theme, and onItemClick receives the ThemeDetail of
 * the tapped card.
 */
class GroupThemeExploreAdapter(
    val color: Int,
    val onItemClick: (ThemeDetail) -> Unit
) : BaseSimpleAdapter<ThemeDetail>(ItemDiffCallback<ThemeDetail>(7)) {

    /**
     * If the layout lacks a required child, this throws a NullPointerException naming that id, so
     * dropping or renaming a child in the layout fails when the holder is created rather than
     * later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_theme_layout, parent, false)
        // The layout's root must be a CardView, or this cast throws a ClassCastException.
        val root = view as CardView
        // Look up each child view; the id of the first missing one is reported
        var id = R.id.ic_reward
        val ivReward = ViewBindings.findChildViewById(view, id) as ImageView?
        if (ivReward != null) {
            id = R.id.iv_theme
            val ivTheme = ViewBindings.findChildViewById(view, id) as ImageView?
            if (ivTheme != null) {
                id = R.id.tv_downloaded
                val tvDownloaded = ViewBindings.findChildViewById(view, id) as MyTextView?
                if (tvDownloaded != null) {
                    val binding = ExploreGroupBinding(root, ivReward, ivTheme, tvDownloaded, 6)
                    return GroupHolder(this, binding)
                }
            }
        }
        // id is reassigned before each lookup, so here it holds the id that failed: for example,
        // if ivReward was found but iv_theme was not, the message names iv_theme.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GroupHolder
        // A null item skips the whole block, so the holder keeps whatever it showed for its
        // previous item.
        val data = getItem(position) as ThemeDetail?
        data?.run {
            val ivTheme = holder.binding.primaryView as ImageView
            val tvDownloaded = holder.binding.secondaryView as MyTextView
            val ivReward = holder.binding.tertiaryView as ImageView
            // Only the first thumbnail is used, and a null or empty list passes a null url to
            // loadImageSquare.
            val preViewUrl = theme.imageThumb?.firstOrNull()
            ImageUtil.loadImageSquare(preViewUrl, ivTheme)
            // The listener is set again on every bind so that a recycled holder reports the item
            // it now shows; inside run, this is that ThemeDetail.
            holder.binding.root.setDebouncedClickListener {
                holder.adapter.onItemClick.invoke(this)
            }
            // isActive and downloaded are nullable, and null counts as false; active wins, so a
            // theme that is both active and downloaded shows the applied label tinted with the
            // adapter's color.
            if (theme.isActive == true) {
                tvDownloaded.beVisible()
                tvDownloaded.text = tvDownloaded.context.getString(R.string.applied)
                tvDownloaded.background.applyColorFilter(holder.adapter.color)
            } else {
                if (theme.downloaded == true) {
                    tvDownloaded.beVisible()
                    tvDownloaded.text = tvDownloaded.context.getString(R.string.tab_downloaded)
                    // A downloaded theme that is not active gets the theme color at half alpha
                    // instead of the adapter's color.
                    tvDownloaded.background.applyColorFilter(
                        LanguageSettings.getThemeColor(tvDownloaded.resources)
                            .toAlpha(0.5f)
                    )
                } else {
                    // The label is hidden with beInvisible here, while the reward badge below is
                    // removed with View.GONE.
                    tvDownloaded.beInvisible()
                }
            }
            // isReward is a plain Boolean, so the badge is shown only when it is true.
            val nReward = if (theme.isReward) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivReward.visibility = nReward
        }
    }
}
