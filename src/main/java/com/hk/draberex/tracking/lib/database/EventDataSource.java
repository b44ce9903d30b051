/*
 * Wraps the tracking database as a process-wide singleton. Insert and delete calls are queued on
 * the disk executor and return at once. syncTrackingEvents reads every stored event and posts them
 * one by one through TrackingService. It then deletes, in one transaction, only those that got a
 * reply body. Events that fail stay in the table and are sent again on the next sync, so the table
 * sits between event creation and upload.
 */
package com.hk.draberex.tracking.lib.database;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.hk.draberex.tracking.lib.AppExecutors;
import com.hk.draberex.tracking.lib.models.TrackingEvent;
import com.hk.draberex.tracking.lib.models.TrackingResponse;
import com.hk.draberex.tracking.lib.service.TrackingApiService;
import com.hk.draberex.tracking.lib.service.TrackingService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EventDataSource {
    public final EventDB database;
    public LiveData<List<TrackingEvent>> trackingEventList;
    public static volatile EventDataSource INSTANCE = null;
    public final Executor diskExecutor;


    /**
     * loadAll's LiveData is fetched once here. syncTrackingEvents queries the table itself, as
     * this LiveData loads only while observed.
     */
    public EventDataSource(Context context) {
        this.diskExecutor = AppExecutors.get().diskIO;
        database = EventDB.getInstance(context);
        trackingEventList = database.trackingEventDao().loadAll();
    }

    /**
     * Double-checked locking on the class; the volatile INSTANCE keeps the second check correct,
     * and only the first caller's context is used.
     */
    public static EventDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (EventDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EventDataSource(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns before the row is written, since the insert runs on diskExecutor rather than the
     * caller's thread.
     */
    public void updateTrackingEvent(TrackingEvent event) {
        diskExecutor.execute(() -> database.trackingEventDao().insert(event));
    }

    public void updateTrackingEventList(List<TrackingEvent> events) {
        diskExecutor.execute(() -> database.trackingEventDao().insertAll(events));
    }

    public void deleteLocalUserData() {
        diskExecutor.execute(() -> database.trackingEventDao().deleteAll());
    }

    /**
     * Runs the query and each blocking send on the calling thread, so callers need a background
     * thread.
     */
    public void syncTrackingEvents() {
        List<TrackingEvent> events = database.trackingEventDao().getAll();

        // Null and empty both send nothing.
        if (events == null || events.isEmpty()) {
            Log.i("EventDataSource", "no data tracking local");
            return;
        }

        // Copied so remove(0) shrinks a private working list and leaves the list the DAO returned
        // untouched.
        events = new ArrayList<>(events);
        Log.i("EventDataSource", "start syncTrackingEvents --- " + events.size());

        TrackingApiService apiService = TrackingService.getInstance();
        List<TrackingEvent> successEvents = new ArrayList<>();

        // Sends in the order getAll returned, one request at a time. Example: of three events, if
        // the second throws IOException, successEvents holds the first and third, and only the
        // second stays stored for the next sync.
        do {
            if (events.size() > 0) {
                try {
                    TrackingEvent event = events.get(0);
                    TrackingResponse trackingResponse = apiService.sendEvent(event).execute().body();
                    // A null body counts as a failure, so the event is neither added here nor
                    // deleted.
                    if (trackingResponse != null) {
                        successEvents.add(event);
                    }
                } catch (IOException e) {
                }
                events.remove(0);
            }
        } while (!events.isEmpty());

        // Deletes only the listed events, so rows inserted while the loop ran survive.
        database.runInTransaction(() -> database.trackingEventDao().deleteList(successEvents));
    }

}
