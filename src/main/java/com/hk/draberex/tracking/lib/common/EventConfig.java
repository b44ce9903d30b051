package com.hk.draberex.tracking.lib.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.hk.draberex.tracking.lib.database.EventDataSource;
import com.hk.draberex.tracking.lib.models.AppDeviceInfo;
import com.hk.draberex.tracking.lib.models.TrackingEvent;

/**
 * Set-up of the event tracking: the device info stamped on every event and the debug flag. Events
 * built by EventFactory are handed to push, which stores them in EventDB (EventDataSource) for a
 * later sync to the tracking server; no tracking server is named in this build.
 */
public final class EventConfig {
    private static final String TAG = "EventConfig";
    private static volatile EventConfig instance;

    private volatile AppDeviceInfo eventInfo;
    private boolean debug;
    private boolean initialized;

    public static EventConfig getInstance() {
        if (instance == null) {
            synchronized (EventConfig.class) {
                if (instance == null) {
                    instance = new EventConfig();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        init(context, false);
    }

    /**
     * Reads the device and app info once; later calls only change the debug flag.
     */
    public void init(Context context, boolean debug) {
        this.debug = debug;
        if (initialized) return;
        initialized = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Reads the advertising id, app version and device fields; getAdvertisingId blocks, so
        // this runs off the main thread.
        new Thread(() -> eventInfo = new AppDeviceInfo(app), "EventConfig-init").start();
    }

    public AppDeviceInfo getEventInfo() {
        return eventInfo;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Stores one built event in EventDB.
     */
    public void push(Context context, TrackingEvent event) {
        EventDataSource.getInstance(context).updateTrackingEvent(event);
        if (debug) {
            Log.d(TAG, "push: " + event.eventName + " screen=" + event.screen + " action=" + event.actionName
                    + " adEvent=" + event.adEvent + " adType=" + event.adType + " adPlace=" + event.adPlace
                    + " adUnitId=" + event.adUnitId + " params=" + event.eventParams);
        }
    }

    /**
     * Pushes a named event whose parameters are the bundle's entries.
     */
    public void customPush(Context context, String eventName, Bundle bundle) {
        StringBuilder params = new StringBuilder("{");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (params.length() > 1) params.append(',');
                params.append('"').append(key).append("\":\"").append(bundle.get(key)).append('"');
            }
        }
        params.append('}');
        push(context, new TrackingEvent.Builder(eventName).eventParams(params.toString()).build());
    }
}
