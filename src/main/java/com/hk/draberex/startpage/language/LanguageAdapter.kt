/*
 * Backs a RecyclerView list of the language items from the UI config and tracks two separate
 * states: the chosen row (`selectedPosition`), which is reported through `onItemSelected`, and a
 * short click highlight (`selectedItem`). A row click reaches `selectItem` through the callback
 * handed to each `LanguageViewHolder`. Each change updates a visible holder directly, found
 * through the attached RecyclerView. Rows that are off screen get `notifyItemChanged` instead, and
 * `onBindViewHolder` then rebuilds both states from the fields. `recyclerView` is non-null only
 * between attach and detach.
 */
package com.hk.draberex.startpage.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.RowBinding
import model.LanguageItem
import res.R
import app.uiconfig.LanguageUiConfig
import language.LanguageViewHolder
import java.util.Locale
import tasks.LanguageHintList

class LanguageAdapter(
    private val uiConfig: LanguageUiConfig,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LanguageHintList {

    /**
     * Fixed when the adapter is built, and all lookups use `indexOf`, which compares by equality;
     * with duplicate items, the first match wins.
     */
    override val items: List<LanguageItem> = uiConfig.languageItems
    private var recyclerView: RecyclerView? = null
    private var selectedItem: LanguageItem? = null
    /**
     * A value of -1 means nothing is chosen yet, and `getSelectedItem` then returns null.
     */
    private var selectedPosition = -1

    fun findHolder(position: Int): LanguageViewHolder? {
        // Returns null when the adapter is detached or the row has no laid-out holder; callers
        // then fall back to `notifyItemChanged`.
        return recyclerView?.findViewHolderForAdapterPosition(position) as? LanguageViewHolder
    }

    fun getSelectedItem(): LanguageItem? {
        return if (selectedPosition >= 0 && selectedPosition < items.size) items[selectedPosition] else null
    }

    /**
     * Dùng nội bộ để toggle hiệu ứng click.
     */
    override fun updateSelection(selected: LanguageItem?) {
        // The old index must be read before `selectedItem` is overwritten; an item not in the list
        // gives -1, which skips its branch.
        val oldIndex = selectedItem?.let { items.indexOf(it) } ?: -1
        selectedItem = selected
        val newIndex = selected?.let { items.indexOf(it) } ?: -1

        // Reset item cũ
        if (oldIndex != -1) {
            val holder = findHolder(oldIndex)
            if (holder != null) {
                holder.toggleClickAnim(false)
            } else {
                // Rebinding this row later reads `selectedItem` again, so it is drawn with the new
                // highlight state.
                notifyItemChanged(oldIndex)
            }
        }

        // Bật item mới
        if (newIndex != -1) {
            val holder = findHolder(newIndex)
            if (holder != null) {
                holder.toggleClickAnim(true)
            } else {
                notifyItemChanged(newIndex)
            }
        }
    }

    /**
     * Gọi khi ViewHolder xử lý click item (ActionClickListener).
     */
    fun selectItem(item: LanguageItem) {
        val newIndex = items.indexOf(item)
        if (newIndex == -1) return

        val oldIndex = selectedPosition
        selectedPosition = newIndex
        // The callback receives the index, and it runs before any row is redrawn.
        onItemSelected(newIndex)
        // Clears any click highlight, so once a row is chosen no row keeps the click animation.
        updateSelection(null) // reset effect

        // Reset item cũ
        if (oldIndex >= 0 && oldIndex < items.size) {
            val holder = findHolder(oldIndex)
            if (holder != null) {
                holder.updateSelection(false)
            } else {
                notifyItemChanged(oldIndex)
            }
        }

        // Cập nhật item mới
        val holder = findHolder(selectedPosition)
        if (holder != null) {
            holder.updateSelection(true)
        } else {
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowBinding.bindLanguageItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language, parent, false)
        )

        // Every holder calls back into this adapter's `selectItem`.
        val adapterCallback: (LanguageItem) -> Unit = ::selectItem
        return LanguageViewHolder(binding, uiConfig, adapterCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder !is LanguageViewHolder) return
        val item = items[position]
        val b = holder.binding

        // An empty title falls back to the locale's language name in the default locale; for
        // example, "fr" shows "French" on an English device.
        b.titleText.text = item.title.ifEmpty {
            Locale(item.language, item.country).displayLanguage
        }

        // 0 means no icon, and the image view is cleared.
        if (item.iconRes != 0) {
            b.languageIcon.setImageResource(item.iconRes)
        } else {
            b.languageIcon.setImageDrawable(null)
        }

        // Set again on every bind so that a recycled view clicks its current item.
        b.rootView.setOnClickListener { holder.onClick(item) }
        // Both states are reapplied because a holder may have shown another row before.
        holder.updateSelection(position == selectedPosition)
        holder.toggleClickAnim(selectedItem == items[position])

        // The last row hides its divider.
        b.divider.visibility = if (position == items.lastIndex) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
