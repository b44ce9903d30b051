package app.ads.tasks;

/** An ad manager that loads an ad on request. */
public interface AdLoadable {

    /** Loads an ad and tells the callback when done. One with nothing to load completes at once. */
    default void loadAd(AdCallbackTarget callBack) {
        callBack.onComplete();
    }
}
