package app.ads.tasks;

/** An ad manager that loads its ad ahead of the moment it is shown. */
public interface AdPreloadable {

    /** Starts loading the ad; the target is told once the load is over. */
    void requestLoad(AdCallbackTarget target);
}
