/*
 * Renders reply choices on top of BaseSimpleAdapter: view type 0 becomes a ThreadCardViewHolder
 * and any other type a ThreadViewHolder, and onBindViewHolder dispatches on the holder's class
 * rather than on the type. Both kinds get debounced click listeners built from the holder's
 * callback. Items are compared by an ItemDiffCallback kept in the companion object.
 */
package com.android.messenger.color.features.thread

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardTextBinding2
import app.binding.RadioButtonBinding
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.google.android.material.card.MaterialCardView
import com.google.mlkit.nl.smartreply.SmartReplySuggestion
import app.diff.ItemDiffCallback
import app.attachments.ThreadCardViewHolder
import app.attachments.ThreadViewHolder

/**
 * Position 0 shows the default entry, every other position a smart reply suggestion.
 */
class SmartReplyAdapter(val onDefaultClick: () -> Unit, val onSuggestionClick: (String) -> Unit) :
    BaseSimpleAdapter<SmartReplySuggestion>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The type depends only on position, never on the item, so whatever sits at index 0 is
        // shown as the default row.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThreadCardViewHolder) {
            // No item is read for the default row; it only gets a click action built from the
            // holder's callback.
            holder.binding.root.setDebouncedClickListener(onClick = SmartReplyDefaultClick(holder.callback))
        } else if (holder is ThreadViewHolder) {
            // Item and row share the same index, so the list's element 0 is never shown as text
            // and suggestions are displayed from index 1 on.
            val suggestion = getItem(position)

            holder.binding.text.text = suggestion.text
            holder.binding.root.setDebouncedClickListener(
                onClick = SmartReplySuggestionClick(holder.callback, suggestion)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val ic = inflater.inflate(R.layout.item_smart_reply_default, parent, false)
                    ?: throw NullPointerException("rootView")

                ThreadCardViewHolder(this, RadioButtonBinding(ic as MaterialCardView, 3))
            }
            else -> {
                val ic = inflater.inflate(R.layout.item_smart_reply, parent, false)
                // A layout lacking tv_text_message fails here with the resource name of the
                // missing id.
                val text = ViewBindings.findChildViewById<MyTextView>(ic, R.id.tv_text_message)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${ic.resources.getResourceName(R.id.tv_text_message)}"
                    )

                ThreadViewHolder(this, CardTextBinding2(ic as MaterialCardView, text, 0))
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so one callback instance serves every adapter instance.
         */
        private val diffCallback = ItemDiffCallback<SmartReplySuggestion>(12)
    }
}
