/*
 * Turns drag gestures over a RecyclerView into selection changes on a ConversationsAdapter.
 * selectItem marks one position. selectRange takes the start of the drag, the current position and
 * the lowest and highest positions reached so far. It selects every position between the start and
 * the current position and deselects reached positions outside that span. Each change goes through
 * setItemSelected on the adapter.
 */
package app.conversation.listeners;

import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;
import com.android.messenger.color.features.conversation.ConversationsAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class DragSelectListener implements MyRecyclerView.MyDragListener {
    public final ConversationsAdapter fragment;

    public DragSelectListener(ConversationsAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void selectItem(int position) {
        this.fragment.setItemSelected(position, true, true);
    }

    // Selects the span between the initial and the dragged position and clears the other reached positions
    @Override
    public final void selectRange(int initialSelection, int lastDraggedIndex, int minReached, int maxReached) {
        int noPosition = -1;
        // Negative positions are clamped to 0, so a drag above the first row, or a missing
        // minimum, starts at index 0.
        int draggedIndex = Math.max(0, lastDraggedIndex);
        int minIndex = Math.max(0, minReached);

        // When the drag is back at its start, every reached position except the start is
        // deselected, and the start itself is left unchanged. With maxReached -1 the range is
        // empty.
        if (initialSelection == draggedIndex) {
            Iterator iterator = ((Iterable) new IntRange(minIndex, maxReached)).iterator();
            ArrayList toDeselect = new ArrayList();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((Number) next).intValue() != initialSelection) {
                    toDeselect.add(next);
                }
            }
            Iterator deselectIterator = toDeselect.iterator();
            while (deselectIterator.hasNext()) {
                fragment.setItemSelected(((Number) deselectIterator.next()).intValue(), false, true);
            }
        } else if (draggedIndex < initialSelection) {
            // Dragging upward, e.g. start 5, dragged 2, reached 1 to 7: positions 2 to 5 are
            // selected. Position 1 is then deselected by the until range, and 6 and 7 by the loop
            // after it.
            if (draggedIndex <= initialSelection) {
                int position = draggedIndex;
                while (true) {
                    fragment.setItemSelected(position, true, true);
                    if (position == initialSelection) {
                        break;
                    }
                    position++;
                }
            }
            if (minIndex > -1 && minIndex < draggedIndex) {
                Iterator iterator = ((Iterable) RangesKt.until(Math.max(0, minReached), draggedIndex)).iterator();
                ArrayList toDeselect = new ArrayList();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((Number) next).intValue() != initialSelection) {
                        toDeselect.add(next);
                    }
                }
                Iterator deselectIterator = toDeselect.iterator();
                while (deselectIterator.hasNext()) {
                    fragment.setItemSelected(((Number) deselectIterator.next()).intValue(), false, true);
                }
            }
            if (maxReached > -1) {

                for (int position = initialSelection + 1; position <= maxReached; position++) {
                    fragment.setItemSelected(position, false, true);
                }
            }
        } else {
            // Dragging downward, e.g. start 3, dragged 6, reached 1 to 8: positions 3 to 6 are
            // selected. Positions 7 and 8 are deselected above, then 1 and 2 below the start.
            if (initialSelection <= draggedIndex) {
                int position = initialSelection;
                while (true) {
                    fragment.setItemSelected(position, true, true);
                    if (position == draggedIndex) {
                        break;
                    }
                    position++;
                }
            }
            if (maxReached > -1 && maxReached > draggedIndex) {
                Iterator iterator = ((Iterable) new IntRange(draggedIndex + 1, maxReached)).iterator();
                ArrayList toDeselect = new ArrayList();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((Number) next).intValue() != initialSelection) {
                        toDeselect.add(next);
                    }
                }
                Iterator deselectIterator = toDeselect.iterator();
                while (deselectIterator.hasNext()) {
                    fragment.setItemSelected(((Number) deselectIterator.next()).intValue(), false, true);
                }
            }
            if (minIndex > -1) {
                while (minIndex < initialSelection) {
                    fragment.setItemSelected(minIndex, false, true);
                    minIndex++;
                }
            }
        }
        // Once the drag has covered more than one position, the adapter's anchor is cleared to -1.
        if (minReached != maxReached) {
            fragment.anchorPosition = noPosition;
        }
    }
}
