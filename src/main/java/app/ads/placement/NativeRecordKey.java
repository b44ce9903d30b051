package app.ads.placement;

/**
 * A native ad in one container of a screen, for the screen ad records (AdsScreenRecorder): it takes
 * ratio of the screen height, and the container id tells it apart from the screen's other ads.
 */
public final class NativeRecordKey implements AdPlacement {
    public final float ratio;
    public final int containerId;

    public NativeRecordKey(float ratio, int containerId) {
        this.ratio = ratio;
        this.containerId = containerId;
    }

    @Override
    public String getPlacementKey() {
        return "native";
    }

    @Override
    public float getShowRatio() {
        return ratio;
    }

    @Override
    public Integer getFrequencyCap() {
        return containerId;
    }

    @Override
    public String toString() {
        return "NativeRecordKey(" + ratio + ", " + containerId + ")";
    }
}
