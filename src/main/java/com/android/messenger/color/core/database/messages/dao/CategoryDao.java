/*
 * Declares storage access for CategoryEntity records: one-shot and observable reads of all
 * categories, by type string or by int id, a stream of active topics, and bulk insert, delete and
 * selected-topic update.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Same split as BubbleDao: load methods return a Flow, and Continuation methods
 * suspend.
 */
public interface CategoryDao {

    Object getAll(Continuation<? super List<CategoryEntity>> continuation);

    Flow<List<CategoryEntity>> loadAll();

    Flow<List<CategoryEntity>> loadAllByType(String type);

    Flow<CategoryEntity> loadItem(int id);

    Object getItemById(int id, Continuation<? super CategoryEntity> continuation);

    Flow<List<CategoryEntity>> loadActiveTopic();

    /**
     * Unlike insertAll and updateSelectedTopic, this takes an ArrayList, so callers holding
     * another List type must copy it first.
     */
    Object deleteAll(ArrayList<CategoryEntity> list, Continuation<? super Integer> continuation);

    Object insertAll(List<CategoryEntity> list, Continuation<? super Unit> continuation);

    Object updateSelectedTopic(List<CategoryEntity> list, Continuation<? super Unit> continuation);
}
