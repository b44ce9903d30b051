/*
 * Describes an ad slot by a string key, a show ratio and an optional frequency cap.
 */
package app.ads.placement;

public interface AdPlacement {
    Integer getFrequencyCap();

    String getPlacementKey();

    float getShowRatio();
}
