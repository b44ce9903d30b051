package app.conversation.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

// left out (kind 3): import app.adapter.DataRefresher;
// left out (kind 1): import app.bridge.SelectionHandler;
import com.android.messenger.color.core.base_simple.adapters.StatefulRecyclerAdapter;
import com.android.messenger.color.features.conversation.ConversationsAdapter;
import com.android.messenger.color.features.my_theme.MyListThemeFragment;
import com.hk.draberex.startpage.startpage.dotsindicator.SimpleDotsIndicator;
// left out (kind 5): import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.reddit.indicatorfastscroll.FastScrollerView;

// left out (kind 7): import fastscroll.FastScrollerConfig;

/**
 * A single observer class whose reaction to each adapter event is chosen by type. Each type casts
 * target to a different class, so the pair must match. Events a type does not handle are ignored.
 */
public final class ListChangeObserver extends RecyclerView.AdapterDataObserver {
    // Object notified of adapter changes; its class depends on type
    public final Object target;

    public final int type;


    public ListChangeObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onChanged() {
        switch (this.type) {
            case 0: {
                final ConversationsAdapter conversationsAdapter = (ConversationsAdapter) this.target;
                // Types 0 and 2 reapply the saved layout state after each change, so the scroll
                // position survives a data reload. Without a layout manager they do nothing.
                final RecyclerView.LayoutManager layoutManager = conversationsAdapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(conversationsAdapter.savedLayoutState);
                }
                return;
            }
            // left out: kind 1 app.bridge.SelectionHandler is a library's internals (not in the tree); no public API
            /*
            case 1: {
                SelectionHandler selectionHandler = (SelectionHandler) this.target;
                // Type 1 re-runs update(true) on every kind of change. The range callbacks below
                // route back here.
                selectionHandler.update(true);
                return;
            }
            */
            case 2: {
                final StatefulRecyclerAdapter statefulAdapter = (StatefulRecyclerAdapter) this.target;
                final RecyclerView.LayoutManager layoutManager = statefulAdapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(statefulAdapter.savedLayoutState);
                }
                return;
            }
            // left out: kind 3 app.adapter.DataRefresher stands for TabLayoutMediator internals; no public API
            /*
            case 3: {
                DataRefresher dataRefresher = (DataRefresher) this.target;
                dataRefresher.refresh();
                return;
            }
            */
            case 4: {
                SimpleDotsIndicator simpleDotsIndicator = (SimpleDotsIndicator) this.target;
                // The count stays 0 when there is no pager or no pager adapter, so no dots are
                // drawn.
                int count = 0;
                ViewPager2 viewPager2 = simpleDotsIndicator.viewPager;
                if (viewPager2 != null) {
                    RecyclerView.Adapter supportAdapter = viewPager2.getAdapter();
                    if (supportAdapter != null) {
                        count = supportAdapter.getItemCount();
                    }
                }
                simpleDotsIndicator.dotsCount = count;
                // The size is updated before invalidating, so the redraw uses the new dot count.
                simpleDotsIndicator.updateLayoutSize();
                simpleDotsIndicator.invalidate();
                return;
            }
            // left out: kind 5 com.qtalk RecyclerViewFastScroller internals (t, f); library not served, no public API
            /*
            case 5: {
                RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) this.target;
                // Type 5 resets these fields on a full change and on removals only. Inserts and
                // moves leave them as they are.
                recyclerViewFastScroller.t = 0;
                recyclerViewFastScroller.f = -1;
                return;
            }
            */
            // left out: kind 7 reddit FastScrollerView obfuscated internals (v, d()); no public API
            /*
            case 7: {
                FastScrollerConfig config = FastScrollerView.v;
                FastScrollerView fastScrollerView = (FastScrollerView) this.target;
                fastScrollerView.d();
                return;
            }
            */
            default: {
                return;
            }
        }
    }


    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (this.type) {
            // Types 0 and 2 ignore in-place item changes and restore layout state only on
            // structural events.
            // left out: kind 1 app.bridge.SelectionHandler is a library's internals (not in the tree); no public API
            /*
            case 1: {
                onChanged();
                return;
            }
            */
            // left out: kind 3 app.adapter.DataRefresher stands for TabLayoutMediator internals; no public API
            /*
            case 3: {
                DataRefresher dataRefresher = (DataRefresher) this.target;
                dataRefresher.refresh();
                return;
            }
            */
            default: {
                return;
            }
        }
    }


    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (this.type) {
            // left out: kind 1 app.bridge.SelectionHandler is a library's internals (not in the tree); no public API
            /*
            case 1: {
                onChanged();
                return;
            }
            */
            // left out: kind 3 app.adapter.DataRefresher stands for TabLayoutMediator internals; no public API
            /*
            case 3: {
                DataRefresher dataRefresher = (DataRefresher) this.target;
                dataRefresher.refresh();
                return;
            }
            */
            // Type 7 reacts to payload range changes here but not to range changes without a
            // payload.
            // left out: kind 7 reddit FastScrollerView obfuscated internals (v, d()); no public API
            /*
            case 7: {
                onChanged();
                return;
            }
            */
            default: {
                // The base class forwards this call to the two-argument overload, so other types
                // still get that overload's handling.
                super.onItemRangeChanged(positionStart, itemCount, payload);
                return;
            }
        }
    }


    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        switch (this.type) {
            case 0: {
                final ConversationsAdapter conversationsAdapter = (ConversationsAdapter) this.target;
                final RecyclerView.LayoutManager layoutManager = conversationsAdapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(conversationsAdapter.savedLayoutState);
                }
                return;
            }
            // left out: kind 1 app.bridge.SelectionHandler is a library's internals (not in the tree); no public API
            /*
            case 1: {
                onChanged();
                return;
            }
            */
            case 2:{
                final StatefulRecyclerAdapter statefulAdapter = (StatefulRecyclerAdapter) this.target;
                final RecyclerView.LayoutManager layoutManager = statefulAdapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(statefulAdapter.savedLayoutState);
                }
                return;
            }
            // left out: kind 3 app.adapter.DataRefresher stands for TabLayoutMediator internals; no public API
            /*
            case 3: {
                final DataRefresher dataRefresher = (DataRefresher) this.target;
                dataRefresher.refresh();
                return;
            }
            */
            case 6: {
                // Type 6 scrolls back to the top only when rows are inserted at position 0, so new
                // leading items are visible. Inserts further down leave the scroll position alone.
                if (positionStart == 0 && itemCount >= 1) {
                    MyListThemeFragment myListThemeFragment = (MyListThemeFragment) this.target;
                    LinearLayoutManager layoutManager = myListThemeFragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                return;
            }
            // left out: kind 7 reddit FastScrollerView obfuscated internals (v, d()); no public API
            /*
            case 7: {
                onChanged();
                return;
            }
            */
            default: {
                return;
            }
        }
    }


    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (this.type) {
            case 0: {
                final ConversationsAdapter conversationsAdapter = (ConversationsAdapter) this.target;
                final RecyclerView.LayoutManager layoutManager = conversationsAdapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(conversationsAdapter.savedLayoutState);
                }
                return;
            }
            // left out: kind 1 app.bridge.SelectionHandler is a library's internals (not in the tree); no public API
            /*
            case 1: {
                onChanged();
                return;
            }
            */
            case 2: {
                final StatefulRecyclerAdapter statefulAdapter = (StatefulRecyclerAdapter) this.target;
                final RecyclerView.LayoutManager layoutManager = statefulAdapter.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(statefulAdapter.savedLayoutState);
                }
                return;
            }
            // left out: kind 3 app.adapter.DataRefresher stands for TabLayoutMediator internals; no public API
            /*
            case 3: {
                final DataRefresher dataRefresher = (DataRefresher) this.target;
                dataRefresher.refresh();
                return;
            }
            */
            // left out: kind 7 reddit FastScrollerView obfuscated internals (v, d()); no public API
            /*
            case 7: {
                onChanged();
                return;
            }
            */
            default: {
                return;
            }
        }
    }


    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (this.type) {
            // left out: kind 1 app.bridge.SelectionHandler is a library's internals (not in the tree); no public API
            /*
            case 1: {
                onChanged();
                return;
            }
            */
            // left out: kind 3 app.adapter.DataRefresher stands for TabLayoutMediator internals; no public API
            /*
            case 3: {
                final DataRefresher dataRefresher = (DataRefresher) this.target;
                dataRefresher.refresh();
                return;
            }
            */
            // left out: kind 5 com.qtalk RecyclerViewFastScroller internals (t, f); library not served, no public API
            /*
            case 5: {
                final RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) this.target;
                recyclerViewFastScroller.t = 0;
                recyclerViewFastScroller.f = -1;
                return;
            }
            */
            // left out: kind 7 reddit FastScrollerView obfuscated internals (v, d()); no public API
            /*
            case 7: {
                onChanged();
                return;
            }
            */
            default: {
                return;
            }
        }
    }
}
