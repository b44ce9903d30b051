/*
 * Opens one of the permission fragment's legal pages when a view is clicked, chosen by type.
 */
package app.permission

import android.view.View
import com.android.messenger.color.features.permission.PermissionFragment

class PermissionClickListener(
    private val fragment: PermissionFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
       // Types 0 and 2 open the terms, and every other value opens the policy.
       when(type){
           0 -> fragment.openTermsOfService()
           1 -> fragment.openPrivacyPolicy()
           2 -> fragment.openTermsOfService()
           else -> fragment.openPrivacyPolicy()
       }
    }
}
