/*
 * Holds the single Room database for tracking events and hands out its TrackingEventDao. The
 * database is built lazily from the application context under the name tracking_db.
 */
package com.hk.draberex.tracking.lib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class EventDB extends RoomDatabase {
    /**
     * volatile so a thread that sees a non-null INSTANCE also sees the fully built database.
     */
    public static volatile EventDB INSTANCE = null;

    public abstract TrackingEventDao trackingEventDao();

    public static EventDB getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (EventDB.class) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<EventDB> builder = Room.databaseBuilder(context.getApplicationContext(), EventDB.class, "tracking_db");
                    // If the schema version changes with no migration, the tables are dropped and
                    // recreated, and stored events are lost.
                    builder.fallbackToDestructiveMigration();
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }
}
