package listener

import android.Manifest
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment

/**
 * Buttons of the notification permission sheet: 1 asks for the notification permission (Android
 * 13 and later), 0 ("maybe later") only closes the sheet, which closes in both cases.
 */
class NotificationClickListener(
    private val fragment: DialogFragment,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity
        if (option == 1 && activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATION_PERMISSION)
        }
        fragment.dismiss()
    }

    companion object {
        const val REQUEST_NOTIFICATION_PERMISSION = 1017
    }
}
