/*
 * Binds one blocked-keyword row as an overflow-menu layout. It shows the keyword in double quotes,
 * marks the row selected when the adapter holds its hash, and opens the adapter's popup menu for
 * this keyword from the overflow icon.
 */
package com.android.messenger.color.features.block

import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.custom.MyTextView
import app.conversation.binding.MultiLayoutBinding

internal class KeywordBindListener(
    private val adapter: ManageBlockedKeywordsAdapter,
    private val keyword: String
) :
    (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        MultiLayoutBinding.bindOverflowMenu(view).apply {
            root.background = ResourcesCompat.getDrawable(adapter.resources, R.drawable.selector_clickable, null)
            // Selection is stored by hashCode, so two different keywords with the same hash would
            // share selected state.
            primaryView.isSelected = adapter.selectedHashes.contains(keyword.hashCode())
            (content as MyTextView).apply { text = "\"$keyword\"" }
            (secondaryView as ImageView).run {
                // mutate gives this row its own drawable state, so changes to it do not spread to
                // other views that share the same drawable resource.
                drawable.mutate()
                // this@apply is the row's MultiLayoutBinding, so the popup gets the whole row
                // binding together with the keyword.
                setOnClickListener { adapter.showPopupMenu(this@apply, keyword) }
            }
        }
    }
}
