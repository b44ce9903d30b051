/*
 * Shows the sticker thumbnail of a ThumbItem header row.
 */
package sticker

import android.view.View
import android.widget.ImageView
import res.R

class ThumbHolder(view: View) : ItemViewHolder(view) {

    /**
     * Throws at creation if the layout lacks R.id.thumb.
     */
    val thumbView: ImageView = view.findViewById<ImageView>(R.id.thumb)!!

    override fun bind(item: ListItem) {
        if (item !is ThumbItem) {
            return
        }
        val sticker = item.stickerDetail.sticker
        sticker.displayToImageThumb(thumbView)
    }
}
