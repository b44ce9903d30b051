package events

/** Posted on the EventBus when the app's font size setting changes, so lists can rebind their rows. */
class FontSizeEvent
