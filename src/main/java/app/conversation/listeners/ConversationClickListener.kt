/*
 * Handles clicks on the new conversation screen, with one behavior picked by the integer action
 * given at construction. Action 0 opens a thread for the typed address, action 1 leaves the
 * screen, and any other value opens WebViewActivity with a title and a url extra. Every branch
 * reads from and acts through the activity passed in.
 */
package app.conversation.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.intents.IntentUtils
import app.res4.StringResources
import com.android.messenger.color.app.messaging.isShortCodeWithLetters
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.utility.extensions.hasAllPermissions
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.conversation.NewConversationActivity
import com.android.messenger.color.features.webview.WebViewActivity

/** Click handling of the new conversation screen, selected by [action].
 *
 */
class ConversationClickListener(val activity: NewConversationActivity, val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
        val address = activity.binding().newConversationAddress.value
        // When the address is rejected, the field is cleared and a long toast is shown, so no
        // thread is opened.
        if (isShortCodeWithLetters(address)) {
            activity.binding().newConversationAddress.setText("")
            activity.toast(
                StringResources.invalid_short_code,
                Toast.LENGTH_LONG
            )
        } else {
            // The typed address is passed as both arguments.
            activity.openThread(address, address)
        }
            }
            1 -> {
        // Without default SMS status or all of permissions 13, 14 and 5, the screen just finishes
        // and nothing else starts.
        if (activity.context.isDefaultSMSApp || activity.context.hasAllPermissions(arrayListOf(13, 14, 5))) {
            // A screen launched for a result only finishes, which hands control back to its
            // caller.
            if (activity.isLaunchedForResult) {
                activity.finish()
            } else {
                val intent = IntentUtils.defaultSmsIntent(activity)?.apply {
                    // CLEAR_TOP brings an existing instance of the target activity forward and
                    // clears the activities above it.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
                // Finishing after startActivity keeps this screen out of the back stack.
                activity.finish()
            }
        } else {
            activity.finish()
        }
            }
            2 -> {
        val intent = Intent(activity.context, WebViewActivity::class.java)
        // The extras are keyed "title" and "url", and the title comes from a string resource.
        intent.putExtra("title", activity.resources.getString(StringResources.terms_of_service))
        intent.putExtra("url", "https://policy.example/privacy")
        activity.startActivity(intent)
            }
            else -> {
        val intent = Intent(activity.context, WebViewActivity::class.java)
        intent.putExtra("title", activity.resources.getString(StringResources.privacy_policies))
        intent.putExtra("url", "https://policy.example/privacy")
        activity.startActivity(intent)
            }
        }
    }
}
