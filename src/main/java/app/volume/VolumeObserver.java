/*
 * Converts content change notifications into a media volume fraction between 0 and 1. Each new
 * value is stored on a listener and sent to every session in a registry through a JavaScript call
 * named setDeviceVolume. The MultiFactory constructor sets mode 0, which targets SessionRegistry
 * through JavascriptBridge. The FastScrollerConfig constructor sets mode 1, which targets
 * TrackingRegistry through TrackingBridge.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.helpers.MultiFactory;

import fastscroll.FastScrollerConfig;

import tracking.TrackingBridge;
import tracking.TrackingRegistry;

import trackingsession.TrackingEvent2;

import viewability.JavascriptBridge;
import viewability.SessionRegistry;
import viewability.ToggleListener;

import viewsession.ViewSession;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {
    public final int mode;
    public final Context context;
    public final Object listener;
    public final AudioManager audioManager;
    public final Object target;
    /**
     * Last published fraction, starting at 0.0f. A change that still reads 0 therefore publishes
     * nothing.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, MultiFactory multiFactory, ToggleListener toggleListener) {
        this(handler, context, multiFactory, (Object)toggleListener, 0);
    }

    public VolumeObserver(Handler handler, Context context, FastScrollerConfig fastScrollerConfig, ToggleListener toggleListener) {
        this(handler, context, fastScrollerConfig, (Object)toggleListener, 1);
    }

    private VolumeObserver(Handler handler, Context context, Object target, Object listener, int mode) {
        super(handler);
        this.mode = mode;
        this.context = context;
        // "audio" is the AudioManager service name, so the cast holds. The manager is fetched once
        // and reused on every change.
        Object systemService = context.getSystemService("audio");
        this.audioManager = (AudioManager)systemService;
        this.target = target;
        this.listener = listener;
    }

    /**
     * Reads stream 3, the music stream, and divides the current level by the maximum. For example,
     * 7 of 15 gives about 0.467. Both modes run identical steps.
     */
    public final float currentVolume() {
        switch (this.mode) {
            default: {
                float volume;
                int streamVolume = this.audioManager.getStreamVolume(3);
                int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
                // A non-positive maximum would divide by zero, so it, like a non-positive level,
                // yields 0. A ratio above 1 is clamped to 1.
                if (streamMaxVolume <= 0 || streamVolume <= 0) {
                    volume = 0.0f;
                } else if ((volume = (float)streamVolume / (float)streamMaxVolume) > 1.0f) {
                    volume = 1.0f;
                }
                return volume;
            }
            case 1:
        }
        float volume;
        int streamVolume = this.audioManager.getStreamVolume(3);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
        if (streamMaxVolume <= 0 || streamVolume <= 0) {
            volume = 0.0f;
        } else if ((volume = (float)streamVolume / (float)streamMaxVolume) > 1.0f) {
            volume = 1.0f;
        }
        return volume;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            default: {
                super.onChange(selfChange);
                float volume = this.currentVolume();
                // Exact float comparison, so repeated notifications at the same level make no
                // bridge calls.
                if (volume != this.lastVolume) {
                    this.lastVolume = volume;
                    this.publishVolume();
                    return;
                }
                return;
            }
            case 1:
        }
        super.onChange(selfChange);
        float volume = this.currentVolume();
        if (volume != this.lastVolume) {
            this.lastVolume = volume;
            this.publishVolume();
        }
    }

    /**
     * Sends lastVolume rather than taking an argument, so callers must update that field first.
     */
    public final void publishVolume() {
        int mode = this.mode;
        float volume = this.lastVolume;
        ToggleListener toggleListener = (ToggleListener)this.listener;
        toggleListener.value = volume;
        switch (mode) {
            default: {
                // The registry is attached lazily on the first publish and reused afterward.
                if (toggleListener.listener == null) {
                    toggleListener.listener = SessionRegistry.instance;
                }
                // Iterates a read-only view of the sessions, sending the volume and each
                // publisher's a_5. An empty registry sends nothing.
                Iterator iterator = Collections.unmodifiableCollection(((SessionRegistry)toggleListener.listener).viewSessions).iterator();
                while (iterator.hasNext()) {
                    com.iab.omid.library.vungle.publisher.a_2 publisher = ((ViewSession)iterator.next()).session;
                    Object[] args = new Object[]{Float.valueOf(volume), publisher.a_5};
                    JavascriptBridge.instance.callJsMethod(publisher.h(), "setDeviceVolume", args);
                }
                return;
            }
            case 1:
        }
        // Same lazy attach and broadcast as mode 0, against TrackingRegistry and TrackingBridge.
        if (toggleListener.listener == null) {
            toggleListener.listener = TrackingRegistry.instance;
        }
        Iterator iterator = Collections.unmodifiableCollection(((TrackingRegistry)toggleListener.listener).sessions).iterator();
        while (iterator.hasNext()) {
            com.iab.omid.library.mmadbridge.publisher.a_2 publisher = ((TrackingEvent2)iterator.next()).session;
            Object[] args = new Object[]{Float.valueOf(volume), publisher.a_5};
            TrackingBridge.instance.callJsMethod(publisher.i(), "setDeviceVolume", args);
        }
    }
}
