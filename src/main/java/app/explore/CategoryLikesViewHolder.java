/*
 * RecyclerView row holder built from a ConstraintImageBinding, whose root view becomes the item
 * view. It keeps that binding and the CategoryLikesAdapter passed in as public fields for bind
 * code.
 */
package app.explore;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintImageBinding;
import com.android.messenger.color.features.explore.category_likes.CategoryLikesAdapter;

public final class CategoryLikesViewHolder extends RecyclerView.ViewHolder {

    public final CategoryLikesAdapter handler;
    public final ConstraintImageBinding binding;

    public CategoryLikesViewHolder(CategoryLikesAdapter handler, ConstraintImageBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
    }
}
