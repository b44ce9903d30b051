package app.callbacks

/**
 * Hooks the application hands to the full-screen native ad (NativeFullScreenAd). The ad keeps it
 * for the whole session; none of its steps calls into it yet.
 */
class NativeAdCallbacks
