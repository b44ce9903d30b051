// Stand-in for reddit's IndicatorFastScroll library (com.reddit.indicatorfastscroll), which no registry serves here.
// Only the members the project calls: a vertical column of indicator letters built from the RecyclerView adapter's
// items; touching or dragging over a letter reports it to the selected callbacks.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class FastScrollerView extends LinearLayout {

    /** Told about the indicator under the finger and the first adapter position carrying it. */
    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(@NonNull FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }

    /** Told when a touch on the column starts (true) or ends (false); used by FastScrollerThumbView. */
    interface TouchStateListener {
        void onTouchStateChanged(boolean touched);
    }

    /** The list whose adapter the indicators are built from; null until setupWithRecyclerView. */
    @Nullable
    public RecyclerView recyclerView;

    /** True while an update of the indicators is posted and has not run yet. */
    public boolean isUpdateItemIndicatorsPosted = false;

    private final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private final List<FastScrollItemIndicator> indicators = new ArrayList<>();
    private final List<Integer> indicatorPositions = new ArrayList<>();
    private Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator;
    private RecyclerView.Adapter<?> observedAdapter;
    private int lastSelectedIndex = -1;
    TouchStateListener touchStateListener;

    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            postUpdateItemIndicators();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            postUpdateItemIndicators();
        }
    };

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @NonNull
    public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
        return itemIndicatorSelectedCallbacks;
    }

    /**
     * Builds the indicators from recyclerView's adapter, asking getItemIndicator for each adapter position (null:
     * no indicator there), and rebuilds them whenever the adapter's data changes. Calling it again replaces the
     * list and the indicator function.
     */
    public void setupWithRecyclerView(@NonNull RecyclerView recyclerView,
            @NonNull Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(adapterObserver);
            }
        }
        postUpdateItemIndicators();
    }

    /** Schedules one rebuild of the indicators; repeated calls before it runs are merged. */
    public void postUpdateItemIndicators() {
        if (isUpdateItemIndicatorsPosted) {
            return;
        }
        isUpdateItemIndicatorsPosted = true;
        post(() -> {
            RecyclerView list = recyclerView;
            if (list != null && list.isAttachedToWindow() && list.getAdapter() != null) {
                updateItemIndicators();
            }
            isUpdateItemIndicatorsPosted = false;
        });
    }

    /** Rebuilds the column: one letter per distinct indicator, at the first adapter position that has it. */
    public void updateItemIndicators() {
        indicators.clear();
        indicatorPositions.clear();
        RecyclerView list = recyclerView;
        RecyclerView.Adapter<?> adapter = list != null ? list.getAdapter() : null;
        if (adapter != null && getItemIndicator != null) {
            int count = adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                FastScrollItemIndicator indicator = getItemIndicator.invoke(position);
                if (indicator != null && !indicators.contains(indicator)) {
                    indicators.add(indicator);
                    indicatorPositions.add(position);
                }
            }
        }
        removeAllViews();
        for (FastScrollItemIndicator indicator : indicators) {
            TextView letter = new TextView(getContext());
            letter.setGravity(Gravity.CENTER);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setText(indicator instanceof FastScrollItemIndicator.Text
                    ? ((FastScrollItemIndicator.Text) indicator).text : "");
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        lastSelectedIndex = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchStateListener != null) {
                    touchStateListener.onTouchStateChanged(true);
                }
                selectAt((int) event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastSelectedIndex = -1;
                if (touchStateListener != null) {
                    touchStateListener.onTouchStateChanged(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Reports the letter under y, once per change of letter. */
    private void selectAt(int y) {
        int childCount = getChildCount();
        if (childCount == 0 || childCount != indicators.size()) {
            return;
        }
        int index = childCount - 1;
        for (int i = 0; i < childCount; i++) {
            if (y < getChildAt(i).getBottom()) {
                index = i;
                break;
            }
        }
        if (index == lastSelectedIndex) {
            return;
        }
        lastSelectedIndex = index;
        View child = getChildAt(index);
        int centerY = (child.getTop() + child.getBottom()) / 2;
        FastScrollItemIndicator indicator = indicators.get(index);
        int position = indicatorPositions.get(index);
        for (ItemIndicatorSelectedCallback callback : new ArrayList<>(itemIndicatorSelectedCallbacks)) {
            callback.onItemIndicatorSelected(indicator, centerY, position);
        }
    }
}
