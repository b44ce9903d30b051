package app.ads.tasks;

/**
 * Told once when an ad step (load, show or skip) is over, whatever its outcome, so the caller can
 * go on with its flow.
 */
public interface AdCallbackTarget {
    void onComplete();
}
