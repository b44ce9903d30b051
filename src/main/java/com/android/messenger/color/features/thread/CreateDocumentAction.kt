package com.android.messenger.color.features.thread

import android.content.Intent
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import kotlin.jvm.internal.Lambda
import app.res4.StringResources

class CreateDocumentAction(val fragment: ThreadFragment) : Lambda<Unit>(2), (String, String) -> Unit {

    override fun invoke(mimeType: String, path: String) {
        with (fragment) {
            activity?.apply {
                hideKeyboard()
            }

            // Kept on the fragment so the source is known when request code 43 returns.
            sourceUriString = path
            val selectedItem = path
                .split("/").last()
            val pickIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                type = mimeType
                addCategory(Intent.CATEGORY_OPENABLE)

                putExtra(Intent.EXTRA_TITLE, selectedItem)
            }
            startActivityForResultSafely(43, StringResources.system_service_disabled, pickIntent)
        }
    }
}
