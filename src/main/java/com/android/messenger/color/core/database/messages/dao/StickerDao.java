/*
 * Declares the data operations for stickers: single and batch writes, flag and ordering updates,
 * one-shot reads, and observable reads that return StickerDetail views alongside plain entities.
 * Going by the continuation types, insert yields a Long, while the update and delete variants
 * yield an Integer. The flag, index and unlock updates yield nothing.
 */
package com.android.messenger.color.core.database.messages.dao;

import androidx.paging.PagingSource;

import com.android.messenger.color.core.database.messages.entities.StickerDetail;
import com.android.messenger.color.core.database.messages.entities.StickerEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods that return Object and take a Continuation are Kotlin suspend functions, and their
 * result arrives through the continuation's type. Methods that return Flow or PagingSource
 * take no continuation and return at once.
 */
public interface StickerDao {
    Object insert(StickerEntity sticker, Continuation<? super Long> continuation);

    Object insertAll(List<StickerEntity> stickers, Continuation<? super Unit> continuation);

    Object update(StickerEntity sticker, Continuation<? super Integer> continuation);

    Object updateAll(List<StickerEntity> stickers, Continuation<? super Integer> continuation);

    Object delete(StickerEntity sticker, Continuation<? super Integer> continuation);

    Object deleteAll(List<StickerEntity> stickers, Continuation<? super Integer> continuation);

    /**
     * Sets one flag on a single sticker chosen by id, and no affected-row count comes back.
     */
    Object updateActive(long stickerId, boolean isActive, Continuation<? super Unit> continuation);

    Object updateDownloaded(long stickerId, boolean isDownloaded, Continuation<? super Unit> continuation);

    Object getItem(long stickerId, Continuation<? super StickerEntity> continuation);

    Object getAll(Continuation<? super List<StickerEntity>> continuation);

    Flow<List<StickerDetail>> loadStickerDownloaded();

    Flow<List<StickerDetail>> loadNewStickers(int tokenId);

    Flow<List<StickerEntity>> loadAll();

    Flow<StickerEntity> loadItem(long stickerId);

    Flow<List<StickerDetail>> loadStickerDetailAll();

    Flow<List<StickerDetail>> loadStickerDetailDownloaded();

    Flow<StickerDetail> loadStickerDetailItem(int stickerId);

    /**
     * A one-shot fetch of details for a list of ids, as opposed to the Flow-based detail loaders.
     */
    Object loadStickerDetailByIds(List<Integer> stickerIds, Continuation<? super List<StickerDetail>> continuation);

    Object getStickerDetailAll(Continuation<? super List<StickerDetail>> continuation);

    /**
     * Returns a PagingSource keyed by Integer, for feeding StickerDetail into a paged list.
     */
    PagingSource<Integer, StickerDetail> loadStickerDetailWithPaging();

    Flow<List<StickerDetail>> loadStickerLimit(int limit);

    Object updateIndex(long id, int index, Continuation<? super Unit> continuation);

    /**
     * The batch counterpart of updateIndex, which takes whole entities instead of an id and index
     * pair.
     */
    Object updateStickerIndexes(List<StickerEntity> stickers, Continuation<? super Unit> continuation);

    Object updateStickerUnlock(long id, Continuation<? super Unit> continuation);
}
