/*
 * Holds one start-page row in one of two shapes chosen by constructor: a FrameLayout that hosts a
 * full-screen native ad (type 1), or a MultiLayoutBinding of the intro layout (type 0). The
 * binding constructor applies the config's margins and text styles once, at creation, so later
 * binds only set content. bind() dispatches on type. For the ad, it builds an ad config and shows
 * it in the frame. For an intro page, it calls applyInsets first and then fills the title,
 * description, gradient, image and background.
 */
package app.startpage.intro

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.MultiLayoutBinding
import app.uiconfig.StartPageUiConfig
import appcontext.AppContextHolder
import app.adconfig.NativeAdConfig
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import ads.AdManager
import viewutils.applyStyle
import androidx.core.graphics.Insets as SafeInsets

class IntroViewHolder  : RecyclerView.ViewHolder {
    constructor(bind : FrameLayout  ) : super(bind)  {
        this.type = 1
        this.binding = bind

    }
    constructor(bind : MultiLayoutBinding , uiConfig: StartPageUiConfig) : super(bind.root as ConstraintLayout) {
        this.type = 0
        this.binding = bind




        val description = bind.primaryView as TextView
        val title = bind.contentView as TextView

        // A onePadding of -1 leaves the layout's own margins untouched; any other value drives the
        // image, title and description margins below.
        val onePadding = uiConfig.onePadding
        if (onePadding != -1) {
            val image = bind.footerView as ImageView

            val params = image.layoutParams
                    as ViewGroup.MarginLayoutParams
// add margin
            params.bottomMargin = onePadding



            image.layoutParams = params


            val titleParam = title.layoutParams as ConstraintLayout.LayoutParams
            var px = AdsUtils.dpToPx(4, itemView.context)
            titleParam.run {

                // titleBottom takes itemTextPadding unless that is -1. It then falls back to the
                // larger of onePadding/3 (integer division) and AdsUtils.dpToPx(4, context). For
                // example, onePadding 30 with px 12 gives 10 < 12, so the margin is 12.
                var titleBottom = uiConfig.itemTextPadding
                if (titleBottom == -1) titleBottom = if (onePadding / 3 < px) px else onePadding / 3
                bottomMargin = titleBottom
                // goneBottomMargin is used when the view the title's bottom is constrained to is
                // GONE. It always follows the fallback rule and never itemTextPadding.
                goneBottomMargin = if (onePadding / 3 < px) px else onePadding / 3
                leftMargin = onePadding
                rightMargin = onePadding
            }

            title.layoutParams = titleParam
            val descriptionParam = description.layoutParams as ConstraintLayout.LayoutParams
            px = AdsUtils.dpToPx(8, itemView.context)
            descriptionParam.run {

                // Same rule with half the padding and dpToPx(8). For example, onePadding 30 with
                // px 24 gives 15 < 24, so the margin is 24.
                bottomMargin = if (onePadding / 2 < px) px else onePadding / 2
                leftMargin = onePadding
                rightMargin = onePadding
            }
            description.layoutParams = descriptionParam
        }
        uiConfig.itemTitle?.apply {
            title.applyStyle(this)
        }
        uiConfig.itemDescription?.apply {
            description.applyStyle(this)
        }


    }

    // 0: intro page bound to a MultiLayoutBinding, 1: full-screen native ad in a FrameLayout
    val type: Int
    /**
     * A FrameLayout when type is 1 and a MultiLayoutBinding when type is 0. bind and applyInsets
     * cast it by type, so the two must stay paired.
     */
    val binding: Any




    fun bind(item:app.uiconfig.StartPageItem, insets: SafeInsets) {


        when (type) {

            1 -> {
                // The ad is shown only for an item that is a pageitem.ConversationViewHolder; any
                // other item leaves the frame as it is.
                if(item is pageitem.ConversationViewHolder ) {
                    val manager= AdManager.getInstance().getNativeAdManager("start-page-full")
                    // The FULL_SCREEN override applies only to defaultAdConfig or the literal
                    // fallback; a cachedAdConfig keeps its own type. Either result is then copied
                    // with topMargin set to the top inset.
                    val config = (AppContextHolder.cachedAdConfig
                        ?: (AppContextHolder.defaultAdConfig ?: NativeAdConfig(
                            NativeType.MEDIUM_NO_MEDIA, null, null, null, null, null, -1, false, -1,
                            FailedNativeType.GONE, null, false, 0, null, null, false, 0, 0,
                            AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null,
                            null, null, null, null, null, null, null, null, null, null, false, null, null,
                            null, null, null, null, null, null, null, false, null
                        ))
                            .toBuilder().apply {
                                this.type = NativeType.FULL_SCREEN
                            }.build())
                        .toBuilder()
                        .apply {
                            this.topMargin =insets.top
                        }.build()
                   manager.showAd(binding as FrameLayout, config)
                 }


            }

            0 ->  {
                // Runs before the IntroItem check, so the icon's top margin follows the insets
                // even for other item kinds.
                applyInsets(insets)
                if(item is  IntroItem) {
                    val binding = binding as MultiLayoutBinding
                    val description = binding.primaryView as TextView
                    val title = binding.contentView as TextView
                    val media = binding.iconView as ImageView
                    val footerView = binding.footerView as ImageView
                    val titleRes: String = item.title
                    title.text = titleRes
                    val descriptionRes: String = item.description
                    // An empty description is hidden with GONE rather than left blank. The VISIBLE
                    // branch undoes that when a recycled view gets a non-empty one.
                    if (descriptionRes.isNotEmpty()) {
                        description.apply {
                            text = descriptionRes
                            visibility = View.VISIBLE
                        }
                    } else
                        description.visibility= View.GONE

                    if (item.shader.isNotEmpty()) {

                        val width = title.paint.measureText(titleRes)
                        // The gradient runs from the origin to the title's measured text width and
                        // its text size. A single colour is doubled because LinearGradient needs
                        // at least two, and null positions spread the colours evenly.
                        val textShader: Shader = LinearGradient(
                            0f, 0f, width, title.textSize, item.shader
                                .let { if (it.size == 1) it + it else it }
                                .toIntArray(), null, Shader.TileMode.CLAMP
                        )
                        title.paint.shader = textShader
                    } else
                        title.paint.shader = null



                    // Padding is set on every bind, so a zero Padding clears whatever an earlier
                    // item left on the recycled image.
                    with(item.paddings) {
                        media.setPadding(this.left, this.top, this.right, this.bottom)
                    }

                    media.setImageResource(item.imageRes)

                        // A null backgroundRes clears the footer image instead of keeping the
                        // previous item's background.
                        item.backgroundRes?.apply { footerView.setImageResource(this)  }?:run {

                            footerView.setImageDrawable(null)
                        }










                }

            }
        }




    }


    fun applyInsets(insets: SafeInsets) {

        when (type) {
            1 -> {
                // Shows the ad again with the same config rule as bind, here without any check on
                // the item.
                val manager= AdManager.getInstance().getNativeAdManager("start-page-full")
                val config = (AppContextHolder.cachedAdConfig
                    ?: (AppContextHolder.defaultAdConfig ?: NativeAdConfig(
                        NativeType.MEDIUM_NO_MEDIA, null, null, null, null, null, -1, false, -1,
                        FailedNativeType.GONE, null, false, 0, null, null, false, 0, 0,
                        AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, false, null
                    ))
                        .toBuilder().apply {
                            this.type = NativeType.FULL_SCREEN
                        }.build())
                    .toBuilder()
                    .apply {
                        this.topMargin =insets.top
                    }.build()
                manager.showAd(binding as FrameLayout, config)
            }

            0 -> {
                val binding = binding as MultiLayoutBinding
                val iconView = binding.iconView as ImageView
                // Only the icon's top margin tracks the inset. Reassigning layoutParams makes the
                // view lay out again with the new margin.
                val lp = iconView.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = insets.top
                iconView.layoutParams = lp
            }
        }

        }



}
