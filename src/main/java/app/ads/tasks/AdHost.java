package app.ads.tasks;

/**
 * An ad manager that serves one placement (the screen name sent with its requests) and can be
 * asked to load, telling the target when the load is over.
 */
public interface AdHost {

    void setPlacement(String placement);

    /**
     * Loads an ad; the target is told once the load is over, whatever its outcome. Fullscreen
     * managers load through requestLoad, inline ones through loadAd.
     */
    default void load(AdCallbackTarget target) {
        if (this instanceof AdPreloadable) {
            ((AdPreloadable) this).requestLoad(target);
        } else if (this instanceof AdLoadable) {
            ((AdLoadable) this).loadAd(target);
        } else {
            target.onComplete();
        }
    }
}
