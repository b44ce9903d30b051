/*
 * Feeds the start-page items from the config to a RecyclerView and picks one of two holder shapes
 * by each item's type. Type 2 gets a bare full-size FrameLayout. Every other type gets the
 * inflated intro layout, whose four required children are looked up and wrapped in a
 * MultiLayoutBinding. Binding always goes through IntroViewHolder.bind with the current insets.
 */
package app.startpage.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res3.IdRes
import app.res3.LayoutRes
import app.uiconfig.StartPageUiConfig
import app.conversation.binding.MultiLayoutBinding
import androidx.core.graphics.Insets as SafeInsets

/**
 * insets is a var, but nothing here re-binds when it changes, so a new value reaches only holders
 * bound afterwards.
 */
class IntroAdapter(var insets: SafeInsets, val config: StartPageUiConfig) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = config.items.size

    override fun getItemViewType(position: Int): Int {
        return config.items[position].type
    }

    /**
     * Holds the RecyclerView only between attach and detach and is null otherwise.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(r: RecyclerView) {
        recyclerView = r

    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, viewtype: Int): RecyclerView.ViewHolder =
        when (viewtype) {

            // View type 2 maps to the holder constructor that sets holder type 1, the ad slot. The
            // FrameLayout fills the RecyclerView in both directions.
            2 -> IntroViewHolder(FrameLayout(viewgroup.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            )

            else -> run {
                // attachToRoot is false because RecyclerView adds the item view itself; the parent
                // is passed only so the root's layout params are resolved against it.
                val view = LayoutInflater.from(viewgroup.context).inflate(
                    LayoutRes.item_start_page_intro,
                    viewgroup,
                    false
                )
                // the id of the first missing child ends up in the error message
                var id = IdRes.description
                val description = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                if (description != null) {
                    id = IdRes.image
                    val image = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
                    if (image != null) {
                        id = IdRes.img_bg
                        val imgBg = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as ImageView?
                        if (imgBg != null) {
                            id = IdRes.title
                            val title = androidx.viewbinding.ViewBindings.findChildViewById(view, id) as TextView?
                            if (title != null) {
                                val binding: MultiLayoutBinding = MultiLayoutBinding(
                                    view as ConstraintLayout,
                                    description,
                                    image,
                                    imgBg,
                                    title,
                                    0
                                )
                                return@run IntroViewHolder(binding, config)
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null. For example, if image
                // is missing, id still holds IdRes.image, so that resource name is reported.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }


    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates IntroViewHolder
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        (holder as IntroViewHolder).bind(config.items[position], insets)
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null

    }

}
