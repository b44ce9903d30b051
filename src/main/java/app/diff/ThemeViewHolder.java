/*
 * Supplies the RecyclerView view holder for an ItemBackgroundBinding row, keeping the binding and
 * the BackgroundAdapter so bound rows can reach both.
 */
package app.diff;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.databinding.ItemBackgroundBinding;
import com.android.messenger.color.features.custom_theme.background.BackgroundAdapter;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

  public final BackgroundAdapter listener;
    public final ItemBackgroundBinding binding;

  public ThemeViewHolder(BackgroundAdapter listener, ItemBackgroundBinding binding) {
    // The cast requires the binding's root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    super((ConstraintLayout) binding.getRoot());

    this.listener = listener;
    this.binding = binding;

  }

}
