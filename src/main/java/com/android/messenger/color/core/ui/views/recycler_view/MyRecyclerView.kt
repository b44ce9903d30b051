/*
 * Tracks a drag-selection session that setDragSelectActive starts and that ends when the finger
 * lifts or the gesture is cancelled. While the session is active, dispatchTouchEvent handles move
 * events itself. It finds the row under the finger, widens the min and max positions reached, and
 * passes them to the listener. It also starts a repeating scroll when the finger sits in the top
 * or bottom tenth of the view. onMeasure sizes those edge zones, and stopDragSelection clears the
 * flags and any pending scroll posts.
 */
package com.android.messenger.color.core.ui.views.recycler_view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView with drag selection: after [setDragSelectActive] the finger's drag over rows is
 * reported to the [MyDragListener] as a range, and dragging near the top or bottom edge scrolls.
 */
open class MyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Milliseconds between auto-scroll steps; hotspotRatio is the share of the height that counts
     * as an edge zone.
     */
    private val autoScrollDelay = 25L
    private val hotspotRatio = 0.1f

    private var dragListener: MyDragListener? = null
    private var dragSelectActive = false
    private var initialSelection = NO_POSITION
    private var lastDraggedIndex = NO_POSITION
    private var minReached = NO_POSITION
    private var maxReached = NO_POSITION

    private var hotspotHeight = 0
    private var inTopHotspot = false
    private var inBottomHotspot = false
    private var autoScrollVelocity = 0
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every step while the finger stays in a zone; once a move clears both flags,
     * the next run ends the loop.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (inTopHotspot || inBottomHotspot) {
                scrollBy(0, if (inTopHotspot) -autoScrollVelocity else autoScrollVelocity)
                autoScrollHandler.postDelayed(this, autoScrollDelay)
            }
        }
    }

    /** Receives scroll offsets, when set. */
    var recyclerScrollCallback: RecyclerScrollCallback? = null

    init {
        // Each scroll reports the total vertical offset, not the step dy.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerScrollCallback?.onScrolled(computeVerticalScrollOffset())
            }
        })
    }

    fun setupDragListener(dragListener: MyDragListener?) {
        this.dragListener = dragListener
        // A new listener starts out of drag mode.
        dragSelectActive = false
    }

    /**
     * Starts a drag selection anchored at [position]; further moves until the finger lifts
     * extend the selected range.
     */
    fun setDragSelectActive(position: Int) {
        // Ignored while a session runs or when no listener is set, so the anchor cannot move in
        // the middle of a drag.
        if (dragSelectActive || dragListener == null) return
        lastDraggedIndex = NO_POSITION
        minReached = NO_POSITION
        maxReached = NO_POSITION
        initialSelection = position
        dragSelectActive = true
        dragListener?.selectItem(position)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Example: a measured height of 1000 px gives 100 px zones and a speed of 33 px per step;
        // a tiny view still scrolls at least 1 px per step.
        hotspotHeight = (measuredHeight * hotspotRatio).toInt()
        autoScrollVelocity = maxOf(1, hotspotHeight / 3)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!dragSelectActive) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopDragSelection()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val child = findChildViewUnder(ev.x, ev.y)
                val position = if (child == null) NO_POSITION else getChildAdapterPosition(child)
                // Only a new row under the finger triggers a callback; moves over a gap between
                // rows or within the same row do not.
                if (position != NO_POSITION && lastDraggedIndex != position) {
                    lastDraggedIndex = position
                    if (minReached == NO_POSITION || position < minReached) minReached = position
                    if (maxReached == NO_POSITION || position > maxReached) maxReached = position
                    // The range always includes the anchor. With anchor 5, dragging to 8 gives min
                    // 5 and max 8. Dragging back to 3 then gives min 3 and max 8, so rows once
                    // covered stay inside the bounds.
                    if (minReached > initialSelection) minReached = initialSelection
                    if (maxReached < initialSelection) maxReached = initialSelection
                    dragListener?.selectRange(initialSelection, lastDraggedIndex, minReached, maxReached)
                }
                val wasScrolling = inTopHotspot || inBottomHotspot
                inTopHotspot = hotspotHeight > 0 && ev.y <= hotspotHeight
                inBottomHotspot = hotspotHeight > 0 && ev.y >= height - hotspotHeight
                // The runnable is posted only when the finger enters a zone, so further moves
                // inside the zone do not stack extra loops.
                if ((inTopHotspot || inBottomHotspot) && !wasScrolling) {
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                    autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelay)
                }
                return true
            }
        }
        // Other actions, such as a new down event, go to the normal handling.
        return super.dispatchTouchEvent(ev)
    }

    private fun stopDragSelection() {
        dragSelectActive = false
        inTopHotspot = false
        inBottomHotspot = false
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    override fun onDetachedFromWindow() {
        // Stops the posted scroll loop so it does not keep running after the view leaves the
        // window.
        stopDragSelection()
        super.onDetachedFromWindow()
    }

    interface MyDragListener {
        fun selectItem(position: Int)

        fun selectRange(initialSelection: Int, lastDraggedIndex: Int, minReached: Int, maxReached: Int)
    }
}
