/*
 * Shows the blocked keywords as a sorted list, shows a placeholder when there are none, and offers
 * an add action in the toolbar. The binding and the adapter are both lazy, and the adapter
 * installs itself on the list the first time it is used. That first use happens inside
 * updateKeywords. updateKeywords is the one refresh path: it runs at creation, after the add
 * dialog, and whenever the adapter reports a change.
 */
package com.android.messenger.color.features.block

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.res4.LayoutRes
import app.res4.MenuRes
import app.res4.ResourceIds
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.beVisibleIf

/**
 * Settings → blocked keywords: the keywords kept in the "blocked_keywords" setting, added or edited
 * through AddBlockedKeywordDialog; each row's menu copies or deletes its keyword.
 */
class ManageBlockedKeywordsActivity : BaseSimpleActivity() {

    /**
     * NONE skips synchronization, so the binding must be touched from one thread only, here the UI
     * thread; the first access inflates the layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityManageBlockedKeywordsBinding(layoutInflater.inflate(LayoutRes.activity_manage_blocked_keywords, null))
    }

    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // The adapter's change callback points back to updateKeywords, so edits made from a row
        // reload the list from the setting.
        ManageBlockedKeywordsAdapter(this, binding.manageBlockedKeywordsList) { updateKeywords() }
            .also { binding.manageBlockedKeywordsList.adapter = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, NavigationIcon.Arrow)
        binding.toolbar.inflateMenu(MenuRes.menu_add_blocked_keyword)
        binding.toolbar.setOnMenuItemClickListener {
            // Any other item id is left unhandled by returning false.
            if (it.itemId != ResourceIds.add_blocked_keyword) return@setOnMenuItemClickListener false
            AddBlockedKeywordDialog(this, null) { updateKeywords() }
            true
        }
        // This first call also creates the adapter and installs it on the list.
        updateKeywords()
    }

    fun updateKeywords() {
        // Sorted on every refresh using case-sensitive String order, so "Zeta" comes before
        // "alpha", whatever order the setting holds them in.
        val keywords = config.blockedKeywords.sorted()
        adapter.submitItems(keywords)
        // The placeholder shows only when the sorted list is empty.
        binding.manageBlockedKeywordsPlaceholder.beVisibleIf(keywords.isEmpty())
    }
}

/** Binding of activity_manage_blocked_keywords. */
class ActivityManageBlockedKeywordsBinding(private val rootView: View) : ViewBinding {
    /**
     * Each view is looked up at construction, so a missing id throws as soon as the binding is
     * created.
     */
    val toolbar: Toolbar = rootView.findViewById<Toolbar>(ResourceIds.block_keywords_toolbar)!!
    val manageBlockedKeywordsList: MyRecyclerView = rootView.findViewById<MyRecyclerView>(ResourceIds.manage_blocked_keywords_list)!!
    val manageBlockedKeywordsPlaceholder: TextView = rootView.findViewById<TextView>(ResourceIds.manage_blocked_keywords_placeholder_2)!!

    override fun getRoot(): View = rootView
}
