/*
 * Routes clicks on the thread screen's buttons to ThreadFragment by an action code fixed at
 * construction, so one class serves many buttons. Codes 0 to 14 each pick an action, and any other
 * code opens the photo picker. Most attachment actions first log a click event and then either
 * open the fragment's attachment panel with a MIME filter or start an external capture or pick
 * activity with its own request code. The remaining codes change the message holder, the
 * scheduling state or the navigation directly on the fragment.
 */
package app.attachments

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.NavUtils
import app.res4.DrawableIds
import com.android.messenger.color.app.App
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.extensions.addPageFragment
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.utility.R
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.getMyFileUri
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.sticker.StickerFragment
import com.android.messenger.color.features.thread.ThreadFragment
import java.io.File

class ThreadActionClickListener(private val fragment: ThreadFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.pushActionEvent("click", "btn_choose_video")
                fragment.openAttachmentPanel(49, arrayOf("video/*"))
            }

            1 -> {
                fragment.pushActionEvent("click", "btn_take_photo")
                // The camera writes into a temp file under the cache's attachments folder, and the
                // folder is created on first use because createTempFile fails when its directory
                // is missing.
                val file = File(App.instance.cacheDir, "attachments")
                if (!file.exists()) {
                    file.mkdirs()
                }

                val temp = File.createTempFile("attachment_", ".jpg", file)
                // The uri is stored on the fragment so it outlives this call; with EXTRA_OUTPUT
                // set, the camera writes the full image to that uri instead of returning it.
                fragment.pendingPhotoUri = App.instance.getMyFileUri(temp)
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, fragment.pendingPhotoUri)
                    .launchActivityForResult(44, R.string.no_app_found)
            }

            2 -> {
                fragment.pushActionEvent("click", "btn_record_video")
                Intent(MediaStore.ACTION_VIDEO_CAPTURE).launchActivityForResult(
                    45,
                    R.string.no_app_found
                )
            }

            3 -> {
                fragment.pushActionEvent("click", "btn_record_audio")
                Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION).launchActivityForResult(
                    46,
                    R.string.no_app_found
                )
            }

            4 -> {
                fragment.pushActionEvent("click", "btn_choose_file")
                fragment.openAttachmentPanel(47, arrayOf("*/*"))
            }

            5 -> {
                fragment.pushActionEvent("click", "btn_choose_contact")
                val intent =
                    Intent(Intent.ACTION_PICK).apply { type = "vnd.android.cursor.dir/contact" }
                intent.launchActivityForResult(
                    48,
                    R.string.no_app_found
                )
            }

            6 -> {
                fragment.pushActionEvent("click", "btn_schedule_message")
                // If a scheduled time is already shown, the dialog opens on it; otherwise it gets
                // null for a fresh choice.
                if (fragment.isScheduledMessageShown) {
                    fragment.launchScheduleSendDialog(fragment.scheduledDateTime)
                } else {
                    fragment.launchScheduleSendDialog(null)
                }
            }

            7 -> {
                // When the fragment is detached, activity is null and the click does nothing.
                // Otherwise the activity either just finishes, or it starts its declared parent
                // with CLEAR_TOP, which closes the activities above an existing instance, and then
                // finishes; with no parent intent nothing happens.
                fragment.activity?.apply {
                    hideKeyboard()
                    if (fragment.isDeleteOnBack) {
                        finish()
                    } else {
                        val intent = NavUtils.getParentActivityIntent(this)
                        intent?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            fragment.startActivity(this)
                            finish()
                        }
                    }
                }
            }

            8 -> {
                fragment.sendMessage()
            }

            9 -> {
                fragment.scrollToLastItem()
            }

            10 -> {
                val searchBinding = fragment.binding
                val value = searchBinding.addContactOrNumber.value
                // The typed text serves as both the raw and the normalized number, and its
                // hashCode is used for both contact ids, so the same text always yields the same
                // ids.
                val number = PhoneNumber(value, 0, "", value)
                fragment.addContact(
                    SimpleContact(
                        value.hashCode(),
                        value.hashCode(),
                        value,
                        "",
                        arrayListOf(number),
                        ArrayList<String>(),
                        ArrayList<String>()
                    )
                )
            }


            11 -> {
                fragment.launchScheduleSendDialog(fragment.scheduledDateTime)
            }

            12 -> {
                // The flag is cleared first, so the icon chosen below is the plain send icon; any
                // draft has its scheduled message cancelled and is then dropped.
                fragment.isScheduledMessageShown = false
                val searchBinding = fragment.binding
                searchBinding.messageHolder.scheduledMessageHolder.beGone()
                searchBinding.messageHolder.threadSendMessage.setImageResource(
                    if (fragment.isScheduledMessageShown) DrawableIds.ic_schedule_send_vector else DrawableIds.ic_send_vector
                )
                fragment.draftMessage?.let {
                    fragment.cancelScheduledMessage(it.id)
                    fragment.draftMessage = null
                }
            }

            13 -> {
                fragment.addPageFragment(StickerFragment())
            }

            14 -> {
                // This runs only while the fragment is attached, passing the window and the input
                // field to the keyboard adjustment.
                fragment.activity?.let { activity ->
                    val window = activity.window
                    val typeMessage = fragment.binding.messageHolder.threadTypeMessage
                    fragment.applyKeyboardAdjust(window, typeMessage)
                }
            }

            else -> {
                // Any code not listed, such as 15 or -1, opens the image picker.
                fragment.pushActionEvent("click", "btn_choose_photo")
                fragment.openAttachmentPanel(42, arrayOf("image/*"))
            }
        }
    }

    /**
     * Launches this intent through the fragment, with the request code and the string shown when
     * no app can take it.
     */
    private fun Intent.launchActivityForResult(requestCode: Int, @StringRes errorMessageId: Int) {
        fragment.startActivityForResultSafely(requestCode, errorMessageId, this)
    }
}
