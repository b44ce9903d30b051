package threadui

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding2
import com.android.messenger.color.features.thread.SmartReplyAdapter

/**
 * One smart reply suggestion; a tap hands its text to [callback].
 */
class ViewHolderSmart(val callback: SmartReplyAdapter, val binding: CardTextBinding2) :
    RecyclerView.ViewHolder(binding.root)
