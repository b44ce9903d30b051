/*
 * Displays a mixed list of contact headers (VCardWrapper) and property rows (VCardPropertyWrapper)
 * in a RecyclerView. The class of each item picks view type 1 or 2. onCreateViewHolder inflates
 * the matching layout and builds its binding by looking up each required child view, throwing with
 * the resource name of the first one missing. onBindViewHolder fills the name, photo and expand
 * icon for headers, and the value and type for property rows, whose clicks go to the callback.
 * Text size and color are read once from the activity and reached by every holder through
 * holder.adapter.
 */
package com.android.messenger.color.features.vcard_viewer

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.RecyclerView
import colors.getMainTextColor
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.designsystem.theme.getGetDimensionPixelSizeBigMargin
import com.android.messenger.color.core.models.VCardPropertyWrapper
import com.android.messenger.color.core.models.VCardWrapper
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.getTextSize
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.onGlobalLayout
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import holders.VCardContactViewHolder
import holders.VCardPropertyViewHolder
import itembinding.ItemVcardContactBinding
import itembinding.ItemVcardContactPropertyBinding
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds

/**
 * Every method reads items by position, so any element that is neither wrapper makes
 * getItemViewType throw.
 */
class VCardViewerAdapter(
    activity: BaseSimpleActivity,
    val items: List<Any>,
    val callback: (Any) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction, so later changes in the activity reach only a newly built
     * adapter.
     */
    val textSize = activity.getTextSize()
    val textColor = activity.getMainTextColor()
    val inflater = activity.layoutInflater

    override fun getItemCount(): Int = items.size

    /**
     * The returned numbers must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        return when (val item = items[position]) {
            is VCardWrapper -> 1
            is VCardPropertyWrapper -> 2
            else -> throw IllegalArgumentException("Unexpected type: ${item::class.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val root = inflater.inflate(LayoutRes.item_vcard_contact, parent, false)
                // missingId always holds the id being looked up, so the exception names the first
                // view not found. The order is icon, holder, image, then name.
                var missingId = ResourceIds.expand_collapse_icon
                val expandCollapseIcon = ViewBindings.findChildViewById(root, missingId) as ImageView?
                if (expandCollapseIcon != null) {
                    val rootLayout = root as FrameLayout
                    missingId = ResourceIds.item_contact_holder
                    // The holder is only checked for presence and is not passed to the binding.
                    if ((ViewBindings.findChildViewById(root, missingId) as RelativeLayout?) != null) {
                        missingId = ResourceIds.item_contact_image
                        val itemContactImage = ViewBindings.findChildViewById(root, missingId) as ImageView?
                        if (itemContactImage != null) {
                            missingId = ResourceIds.item_contact_name
                            val itemContactName = ViewBindings.findChildViewById(root, missingId) as MyTextView?
                            if (itemContactName != null) {
                                val binding = ItemVcardContactBinding(
                                    rootLayout,
                                    expandCollapseIcon,
                                    rootLayout,
                                    itemContactImage,
                                    itemContactName,
                                )
                                return VCardContactViewHolder(this, binding)
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId),
                )
            }

            2 -> {
                val root = inflater.inflate(LayoutRes.item_vcard_contact_property, parent, false)
                val rootLayout = root as FrameLayout
                // Property rows check the holder, then the subtitle, then the title.
                var missingId = ResourceIds.item_vcard_property_holder
                if ((ViewBindings.findChildViewById(root, missingId) as RelativeLayout?) != null) {
                    missingId = ResourceIds.item_vcard_property_subtitle
                    val subtitle = ViewBindings.findChildViewById(root, missingId) as MyTextView?
                    if (subtitle != null) {
                        missingId = ResourceIds.item_vcard_property_title
                        val title = ViewBindings.findChildViewById(root, missingId) as MyTextView?
                        if (title != null) {
                            val binding = ItemVcardContactPropertyBinding(
                                rootLayout,
                                rootLayout,
                                subtitle,
                                title,
                            )
                            return VCardPropertyViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId),
                )
            }

            else -> throw IllegalArgumentException("Unexpected type: $viewType")
        }
    }

    @Suppress("ReturnCount")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        if (holder is VCardContactViewHolder) {

            // The casts rely on onCreateViewHolder having chosen the holder class from the item's
            // view type.
            val wrapper = item as VCardWrapper
            val name = wrapper.fullName

            val itemBinding = holder.binding
            val itemContactName = itemBinding.itemContactNameView
            itemContactName.text = name
            itemContactName.setTextColor(holder.adapter.textColor)
            // The name is drawn 10% larger than the base size, so a 40 px base gives 44 px.
            itemContactName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.adapter.textSize * 1.1f)

            val vCard = wrapper.vCard

            // Only the first photo is used. Embedded bytes take precedence over a URL, and with no
            // photo the model passed to load is null.
            val kContact = vCard.photos.firstOrNull()
            val imageView = itemBinding.itemContactImageView

            // A null name leaves the request without a letter placeholder.
            val placeholder = name?.let { it1 ->
                SimpleContactsHelper(imageView.context).createLetterBitmap(it1)
                    .toDrawable(imageView.resources)
            }
            // Rounds the corners with a radius equal to the big-margin dimension in pixels.
            val circleTransform =
                RoundedCorners(imageView.resources.getGetDimensionPixelSizeBigMargin())
            Glide.with(imageView)
                .asDrawable()
                .load(kContact?.data ?: kContact?.url)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(placeholder)
                        .transform(circleTransform),
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)

            val expanded = wrapper.expanded
            // The icon reflects the wrapper's current state: the collapse arrow when expanded, the
            // expand arrow otherwise.
            val viewId = if (expanded) {
                DrawableIds.ic_collapse_up
            } else {
                DrawableIds.ic_expand_down
            }

            val expandCollapseIcon = itemBinding.expandCollapseIcon
            expandCollapseIcon.setImageResource(viewId)
            expandCollapseIcon.applyColorFilter(holder.adapter.textColor)

            // A header is clickable only when the list holds more than one item.
            if (holder.adapter.items.size > 1) {
                itemBinding.root.setOnClickListener {
                    holder.toggleExpanded(wrapper)
                }
            }

            // When the list holds only this contact, toggleExpanded runs after layout and the icon
            // is hidden, so no tap is needed.
            itemBinding.root.onGlobalLayout {

                if (holder.adapter.items.size == 1) {
                    holder.toggleExpanded(wrapper)
                    expandCollapseIcon.beGone()
                }
            }
        } else if (holder is VCardPropertyViewHolder) {
            val itemBinding = holder.binding
            val wrapper = item as VCardPropertyWrapper
            val itemContactPropertyTitle = itemBinding.itemVcardPropertyTitle
            itemContactPropertyTitle.text = wrapper.value
            itemContactPropertyTitle.setTextColor(holder.adapter.textColor)
            // Same 10% enlargement as the contact name.
            itemContactPropertyTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                holder.adapter.textSize * 1.1f,
            )
            val itemVcardPropertySubtitle = itemBinding.itemVcardPropertySubtitle
            // The subtitle keeps its layout size and shows the property's type.
            itemVcardPropertySubtitle.text = wrapper.type
            itemVcardPropertySubtitle.setTextColor(holder.adapter.textColor)
            // VCardListUpdater's callback dials or emails depending on the property.
            itemBinding.root.setOnClickListener {
                holder.adapter.callback(wrapper)
            }
        }
    }
}
