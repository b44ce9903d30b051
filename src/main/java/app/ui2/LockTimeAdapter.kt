/*
 * Shows a list of TimeLockModel entries as rows of text and marks the row at index as selected,
 * tinting its background with color. Views are inflated in onCreateViewHolder and refreshed in
 * onBindViewHolder. onBindViewHolder reads the selection state back through the holder's listener
 * and attaches an ItemClickListener that carries the row's position.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiTypeBinding
import app.diff.ItemDiffCallback
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.storage.ItemClickListener
import app.theme.defaultTextColor
import app.theme.selectedTextColor
import app.timelock.TimeLockModel
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings

class LockTimeAdapter(index: Int, color: Int, val onTimeSelected: (Int) -> Unit) :
    BaseSimpleAdapter<TimeLockModel>(DIFF_CALLBACK) {
    /**
     * Position of the selected row. It is mutable, so the selection can change after construction.
     * A value that matches no position, such as -1, highlights no row.
     */
    var index: Int
    val color: Int

    init {
        this.index = index
        this.color = color
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val relativeItemViewHolder: RelativeItemViewHolder = holder as RelativeItemViewHolder
        // getItem must return a non-null model for every bound position, otherwise the !! throws.
        val item: TimeLockModel = getItem(position)!!
        val binding: MultiTypeBinding = relativeItemViewHolder.binding
        (binding.contentView as MyTextView).setText(item.name)
        val timeLockAdapter: LockTimeAdapter = relativeItemViewHolder.listener
        val myTextView: MyTextView = binding.contentView as MyTextView
        val root: View = binding.root as RelativeLayout
        // Both branches set the text color and the background because a recycled view keeps
        // whatever a previous row left on it.
        if (timeLockAdapter.index == position) {
            val context: Context = myTextView.getContext()
            myTextView.setTextColor(selectedTextColor(context))
            root.setBackgroundResource(DrawableIds.bg_button_app)
            val drawable: Drawable = root.getBackground()
            drawable.applyColorFilter(timeLockAdapter.color)
        } else {
            val context2: Context = myTextView.getContext()
            myTextView.setTextColor(defaultTextColor(context2))
            // Resource 0 clears the background entirely.
            root.setBackgroundResource(0)
        }
        root.setOnClickListener(ItemClickListener(position, 2, timeLockAdapter))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(parent.getContext())
            .inflate(LayoutRes.item_lock_time, parent, false)
        val id: Int = ResourceIds.tv_time
        val findChildViewById = ViewBindings.findChildViewById(inflate, id) as MyTextView?
        if (findChildViewById != null) {
            return RelativeItemViewHolder(
                this,
                MultiTypeBinding(
                    inflate as RelativeLayout,
                    findChildViewById,
                    7
                )
            )
        }
        // A layout without tv_time fails at once, naming the missing view's resource, instead of
        // binding a null.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
            .getResourceName(id))
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: ItemDiffCallback<TimeLockModel> = ItemDiffCallback(19)
    }
}
