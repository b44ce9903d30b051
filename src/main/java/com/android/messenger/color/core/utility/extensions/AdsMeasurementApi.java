/*
 * Thin static wrappers around Android ad-services calls. They build a topics request builder with
 * a fixed SDK name and register a measurement source through a MeasurementManager.
 */
package com.android.messenger.color.core.utility.extensions;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class AdsMeasurementApi {
    // Intentionally empty.
    public static void noOp() {
    }

    // Intentionally empty.
    public static void stub() {
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Sets the ads SDK name on the builder passed in and returns the builder the setter gives
        // back.
        return builder.setAdsSdkName("AppLovin");
    }

    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void registerMeasurementSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // Passes null as the input event. Results and errors are delivered to outcomeReceiver on
        // the given executor.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
