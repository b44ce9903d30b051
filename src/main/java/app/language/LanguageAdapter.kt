package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings
import app.conversation.binding.ExploreGroupBinding
import androidx.core.content.ContextCompat
import app.res4.ColorResources
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds
import java.util.Locale

/**
 * An adapter for RecyclerView that handles the list of available languages and the selecting a single language.
 * This adapter is responsible for binding data to the view and handling user interactions such as selecting a language.
 *
 * @property onItemSelected Callback that is called when a language item has been selected, passing the new selected position.
 */
class LanguageAdapter(
    private val onItemSelected: (Int) -> Unit,
) : RecyclerView.Adapter<LanguageViewHolder>() {

    // Variables for managing data and visual states
    var languages: List<LanguageItem> = emptyList()
    /**
     * Kept so selectPosition can restyle visible rows directly. It stays null until the adapter is
     * attached.
     */
    private var recyclerView: RecyclerView? = null

    var selectedTint: Int? = null
    /**
     * Only -1 means nothing is selected, and selectPosition takes a separate path for it.
     */
    var selectedPosition: Int = -1 // Index of the currently selected position, default is -1 (no selection)

    override fun getItemCount(): Int = languages.size

    /** The selected language, or null while nothing is selected. */
    fun getSelectedData(): LanguageItem? = languages.getOrNull(selectedPosition)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Binds data to each item view based on the position in the list.
     * This method also handles the displaying of different icons or backgrounds
     * depending on whether an item is selected or not.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = languages[position]
        val isSelected = position == selectedPosition
        val tint = selectedTint
        val b = holder.binding

        (b.tertiaryView as ImageView).setImageResource(item.iconRes)

        (b.primaryView as CheckBox).isChecked = isSelected
        val drawable = if (isSelected) {
            ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.bg_item_language_selected)?.apply {
                // A null selectedTint falls back to colorPrimary. The same rule is repeated in
                // selectPosition, so both places must change together.
                val tintColor = tint ?: holder.itemView.context.resources.getColor(ColorResources.colorPrimary, null)
                applyColorFilter(tintColor)
            }
        } else {
            ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.bg_item_language_normal)
        }

        (b.root as ConstraintLayout).background = drawable

        val textColor = if (isSelected) {
            holder.itemView.context.getColor(ColorResources.white)
        } else {
            holder.itemView.context.getColor(ColorResources.contentPrimary)
        }
        val nameView = b.secondaryView as MyTextView
        nameView.setTextColor(textColor)
        // nameRes wins when set. Otherwise a Locale is built only when both language and country
        // are non-empty, and any other case shows the default locale's language. For example, "fr"
        // with "FR" shows "French" under an English default locale.
        nameView.text = item.nameRes?.let { resId -> holder.itemView.context.getString(resId) } ?: run {
            val language = item.language
            val country = item.country

            val locale = if (!language.isNullOrEmpty() && !country.isNullOrEmpty()) {
                Locale(language, country)
            } else {
                Locale.getDefault()
            }

            locale.displayLanguage
        }

        // Captures the position from this bind, so a click always reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {
            selectPosition(position)
        }
    }

    /**
     * Sets the position of the selected element, updates the UI (background, color, and checkbox status)
     * and gives feedback of the selected position via the `onItemSelected` callback.
     *
     * This method is called when an item is clicked and handles the changes for the new element
     * selection as well as for deselecting the previous element.
     *
     * @param newPosition New position of the selected element.
     */
    fun selectPosition(newPosition: Int) {
        val oldPosition = this.selectedPosition

        // If an item has already been selected, we disable it and update the UI of the previous element.
        if (oldPosition != -1) {
            // Set before any notifyItemChanged, so that rebinds read the new selection.
            this.selectedPosition = newPosition

            // Stays null when there is no RecyclerView or no visible holder for the new position
            val result = recyclerView?.run {
                // Rows that are off screen have no holder here and come back null.
                val oldHolder = findViewHolderForAdapterPosition(oldPosition) as? LanguageViewHolder
                val newHolder = findViewHolderForAdapterPosition(newPosition) as? LanguageViewHolder

                if (oldHolder != null) {
                    (oldHolder.binding.primaryView as CheckBox).isChecked = false

                    val drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.bg_item_language_normal)
                    (oldHolder.binding.root as ConstraintLayout).background = drawable

                    val textColor = oldHolder.itemView.context.getColor(ColorResources.contentPrimary)
                    (oldHolder.binding.secondaryView as MyTextView).setTextColor(textColor)
                } else {
                    // The old row is not visible, so it is restyled by a rebind later.
                    notifyItemChanged(oldPosition)
                }

                newHolder?.let { selectedHolder ->
                    (selectedHolder.binding.primaryView as CheckBox).isChecked = true

                    // This must produce the same look as the selected branch of onBindViewHolder.
                    var drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), DrawableIds.bg_item_language_selected)
                    drawable =
                        drawable?.let {
                            it.applyColorFilter(
                                selectedTint
                                    ?: selectedHolder.itemView.context.resources.getColor(ColorResources.colorPrimary, null)
                            )
                            it
                        }
                    (selectedHolder.binding.root as ConstraintLayout).background = drawable

                    val textColor = selectedHolder.itemView.context.getColor(ColorResources.white)
                    (selectedHolder.binding.secondaryView as MyTextView).setTextColor(textColor)
                }
            }

            // result is null when no RecyclerView is attached or the new row has no visible
            // holder. Both rows are then rebound from selectedPosition instead.
            if (result == null) {
                notifyItemChanged(oldPosition)
                notifyItemChanged(newPosition)
            }
        } else {
            // On the first selection there is no previous row to clear, so only the new row is
            // rebound.
            this.selectedPosition = newPosition
            notifyItemChanged(selectedPosition)
        }

        // Fires on every call, including when newPosition equals the current selection.
        onItemSelected.invoke(newPosition)
    }

    /**
     * Creates a new ViewHolder for each item in the RecyclerView. The layout is inflated from the specified resource.
     *
     * @param parent The ViewGroup where the new view will be added.
     * @param viewType The item type (not used in this case).
     * @return The ViewHolder for the new view.
     * @throws NullPointerException if a required child view is missing from the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_language_setting, parent, false)

        // viewId always holds the last id looked up, so the exception names the first view that is
        // missing.
        var viewId = ResourceIds.iv_country
        val countryIcon = ViewBindings.findChildViewById(view, viewId) as ImageView?
        if (countryIcon != null) {
            viewId = ResourceIds.rb_language
            val languageCheck = ViewBindings.findChildViewById(view, viewId) as CheckBox?
            if (languageCheck != null) {
                viewId = ResourceIds.tv_name_country
                val nameView = ViewBindings.findChildViewById(view, viewId) as MyTextView?
                if (nameView != null) {
                    val binding = ExploreGroupBinding(view as ConstraintLayout, countryIcon, languageCheck, nameView, 5)
                    return LanguageViewHolder(binding)
                }
            }
        }

        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
