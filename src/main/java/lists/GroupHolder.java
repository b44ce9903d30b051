package lists;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.binding.ExploreGroupBinding;
import com.android.messenger.color.features.explore.GroupThemeExploreAdapter;

/**
 * Theme card row of GroupThemeExploreAdapter; keeps the adapter so a bound card can reach its
 * click callback and badge colour.
 */
public final class GroupHolder extends RecyclerView.ViewHolder {

    public final GroupThemeExploreAdapter adapter;
    public final ExploreGroupBinding binding;

    public GroupHolder(GroupThemeExploreAdapter adapter, ExploreGroupBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
