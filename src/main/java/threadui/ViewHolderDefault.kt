package threadui

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioButtonBinding
import com.android.messenger.color.features.thread.SmartReplyAdapter

/**
 * The default entry of the smart reply row; a tap goes to [callback]'s default action.
 */
class ViewHolderDefault(val callback: SmartReplyAdapter, val binding: RadioButtonBinding) :
    RecyclerView.ViewHolder(binding.root)
