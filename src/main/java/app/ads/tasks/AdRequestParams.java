package app.ads.tasks;

/**
 * Result callback of an ad request or show: told once whether the ad was loaded (or shown).
 */
public interface AdRequestParams {
    void onResult(boolean success);
}
