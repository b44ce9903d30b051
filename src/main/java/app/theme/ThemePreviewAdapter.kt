/*
 * Binds a list of ThemeDetail entries into a RecyclerView as theme previews. Position 0 gets an
 * ItemPreviewDetailBinding chat view with sent and received bubbles, and every later position gets
 * a MessagePreviewBinding conversation-list view. getItemViewType returns 0 or 1,
 * onCreateViewHolder turns that into a BindingViewHolder or a CardViewHolder, and onBindViewHolder
 * branches on the holder's class. For each item it tints views from the theme's colors, loads the
 * wallpaper or a blurred background image, and applies bubble drawables and padding. Items are
 * compared through the shared DIFF_CALLBACK.
 */
package app.theme

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPreviewDetailBinding
import app.conversation.binding.MessagePreviewBinding
import app.diff.ItemDiffCallback
import tasks.DelayedTask
import theme.AppLogger
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.displayToImage
import com.android.messenger.color.core.database.messages.entities.displayToImageBlur
import com.android.messenger.color.core.base_simple.views.ItemMessagePreview
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.dpToPx
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor

class ThemePreviewAdapter: BaseSimpleAdapter<ThemeDetail>(DIFF_CALLBACK) {

  /**
   * A holder that is neither BindingViewHolder nor CardViewHolder is left unstyled. Any color that
   * is null, or that toColor maps to null, skips its whole block, so those views keep the tint
   * they already had.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val themeDetail: ThemeDetail = getItem(position)
    if(holder is BindingViewHolder) {
      // The theme's main color goes on the attachment card stroke, the icon background,
      // ivReadMessage and the input card's stroke. The input card's fill uses the same color at
      // 0.3 alpha.
      themeDetail.theme.color?.toColor()?.let {
        holder.binding.cardMessageAttachment.strokeColor = it
        holder.binding.icon.background.applyColorFilter(it)
        holder.binding.cardInputMessage.apply {
          strokeColor = it
          setCardBackgroundColor(it.toAlpha(0.3f))
        }
        holder.binding.ivReadMessage.applyColorFilter(it)
      }

      themeDetail.wallpaper?.displayToImage(holder.binding.imageBackground)
      // When the theme has a bubble, each sent view gets the text color, the 'me' bubble drawable
      // and paddingMe converted from dp to px. Halving uses integer division, so if dpToPx gives
      // 33, 16, 33, 16 the padding becomes 16, 8, 16, 8.
      arrayOf<MyTextView>(holder.binding.messageSend, holder.binding.messageSend2).forEach{
        if(themeDetail.bubble != null) {
          themeDetail.theme.textContentColor?.toColor()?.let { color ->
            it.setTextColor(ColorStateList.valueOf(color))
          }
          it.background = themeDetail.bubble?.getBubbleMeResource(holder.binding.root.context)
          themeDetail.bubble?.paddingMe?.map { i -> it.context.dpToPx(i) }?.let { l ->
            // The preview shows bubbles at half their padding
            if(l.size > 3) {
              it.setPadding(
                l[0] / 2, l[1] / 2, l[2] / 2, l[3] / 2)
              it.includeFontPadding = false
            }
          }
        }
      }

      // Received bubbles follow the same steps with the 'you' drawable and paddingYou. Unlike the
      // sent views, they set text color as a plain int and leave includeFontPadding as it was.
      arrayOf(holder.binding.messageReceiver, holder.binding.messageReceiver2, holder.binding.messageReceiver3).forEach{
        if(themeDetail.bubble != null) {
          it.background = themeDetail.bubble?.getBubbleYouResource(holder.binding.root.context)
          themeDetail.bubble?.paddingYou?.map { i -> it.context.dpToPx(i) }?.let { l ->
            if(l.size > 3) {
              it.setPadding(
                l[0] / 2, l[1] / 2, l[2] / 2, l[3] / 2)
            }
          }
          themeDetail.theme.textContentColor?.toColor()?.let { color ->
            it.setTextColor(color)
          }
        }
      }

      // View.post queues the task on the UI thread, so it runs after this bind has returned, not
      // during it.
      holder.binding.nestedScroll.post(DelayedTask(holder, 22))
    } else if(holder is CardViewHolder) {
      themeDetail.theme.color?.toColor()?.let {
        holder.binding.fabIcon.background.applyColorFilter(it)
      }
      // The color is parsed again here: the search card and bottom bar icon both use it at 0.5
      // alpha.
      themeDetail.theme.color?.toColor()?.let {
        (holder.binding.searchCard as CardView).setCardBackgroundColor(it.toAlpha(0.5f))
        with(holder.binding.bottomBarIcon as ImageView) {
          applyColorFilter(it.toAlpha(0.5f))
        }
      }
      // The background image is blurred with the radius AppLogger.getBlurRadius returns for this
      // context.
      themeDetail.background?.displayToImageBlur(holder.binding.backgroundImage as ImageView, AppLogger.getBlurRadius(holder.binding.root.context))
      // All eight preview rows are recolored, but only when textConversationColor parses.
      themeDetail.theme.textConversationColor?.toColor()?.let {
        arrayOf(
          holder.binding.messagePreview1,
          holder.binding.messagePreview2,
          holder.binding.messagePreview3,
          holder.binding.messagePreview4,
          holder.binding.messagePreview5,
          holder.binding.messagePreview6,
          holder.binding.messagePreview7,
          holder.binding.messagePreview8,
        ).onEach {previewView ->
          (previewView as ItemMessagePreview).setTextColorColorList(it)
        }
      }
    }
  }

  /**
   * viewType 0 inflates the chat layout, and any other value inflates the conversation-card
   * layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if(viewType == 0) {
      BindingViewHolder(LayoutInflater.from(parent.context).run {
        ItemPreviewDetailBinding.inflate(this, parent)
      })
    } else {
      CardViewHolder(LayoutInflater.from(parent.context).run {
        MessagePreviewBinding.inflate(this, parent)
      })
    }
  }

  // Only the first item uses the chat preview layout
  override fun getItemViewType(position: Int): Int {
    return if(position == 0) 0 else 1
  }

  companion object{
    @JvmField
    val DIFF_CALLBACK = ItemDiffCallback<ThemeDetail>(3)
  }
}
