package app.bubble

import com.android.messenger.color.core.database.messages.entities.BubbleEntity

/**
 * A bubble row of the bubble list. viewType follows isSelected (1 when selected, else 0), so a
 * change of selection makes the row's contents differ and it is drawn again.
 */
data class BubbleItem(
    val bubble: BubbleEntity,
    val isSelected: Boolean,
) {
    val viewType: Int
        get() = if (isSelected) 1 else 0
}
