/*
 * Holds one RecyclerView row for a native ad and looks up its NativeTemplateView once at
 * construction; a layout lacking that id throws immediately.
 */
package app.conversation.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.ads.custom_views.NativeTemplateView
import app.res4.ResourceIds

class NativeAdViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView){
    val nativeTemplateView: NativeTemplateView =
        rootView.findViewById<NativeTemplateView>(ResourceIds.native_template_view)!!
}
