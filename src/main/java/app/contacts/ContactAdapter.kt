/*
 * Fills a RecyclerView list of contacts whose base adapter also places native ads among them. The
 * constructor reads the ad placement numbers from remote config, using defaults when none are set,
 * and builds a restyled native ad config. createItemViewHolder inflates the contact row and checks
 * that its required child views exist. bindItem then writes the name and phone numbers into that
 * row, highlighted by searchQuery, loads the avatar and sets the click handler. Each holder keeps
 * a reference to this adapter, so rows read the current query and color each time they are bound.
 */
package app.contacts

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.ExploreGroupBinding
import app.conversation.listeners.ActionClickListener
import app.res4.ColorResources
import app.res4.DimenResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.adconfig.NativeAdConfig
import appcontext.AppContextHolder
import com.android.messenger.color.core.ads.R
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.highlightTextPart
import com.android.messenger.color.core.utility.extensions.phoneNumberFormat
import com.hk.draberex.ads.admob.list_adapter.BaseAdsListAdapter
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import ads2.ListItem
import com.hk.draberex.ads.provider.common.AdsUtils as DisplayUtils
import com.android.messenger.color.core.models.SimpleContact
import ads.RemoteConfig

/**
 * The remote-config keys and defaults passed here match the ones ContactScrollListener reads to
 * turn a contact position into an adapter position, so change both together.
 */
class ContactAdapter(
  activity: FragmentActivity,
  val highlightColor: Int,
  screen: String,
  val onItemClick: (SimpleContact) -> Unit
): BaseAdsListAdapter(
  activity,
  screen,
  adConfig(activity),
  listOf("ca-app-pub-0000000000000000/0000000000"),
  remoteInt(6L, "step_range_contacts"),
  remoteInt(5L, "native_contacts"),
  false,
  0,
  DisplayUtils.dpToPx(6, activity),
  remoteInt(1L, "step_start_contacts")
) {
  /**
   * Only bound rows pick this up, so setting it alone does not refresh the list;
   * SearchBarClickListener follows it with notifyDataSetChanged.
   */
  var searchQuery = ""

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Only ContactViewHolder rows are filled here; any other holder type passes through the
        // when untouched.
        when (holder) {
            is ContactViewHolder -> {
                val binding = holder.binding
                // Assumes each item bound to a ContactViewHolder is a ContactItem; any other item
                // type throws ClassCastException.
                val contact = (item as ContactItem).contact
                (binding.secondaryView as MyTextView).text = contact.name?.let {
                    highlightTextPart(
                        it,
                        holder.adapter.searchQuery,
                        holder.adapter.highlightColor
                    )
                } ?: ""
                // Duplicates are removed on the raw value before formatting, so two entries with
                // the same number show once, joined by ", "; a null list gives an empty string.
                val numbers = TextUtils.join(", ", contact.phoneNumbers?.map {
                    it.value
                }?.distinct()?.map { phoneNumberFormat(it) } ?: emptyList<String>())
                (binding.tertiaryView as MyTextView).text = highlightTextPart(
                    numbers, holder.adapter.searchQuery,
                    holder.adapter.highlightColor
                )
                with(binding.root as ConstraintLayout){
                    SimpleContactsHelper(context).loadImage(
                        contact.photoUri ?: "",
                        binding.primaryView as ImageView, contact.name.orEmpty(), null
                    )
                    // Each bind replaces the row's click listener with one that holds the contact
                    // now shown, so recycled rows never keep an old contact.
                    setOnClickListener(ActionClickListener(26, holder.adapter, contact))
                }
            }
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_contact, parent, false)

        // The drag handle is only checked for presence and is not kept in the binding.
        val id3 = ResourceIds.drag_handle_icon
        if(androidx.viewbinding.ViewBindings.findChildViewById(view, id3) as ImageView? == null){
            val error = "Missing required view with ID: ${view.resources.getResourceName(id3)}"
            throw NullPointerException(error)
        }
        // The item layout's root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout

        val id = ResourceIds.item_contact_image
        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name in the message.
        val itemContactImage = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id1 = ResourceIds.item_contact_name
        val itemContactName = androidx.viewbinding.ViewBindings.findChildViewById(view, id1) as MyTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = ResourceIds.item_contact_number
        val itemContactNumber = androidx.viewbinding.ViewBindings.findChildViewById(view, id2) as MyTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        // Passing this adapter lets bindItem read searchQuery and highlightColor through
        // holder.adapter.
        return ContactViewHolder(
            this,
            ExploreGroupBinding(layout, itemContactImage as android.view.View, itemContactName, itemContactNumber,3)
        )
    }

  companion object{
    /**
     * Reads a Long with the given default and truncates it to Int. These values are read once when
     * the adapter is built, so later config changes do not reach an existing adapter.
     */
    private fun remoteInt(default: Long, key: String): Int {
      return RemoteConfig.getInstance().getLong(default, key).toInt()
    }

    fun adConfig(
      activity: FragmentActivity
    ): NativeAdConfig {
      // Starts from the app-wide native ad config when one is set, otherwise from a default built
      // here, and applies the contact-screen styling on its builder.
      val builder = (AppContextHolder.nativeAdConfig ?: NativeAdConfig(
        NativeType.SMALL, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null, false,
        0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null, null, null,
        null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false,
        null
      )).newBuilder()
      builder.strokeColor = R.color.nativeBackground
      builder.hasStroke = true
      builder.strokeWidth = activity.resources
        .getDimensionPixelSize(DimenResources.ads_stroke_width)
      builder.backgroundColor = R.color.nativeBackground
      // Clamps the radius to at least 1 px in case the 1 dp conversion gives 0 or less.
      val corner = DisplayUtils.dpToPx(1, activity)
      builder.cornerRadius = if (corner >= 1) corner else 1
      builder.titleColor = ColorResources.contentPrimary
      builder.bodyColor = ColorResources.contentPrimary
      builder.adsChoicePosition = AdsChoicePosition.RIGHT
      // Ad choices sit on the right, with a 16 dp margin.
      builder.adChoicesMargin = DisplayUtils.dpToPx(16, activity)
      builder.adsChoiceState = 1
      builder.hasStroke = false
      return builder.build()
    }
  }
}
