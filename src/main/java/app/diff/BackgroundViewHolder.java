package app.diff;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioGroupDialogBinding;
import com.android.messenger.color.features.custom_theme.background.BackgroundAdapter;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
  public final BackgroundAdapter listener;
  public final RadioGroupDialogBinding binding;

  public BackgroundViewHolder(BackgroundAdapter listener, RadioGroupDialogBinding binding) {
    // The binding root must be a ConstraintLayout, or this cast throws. It becomes the item view.
    super((ConstraintLayout) binding.root);
    this.listener = listener;
    this.binding = binding;
  }
}
