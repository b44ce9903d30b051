/*
 * Opens the app's store page from a dialog button. The click builds a VIEW intent whose URI is a
 * StringCodec-decoded prefix with appId appended. It limits the intent to one decoded package and
 * starts it through the builder's context.
 */
package store.dialogs

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import text.StringCodec

class PlayStoreOpenListener(private val builder: AlertDialog.Builder, private val appId: String) :
        DialogInterface.OnClickListener {
    /**
     * The dialog and the button index are ignored, so any click routed here opens the page.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val marketIntent = Intent("android.intent.action.VIEW")
        // Only the prefix is decoded; appId is appended as given, without passing through
        // StringCodec.
        marketIntent.setData(
                Uri.parse(
                        StringCodec
                                .decode("=di?sliated/sppa/erots/moc.elgoog.yalp//:sptth")
                                .toString() + appId
                )
        )
        // With the package pinned, startActivity throws ActivityNotFoundException if that app is
        // absent; the tap then does nothing.
        marketIntent.setPackage(
                StringCodec.decode("gnidnev.diordna.moc")
                        .toString()
        )
        try {
            builder.context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
