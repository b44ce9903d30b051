/*
 * Maps a latitude to a zone number by its distance from the equator. Zones fall by one for each
 * 7-degree band.
 */
package com.android.messenger.color.core.utility;

public final class GrowZoneUtilKt {
    /**
     * The sign is dropped first, so northern and southern latitudes of the same size give the same
     * zone. Band upper bounds are inclusive: exactly 7 gives 13, and 7.01 gives 12.
     */
    public static final int getZoneForLatitude(double latitude)
    {
        double lat = Math.abs(latitude);
        // After Math.abs the value cannot be below zero. A NaN input fails every comparison and
        // reaches the final else, so it also yields 1.
        if (lat < 0 || lat > 84) {
            return 1;
        } else if (lat <= 7) {
            return 13;
        } else if (lat <= 14) {
            return 12;
        } else if (lat <= 21) {
            return 11;
        } else if (lat <= 28) {
            return 10;
        } else if (lat <= 35) {
            return 9;
        } else if (lat <= 42) {
            return 8;
        } else if (lat <= 49) {
            // For example, -45.5 becomes 45.5, passes the 42 check and stops here with zone 7.
            return 7;
        } else if (lat <= 56) {
            return 6;
        } else if (lat <= 63) {
            return 5;
        } else if (lat <= 70) {
            return 4;
        } else if (lat <= 77) {
            return 3;
        } else if (lat <= 84) {
            return 2;
        } else {
            return 1;
        }
    }
}
