package events

/**
 * Posted on the EventBus when the pro (purchase) state is refreshed; isPurchased is the new state.
 */
class RefreshProVersion(val isPurchased: Boolean)
