/*
 * Callback that receives one integer offset each time a scroll is reported.
 */
package com.android.messenger.color.core.ui.views.recycler_view;

public interface RecyclerScrollCallback {
    void onScrolled(int offset);
}
