package com.android.messenger.color.features.home.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.android.messenger.color.R

/**
 * Shown when the installed copy of the app did not come from Google Play: the user is asked to
 * install it from the store. It cannot be dismissed; the only way out is the store or leaving.
 */
class VerifyAppDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.verify_app_title)
            .setMessage(R.string.verify_app_message)
            .setPositiveButton(R.string.verify_app_open_store) { _, _ ->
                openStore()
                activity?.finish()
            }
            .setNegativeButton(R.string.verify_app_exit) { _, _ ->
                activity?.finish()
            }
            .create()
    }

    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
