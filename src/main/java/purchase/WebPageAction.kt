package purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res4.ResourceIds

/**
 * From the purchase screen to the web page screen: the title that the caller gives and the legal
 * page's address (the same address as the home screen's links).
 */
class WebPageAction(val title: String) : NavDirections {
    override val actionId: Int = ResourceIds.action_purchaseFragment_to_webViewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("url", "https://policy.example/privacy")
        }
}
