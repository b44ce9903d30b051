package preview

import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.ExploreGroupBinding
import com.android.messenger.color.features.theme.preview_download.PreviewRecommendationAdapter

/** One recommended theme card of the preview screen; [adapter] holds the selected position. */
class PreviewRecommendationViewHolder(
    val adapter: PreviewRecommendationAdapter,
    val binding: ExploreGroupBinding
) : RecyclerView.ViewHolder(binding.root)
