/*
 * Hosts the vCard viewer. It draws edge to edge, inflates its frame layout, and passes the "vcard"
 * Uri from the launching intent to a new VCardViewerFragment through the fragment's arguments.
 */
package com.android.messenger.color.features.vcard_viewer

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import app.binding.FrameLayoutDualBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.activePage
import com.android.messenger.color.core.ui.extensions.replacePage
import androidx.core.view.WindowCompat
import app.res4.LayoutRes

class VCardViewerActivity : BaseSimpleActivity() {

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no locking is
     * used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(LayoutRes.activity_vcard_viewer, null, false)
            ?: throw NullPointerException("rootView")
        val layout = root as FrameLayout
        FrameLayoutDualBinding(layout, layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra, or one that is not a Uri, yields null, and null is still passed on; the
        // fragment then neither parses nor wires the save action.
        val uri = intent.getParcelableExtra<Parcelable>("vcard") as? Uri
        // A page is added only when none is active, so a recreated activity keeps its restored
        // fragment instead of replacing it.
        if (activePage() == null) {
            replacePage(
                fragment = VCardViewerFragment().apply {
                    arguments = Bundle().apply { putParcelable("vcard", uri) }
                },
            )
        }
    }
}
