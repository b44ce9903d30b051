package app.ads.tasks;

/**
 * Told once when an ad step (load, show or skip) is over, whatever its outcome, so the caller can
 * go on with its flow.
 */
public interface AdCallbackTarget {
    void onComplete();

    /** The step failed (no fill, no unit id); the flow goes on as after any other outcome. */
    default void onFail() {
        onComplete();
    }

    /** The step took too long and was given up; the flow goes on. */
    default void onTimeout() {
        onComplete();
    }

    /** Nothing was shown; the flow goes on at once. */
    default void proceed() {
        onComplete();
    }
}
