/*
 * RecyclerView holder that wraps the given view and holds no other state.
 */
package app.theme.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
