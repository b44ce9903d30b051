/*
 * Handles the rate-us tap by logging a click event and then sending the user on according to the
 * rating. Ratings below 4 open an email draft and higher ratings open the store listing. The sheet
 * closes in both cases.
 */
package com.android.messenger.color.features.setting.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.res4.StringResources
import kotlinx.coroutines.launch

class RatingSubmitListener(private val sheet: RatingBottomSheet) : View.OnClickListener {

    override fun onClick(view: View) {
        sheet.pushActionEvent("click", "btn_rate")

        val binding = sheet.binding
        // if ratingBar's value >= 4 => go to gg play
        if (binding.ratingBar.rating < 4.0f) {

            val subject = sheet.context?.getString(StringResources.app_name)

            // lifecycleScope runs on the main immediate dispatcher, so on a click this block
            // starts before the dismiss below. A failure to open a mail app is swallowed.
            sheet.lifecycleScope.launch {
                try {
                    val uriText = "mailto:" + "feedback@mail.example" +
                            "?subject=" + Uri.encode("Feed back for " + subject) +
                            "&body=" + Uri.encode("Please write your opinion in here: ")
                    val uri = Uri.parse(uriText)
                    val sendIntent = Intent(Intent.ACTION_SENDTO)
                    sendIntent.data = uri
                    sheet.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                } catch (e: Exception) {
                }
            }
        } else {
            sheet.lifecycleScope.launch {
                try {
                    sheet.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=YOUR_APP_ID"
                            )
                        )
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
                    sheet.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                            )
                        )
                    )
                }
            }
        }
        // Runs for both branches, whether or not an activity opened.
        sheet.dismiss()
    }

}
