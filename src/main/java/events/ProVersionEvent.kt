package events

/** Posted on the EventBus when the user becomes pro, so screens can drop their ads. */
class ProVersionEvent
