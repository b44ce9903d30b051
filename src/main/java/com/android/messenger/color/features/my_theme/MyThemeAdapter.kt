/*
 * Shows saved chat themes in a RecyclerView, drawing each one as a small chat preview with its
 * wallpaper, bubbles and text colour. submitList rebuilds the incoming list for the current tab,
 * putting a synthetic default-theme row first on the USED tab or a create-theme row first on the
 * CUSTOM tab, and marks these rows with reserved theme ids. getItemViewType maps those ids to
 * three view types, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder fills each holder according to its class. Clicks go to onThemeClick for the
 * default row, onCreateClick for the create row, and listener with the tapped ThemeDetail for real
 * themes.
 */
package com.android.messenger.color.features.my_theme

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.RowBinding
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toColor
import androidx.viewbinding.ViewBindings
import app.diff.ItemDiffCallback
import app.theme.ui.BindingViewHolder
import app.theme.ui.ConstraintViewHolder
import app.theme.ui.PlaceholderViewHolder
import app.binding.LayoutTextBinding
import res.R
import settings.LanguageSettings
import androidx.core.content.ContextCompat
import com.android.messenger.color.core.database.messages.entities.displayToImage

/**
 * tab decides which synthetic row submitList adds and whether the applied badge can appear on a
 * theme row.
 */
class MyThemeAdapter(
    private val tab: MyThemTab,
    private val listener: (ThemeDetail) -> Unit,
    private val onThemeClick: () -> Unit,
    private val onCreateClick: () -> Unit,
) :
    BaseSimpleAdapter<ThemeDetail>(ItemDiffCallback(17)) {
    /**
     * Builds a new list and leaves the caller's list unmodified; on USED a null list still yields
     * the default row alone.
     */
    override fun submitList(list: List<ThemeDetail>?) {
        val newList : MutableList<ThemeDetail>  = ArrayList()
        when (tab) {
            MyThemTab.USED -> {
                // The default row is active only when no incoming theme is active, e.g. themes A
                // and B both inactive give a default row with isActive true, which
                // onBindViewHolder draws with the applied background.
                newList.add(
                    ThemeDetail(
                    ThemeEntity(
                    themeId = DEFAULT_THEME_ID,
                    isActive = list?.firstOrNull { it.theme.isActive } == null
                )
                )
                )
            }

            MyThemTab.CUSTOM -> {
                // With a null list or no custom-type theme, the method returns before
                // super.submitList, so the adapter keeps showing whatever it held before rather
                // than an empty list.
                if (list?.firstOrNull { it.theme.entityType == EntityType.CUSTOM.name } == null) return
                newList.add(
                    ThemeDetail(
                    ThemeEntity(
                        themeId = CREATE_THEME_ID,
                    )
                )
                )
            }

            else -> {}
        }


        // Real themes follow any synthetic row, so the synthetic row always sits at position 0.
        list?.let {
            newList.addAll(it)
        }
        super.submitList(newList)
    }

    /**
     * Only themeId decides the type, so the reserved ids 0 and -1 must not be used by real themes
     * shown here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item.theme.themeId == DEFAULT_THEME_ID -> VIEW_TYPE_DEFAULT
            item.theme.themeId == CREATE_THEME_ID -> VIEW_TYPE_CREATE
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Holders are told apart by class, which onCreateViewHolder pairs one-to-one with the view
     * types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BindingViewHolder -> {
                val item = getItem(position)
                // The default row's click passes no item; the caller must know it means the
                // default theme.
                holder.itemView.setDebouncedClickListener {
                    onThemeClick()
                }
                val theme = item.theme
                val textView = holder.binding.text
                // isActive here is the flag computed in submitList, true when no stored theme is
                // applied.
                if (theme.isActive) {
                    textView.setBackgroundResource(R.drawable.bg_check_applied)
                } else {
                    textView.setBackgroundResource(R.drawable.bg_check_download)
                }

            }

            is PlaceholderViewHolder -> {
                holder.itemView.setDebouncedClickListener {
                    onCreateClick()
                }
            }

            is ConstraintViewHolder -> {
                val remote = getItem(position)

                val tab = tab
                val wallpaper = remote.wallpaper
                val binding = holder.binding

                // Nothing is loaded into the image view when the theme has no wallpaper.
                wallpaper?.displayToImage(binding.quaternaryView as ImageView)

                // The applied badge shows only for the active theme on the USED tab; on other tabs
                // it stays hidden even for an active theme.
                binding.titleText.beVisibleIf(remote.theme.isActive && tab == MyThemTab.USED)

                // The badge is tinted with the theme's own colour, falling back to
                // LanguageSettings.defaultColor when color is null or toColor gives null.
                if (remote.theme.isActive && tab == MyThemTab.USED) binding.titleText.background.applyColorFilter(
                    remote.theme.color?.toColor() ?: LanguageSettings.defaultColor(binding.titleText.resources)
                )

                // Hidden explicitly in the else branch so a recycled holder does not keep the
                // reward marker from an earlier theme.
                if (remote.theme.isReward) binding.tertiaryView.beVisible() else binding.tertiaryView.beGone()

                val itemOwn = binding.rootView

                binding.secondaryView.apply {
                    // Outgoing bubble: the theme's bubble drawable if it has a bubble and it
                    // resolves, otherwise the stock sent background.
                    val me = if (remote.bubble != null) {
                        remote.bubble!!.getBubbleMeResource(itemOwn.context)
                            ?: ContextCompat.getDrawable(context, R.drawable.item_sent_background)
                    } else ContextCompat.getDrawable(context, R.drawable.item_sent_background)

                    background = me
                }

                // Each dp value is converted with dpToPx and halved, and fewer than four values
                // leave padding unchanged; e.g. if dpToPx turns [16, 8, 16, 8] into [32, 16, 32,
                // 16], the padding becomes 16, 8, 16, 8 px.
                remote.bubble?.paddingMe?.map { binding.secondaryView.context.dpToPx(it) }?.let {
                    if (it.size > 3) binding.secondaryView.setPadding(
                        it[0] / 2, it[1] / 2, it[2] / 2, it[3] / 2
                    )
                }

                // also returns its receiver, so the run branch runs only when there is no parsable
                // colour; both bubbles then use white text.
                remote.theme.textContentColor?.toColor()?.also {
                    (binding.secondaryView as MyTextView).setTextColor(it)
                } ?: run {
                    (binding.secondaryView as MyTextView).setTextColor(Color.WHITE)
                }

                binding.primaryView.apply {
                    // Incoming bubble, with the same fallback rule as the outgoing one but using
                    // the received background.
                    val you = if (remote.bubble != null) {
                        remote.bubble!!.getBubbleYouResource(itemOwn.context)
                            ?: ContextCompat.getDrawable(context, R.drawable.item_received_background)
                    } else ContextCompat.getDrawable(context, R.drawable.item_received_background)
                    background = you
                }

                remote.theme.textContentColor?.toColor()?.also {
                    (binding.primaryView as MyTextView).setTextColor(it)
                } ?: run {
                    (binding.primaryView as MyTextView).setTextColor(Color.WHITE)
                }

                // Same conversion and halving as the outgoing bubble, applied to paddingYou.
                remote.bubble?.paddingYou?.map { binding.primaryView.context.dpToPx(it) }?.let {
                    if (it.size > 3) binding.primaryView.setPadding(
                        it[0] / 2,
                        it[1] / 2, it[2] / 2, it[3] / 2
                    )
                }

                // listener receives the full ThemeDetail, including its bubble and wallpaper.
                holder.itemView.setDebouncedClickListener {
                    listener.invoke(remote)
                }
            }
        }
    }


    // Each layout's required child views are looked up; a missing one is reported by its resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_theme, parent, false)
                // id is reassigned before each lookup so that, when a check fails, it still holds
                // the first missing view for the exception message; tv_time_send is only checked,
                // never kept.
                var id = R.id.ic_reward
                val icReward = ViewBindings.findChildViewById(view, id) as ImageView?
                if (icReward != null) {
                    id = R.id.message_receiver
                    val messageReceiver = ViewBindings.findChildViewById(view, id) as MyTextView?
                    if (messageReceiver != null) {
                        id = R.id.message_send
                        val messageSend = ViewBindings.findChildViewById(view, id) as MyTextView?
                        if (messageSend != null) {
                            id = R.id.tv_checked_my_theme
                            val tvCheckedMyTheme = ViewBindings.findChildViewById(view, id) as MyTextView?
                            if (tvCheckedMyTheme != null) {
                                id = R.id.tv_time_send
                                if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
                                    id = R.id.wallpaper
                                    val wallpaper = ViewBindings.findChildViewById(view, id) as ImageView?
                                    if (wallpaper != null) {
                                        // The cast requires the inflated root to be a
                                        // ConstraintLayout; another root type would throw
                                        // ClassCastException.
                                        val layout = view as ConstraintLayout
                                        return ConstraintViewHolder(
                                            RowBinding(layout, icReward, messageReceiver, messageSend, tvCheckedMyTheme, wallpaper)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            VIEW_TYPE_CREATE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_theme_create_theme, parent, false)
                // iv_creative is only checked to exist; the holder wraps the root view alone.
                val id = R.id.iv_creative
                if ((ViewBindings.findChildViewById(view, id) as ImageView?) == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
                return PlaceholderViewHolder(view as ConstraintLayout)
            }

            else -> {
                // The else branch serves VIEW_TYPE_DEFAULT and also any unexpected view type.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_default_theme, parent, false)
                var id = R.id.btn_set_default
                val btnSetDefault = ViewBindings.findChildViewById(view, id) as MyTextView?
                if (btnSetDefault != null) {
                    id = R.id.message_receiver
                    if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
                        id = R.id.message_send
                        if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
                            id = R.id.tv_time_send
                            if ((ViewBindings.findChildViewById(view, id) as MyTextView?) != null) {
                                val layout = view as ConstraintLayout
                                return BindingViewHolder(LayoutTextBinding(layout, btnSetDefault, 1))
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * The two reserved ids mark the synthetic rows added in submitList, and the three view types
     * must stay distinct for getItemViewType to route rows correctly.
     */
    private companion object {
        val VIEW_TYPE_DEFAULT = 0
        val VIEW_TYPE_ITEM = 1
        val VIEW_TYPE_CREATE = 2
        val DEFAULT_THEME_ID = 0L
        val CREATE_THEME_ID = -1L
    }
}
