package app.callbacks

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.res4.StringResources
import com.android.messenger.color.features.webview.WebViewActivity

/**
 * Link in the setup dialogs' policy text: 0 opens the terms of service, 1 the privacy policy,
 * both in WebViewActivity (title and url extras), as the other policy links of the app do.
 */
class DragCallback(private val fragment: Fragment, private val link: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        val title = if (link == 0) StringResources.terms_of_service else StringResources.privacy_policies
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", context.resources.getString(title))
        intent.putExtra("url", "https://policy.example/privacy")
        fragment.startActivity(intent)
    }
}
