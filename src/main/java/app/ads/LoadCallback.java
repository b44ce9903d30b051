/*
 * Receives a loader's result: the loaded ad, or null once the loader has run past the last unit
 * id.
 */
package app.ads;

public interface LoadCallback {
    void onLoaded(AdHandle adHandle);
}
