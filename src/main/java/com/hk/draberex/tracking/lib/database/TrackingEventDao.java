/*
 * Data-access contract for stored TrackingEvent rows: single and bulk insert and delete, clearing
 * the table, a LiveData view and a blocking list of all rows, and lookup by an id array.
 */
package com.hk.draberex.tracking.lib.database;

import androidx.lifecycle.LiveData;

import com.hk.draberex.tracking.lib.models.TrackingEvent;

import java.util.List;

public interface TrackingEventDao {
    void insert(TrackingEvent trackingEvent);

    void insertAll(List<TrackingEvent> trackingEvents);

    void delete(TrackingEvent trackingEvent);

    public void deleteAll();

    void deleteList(List<TrackingEvent> trackingEvents);

    LiveData<List<TrackingEvent>> loadAll();

    List<TrackingEvent> getAll();

    List<TrackingEvent> loadAllByIds(int[] userIds);
}
