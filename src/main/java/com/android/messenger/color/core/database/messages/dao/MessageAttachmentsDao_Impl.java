/*
 * Keeps the database passed to its constructor and reports that it needs no type converters;
 * because its interface declares no methods, it prepares no statements.
 */
package com.android.messenger.color.core.database.messages.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of MessageAttachmentsDao; the interface declares no query yet.
 */
public final class MessageAttachmentsDao_Impl implements MessageAttachmentsDao {
  private final RoomDatabase __db;

  public MessageAttachmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
