/*
 * Jumps the contacts list when a fast-scroller indicator is picked, turning the contact position
 * into an adapter position that counts the native ads placed before it. It uses the same
 * remote-config keys and defaults as ContactAdapter.
 */
package app.contacts

import androidx.recyclerview.widget.LinearLayoutManager
import ads.RemoteConfig
import com.android.messenger.color.features.contact.ContactFragment
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView

class ContactScrollListener(val fragment: ContactFragment): FastScrollerView.ItemIndicatorSelectedCallback {
    override fun onItemIndicatorSelected(
        indicator: FastScrollItemIndicator,
        total: Int,
        position: Int
    ) {
        val nativeContact = RemoteConfig.getInstance().getLong(5L, "native_contacts").toInt()
        // With no ads configured, contact positions and adapter positions are the same.
        if(nativeContact == 0){
            with(fragment.binding.contactsList){
                stopScroll()
                val scroll = layoutManager
                (scroll as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
            }
            return
        }
        val stepStart =
            RemoteConfig.getInstance().getLong(1L, "step_start_contacts").toInt()
        val stepRange =
            RemoteConfig.getInstance().getLong(6L, "step_range_contacts").toInt()
        val nativeCon = RemoteConfig.getInstance().getLong(5L, "native_contacts").toInt()
        // With the defaults start 1, range 6 and count 5, position 14 gives (14-1)/6 = 2, so index
        // 16, and position 40 gives 6, which is capped at 5, so index 45.
        val rangeAd = (position - stepStart) / stepRange
        val index = if(position >= stepStart) {
            if(rangeAd <= nativeCon){
                position + rangeAd
            } else{
                position + nativeCon
            }
        } else position
        with(fragment.binding.contactsList){
            // Stops any fling first so that it does not move the list after the jump.
            stopScroll()
            val scroll = layoutManager
            (scroll as LinearLayoutManager)
                .scrollToPositionWithOffset(index, 0)
        }
    }
}
