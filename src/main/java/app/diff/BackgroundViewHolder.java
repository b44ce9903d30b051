/*
 * Supplies the RecyclerView view holder for an ItemChooseGalleryBinding row, keeping the binding
 * and the BackgroundAdapter so bound rows can reach both.
 */
package app.diff;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messenger.color.databinding.ItemChooseGalleryBinding;
import com.android.messenger.color.features.custom_theme.background.BackgroundAdapter;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
  public final BackgroundAdapter listener;
  public final ItemChooseGalleryBinding binding;

  public BackgroundViewHolder(BackgroundAdapter listener, ItemChooseGalleryBinding binding) {
    // The cast requires the binding's root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    super((ConstraintLayout) binding.getRoot());

    this.listener = listener;
    this.binding = binding;
  }
}
