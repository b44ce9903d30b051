/*
 * Screen that hosts the archived conversations list. The binding is inflated lazily and set as
 * content in onCreate. The fragment is added without a back stack entry, and only when no page is
 * active. Back presses go to backWithAds and count as handled when the remote flag is on.
 */
package com.android.messenger.color.features.archived

import android.os.Bundle
import android.widget.FrameLayout
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.activePage
import com.android.messenger.color.core.ui.extensions.replacePage
import androidx.core.view.WindowCompat
import databinding.ActivityArchivedConversationsBinding
import res.R
import ads.RemoteConfig

/**
 * Archive conversation Activity.
 */
class ArchivedConversationsActivity : BaseSimpleActivity() {

    override fun callBackHandlerOnActivePage(): Boolean {

        // When the flag is off, back handling falls through to the base class.
        if (RemoteConfig.getInstance().getBoolean("show_inter_ads_settings_after")) {
            backWithAds(isAddAd = false)
            return true
        }

        return super.callBackHandlerOnActivePage()
    }

    /**
     * NONE skips locking. This binding is read only from onCreate in this class.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val rootView = layoutInflater.inflate(R.layout.activity_archived_conversations, null, false)
            ?: throw NullPointerException("rootView")
        val layout = rootView as FrameLayout
        ActivityArchivedConversationsBinding(layout, layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Edge-to-edge layout is turned on before super.onCreate and before the content view is
        // set.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        // When the activity is recreated with a page already active, no second fragment is added.
        if (activePage() == null) {
            replacePage(
                fragment = ArchivedConversationsFragment().apply {
                    arguments = Bundle()
                },
                allowAddToBackStack = false
            )
        }
    }
}
