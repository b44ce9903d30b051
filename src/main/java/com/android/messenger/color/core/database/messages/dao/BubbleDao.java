/*
 * Declares storage access for BubbleEntity records: observable reads of all bubbles, one bubble or
 * bubbles of a type, one-shot reads, single and bulk insert, update and delete, and narrow updates
 * that change one aspect of a bubble chosen by a long id.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.BubbleEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are suspending: the Object they return is either the typed result
 * or the coroutine suspension marker. The load methods return a Flow instead of
 * suspending.
 */
public interface BubbleDao {

    Flow<List<BubbleEntity>> loadAll();

    Object getAll(Continuation<? super List<BubbleEntity>> continuation);

    /**
     * Streams one bubble selected by an int id; getItemId is its one-shot counterpart.
     */
    Flow<BubbleEntity> loadItem(int id);

    Object insert(BubbleEntity bubble, Continuation<? super Long> continuation);

    Object update(BubbleEntity bubble, Continuation<? super Integer> continuation);

    Object updateAll(List<BubbleEntity> list, Continuation<? super Integer> continuation);

    /**
     * This and the next three field-level updates take a long id and resume with Unit, so callers
     * get no result value back.
     */
    Object updateDownloaded(long id, boolean isDownloaded, Continuation<? super Unit> continuation);

    Object updateActiveBubble(long id, Continuation<? super Unit> continuation);

    Object updateLastActiveBubble(long id, long lastActive, Continuation<? super Unit> continuation);

    Object updateBubbleUnlock(long id, Continuation<? super Unit> continuation);

    Object getItemId(int id, Continuation<? super BubbleEntity> continuation);

    /**
     * Filters by a type string and streams the matching bubbles as a List.
     */
    Flow<List<BubbleEntity>> loadAllItem(String type);

    Object deleteAll(List<BubbleEntity> list, Continuation<? super Integer> continuation);

    Object insertAll(List<BubbleEntity> list, Continuation<? super Unit> continuation);

    Object delete(BubbleEntity bubble, Continuation<? super Integer> continuation);
}
