/*
 * Shows a rename dialog whose OK button hands the typed name to the callback. The layout is
 * inflated and bound, and the builder gets OK and Cancel buttons with no listeners.
 * setupDialogStuff then receives the view, builder and title, and it hands back the dialog so the
 * OK listener can be attached.
 */
package com.android.messenger.color.features.conversations_detail

import android.app.Activity
import android.content.DialogInterface
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.alertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.R as CoreR
import com.android.messenger.color.databinding.DialogRenameConversationBinding

class RenameConversationDialog(
  activity: BaseSimpleActivity,
  conversation: Conversation,
  val callback: (String) -> Unit,
) {
  val activity: Activity = activity

  init {
    val view = activity.layoutInflater.inflate(R.layout.dialog_rename_conversation, null, false)
    val binding = DialogRenameConversationBinding
      .bind(view)
    val builder = activity.alertDialogBuilder
      .setPositiveButton(CoreR.string.ok, null)
      .setNegativeButton(CoreR.string.cancel, null)
    activity.setupDialogStuff(binding.root, builder, R.string.rename_conversation) { alertDialog ->
      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        // The text is read at click time and passed as is, so an empty field gives the callback an
        // empty string.
        callback(binding.renameConvInputLayout.text.toString())
        alertDialog.dismiss()
      }
    }
  }
}
