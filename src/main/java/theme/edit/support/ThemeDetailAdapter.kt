/*
 * Shows ThemeDetail items in a RecyclerView as two kinds of preview cards. Position 0 gets a
 * detail preview with bubbles and wallpaper, and every other position gets a message-list preview
 * with a blurred background. getItemViewType and onCreateViewHolder share view types 0 and 1, and
 * onBindViewHolder picks its branch by holder class. selectedPosition draws a thick stroke in the
 * theme color on the chosen card. It is a plain field, so changing it does not rebind anything;
 * the adapter must also be notified.
 */
package theme.edit.support

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPreviewDetailBinding
import app.conversation.binding.MessagePreviewBinding
import app.diff.ItemDiffCallback
import app.res4.ColorResources
import appcontext.AppContextHolder
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.base_simple.views.ItemMessagePreview
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.google.android.material.card.MaterialCardView
import theme.AppLogger
import app.theme.BindingViewHolder as PreviewDetailViewHolder
import app.theme.CardViewHolder as MessagePreviewViewHolder
import com.android.messenger.color.core.database.messages.entities.displayToImage
import com.android.messenger.color.core.database.messages.entities.displayToImageBlur
import com.android.messenger.color.core.database.messages.entities.wallpaperFileName
import tasks.DelayedTask

class ThemeDetailAdapter(
    diff: DiffUtil.ItemCallback<ThemeDetail>,
) : BaseSimpleAdapter<ThemeDetail>(diff) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback<ThemeDetail>(4)
    }

    /**
     * Starts at 0, so the detail card is highlighted first.
     */
    var selectedPosition = 0

    override fun getItemViewType(position: Int): Int {
        // Only the first position is type 0, and onCreateViewHolder must map the same numbers to
        // the same bindings.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PreviewDetailViewHolder) {
            val isSelect = selectedPosition == position
            val binding = holder.binding
            // Both branches set the width and the color, so a recycled holder never keeps a
            // previous selection. When theme.color is null or toColor yields null, the stroke
            // falls back to AppLogger's primary color.
            if (isSelect) {
                binding.root.strokeWidth = 8
                binding.root.strokeColor = item.theme.color?.toColor() ?: AppLogger.getPrimaryColor(binding.root.context)
            } else {
                binding.root.strokeWidth = 1
                binding.root.strokeColor = binding.root.context.resources.getColor(
                    ColorResources.invertBackground20, null
                )
            }

            val color = item.theme.color?.toColor()
            // With no theme color, the accent views are left as they are.
            if (color != null) {
                binding.cardMessageAttachment.strokeColor = color
                val outSideBackground = binding.icon.background
                outSideBackground.applyColorFilter(color)
                binding.cardInputMessage.setStrokeColor(color)
                // The input card is filled with the theme color at 30% alpha.
                binding.cardInputMessage.setCardBackgroundColor(color.toAlpha(0.3f))
                binding.ivReadMessage.applyColorFilter(color)
            }
            // With no wallpaper, imageBackground is not reloaded.
            item.wallpaper?.let {
                it.displayToImage(binding.imageBackground)
            }
            val listMeTxtViews = arrayOf(
                binding.messageSend,
                binding.messageSend2,
            )
            // Sent-message styling runs only when a bubble exists, and it uses textContentColor
            // for the text.
            for (txtMe in listMeTxtViews) {
                if (item.bubble != null) {
                    txtMe.run {
                            item.theme.textContentColor?.toColor()?.apply {
                                setTextColor(ColorStateList.valueOf(this))
                            }
                            background = item.bubble?.getBubbleMeResource(binding.root.context)
                            // paddingMe is converted with dpToPx and halved, and only the first
                            // four entries are used. If dpToPx turns [16,8,16,8] into
                            // [32,16,32,16], the padding becomes 16,8,16,8 px. Lists shorter than
                            // four leave the padding unchanged.
                            item.bubble?.paddingMe?.apply {
                                map { pad ->
                                    context.dpToPx(pad)
                                }.apply {
                                    if (this.size > 3) {
                                        setPadding(
                                            (this[0] / 2), (this[1] / 2), (this[2] / 2), (this[3] / 2)
                                        )
                                        setIncludeFontPadding(false)
                                    }
                                }
                            }
                        }
                }
            }
            val listYouTxtViews = arrayOf(
                binding.messageReceiver,
                binding.messageReceiver2,
                binding.messageReceiver3,
            )
            // Received messages use the You bubble resource and paddingYou with the same halving.
            // They also take textContentColor, not textConversationColor.
            for (txtYou in listYouTxtViews) {
                if (item.bubble != null) {
                    txtYou.run {
                            item.theme.textContentColor?.toColor()?.apply {
                                setTextColor(ColorStateList.valueOf(this))
                            }
                            background = item.bubble?.getBubbleYouResource(binding.root.context)
                            item.bubble?.paddingYou?.apply {
                                map { pad ->
                                    context.dpToPx(pad)
                                }.apply {
                                    if (this.size > 3) {
                                        setPadding(
                                            (this[0] / 2), (this[1] / 2), (this[2] / 2), (this[3] / 2)
                                        )
                                        setIncludeFontPadding(false)
                                    }
                                }
                            }
                        }
                }
            }
            // Posting queues the DelayedTask on nestedScroll until after the current bind and
            // layout have run.
            binding.nestedScroll.post(DelayedTask(holder, 24))
        } else if (holder is MessagePreviewViewHolder) {
            val binding = holder.binding
            // rootView is cast to MaterialCardView, and the cast throws if it is any other type.
            // The stroke follows the same 8/1 rule as the detail card.
            val isSelect = selectedPosition == position
            if (isSelect) {
                (binding.rootView as MaterialCardView).strokeWidth = 8
                (binding.rootView as MaterialCardView).strokeColor = item.theme.color?.toColor() ?: AppLogger.getPrimaryColor((binding.rootView as MaterialCardView).context)
            } else {
                (binding.rootView as MaterialCardView).strokeWidth = 1
                (binding.rootView as MaterialCardView).strokeColor = (binding.rootView as MaterialCardView).context.resources.getColor(
                    ColorResources.invertBackground20, null
                )
            }

            val color = item.theme.color?.toColor()
            if (color != null) {
                (binding.fabIcon as ImageView).background.applyColorFilter(color)
            }
            // The search card and bottom-bar icon take the theme color at 50% alpha.
            item.theme.color?.toColor()?.let {
                (binding.searchCard as CardView).setCardBackgroundColor(it.toAlpha(0.5f))
                (binding.bottomBarIcon as ImageView).applyColorFilter(it.toAlpha(0.5f))
            }
            // The background holder is shown only when the wallpaper file is available
            item.background?.let {wallPaper ->
                val file = ModelHelper.getWallpaperDownloadFile(AppContextHolder.getAppContext(),wallPaper.wallpaperId, wallPaper.wallpaperFileName)
                // The image is shown only when a downloaded wallpaper file exists; without a
                // background, it is hidden.
                if(file != null) {
                    (binding.backgroundImage as ImageView).visibility = View.VISIBLE
                }else {
                    (binding.backgroundImage as ImageView).visibility = View.GONE
                }
            } ?: run { (binding.backgroundImage as ImageView).visibility = View.GONE }

            // The blurred load runs whenever a background exists, even if the view was just set to
            // GONE.
            item.background?.let {
                it.displayToImageBlur(binding.backgroundImage as ImageView, AppLogger.getBlurRadius((binding.rootView as MaterialCardView).context))
            }
            // The conversation text color goes to all eight message previews; a null color leaves
            // them unchanged.
            val color2 = item.theme.textConversationColor?.toColor()
            if (color2 != null) {
                arrayOf(
                    binding.messagePreview1 as ItemMessagePreview,
                    binding.messagePreview2 as ItemMessagePreview,
                    binding.messagePreview3 as ItemMessagePreview,
                    binding.messagePreview4 as ItemMessagePreview,
                    binding.messagePreview5 as ItemMessagePreview,
                    binding.messagePreview6 as ItemMessagePreview,
                    binding.messagePreview7 as ItemMessagePreview,
                    binding.messagePreview8 as ItemMessagePreview
                ).forEach {
                    it.setTextColorColorList(color2)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 inflates the detail preview and any other value the message preview, matching
        // the holder classes that onBindViewHolder checks.
        return if (viewType == 0) {
            val binding = ItemPreviewDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            )
            PreviewDetailViewHolder(binding)
        } else {
            val binding = MessagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent)
            MessagePreviewViewHolder(binding)
        }
    }
}
