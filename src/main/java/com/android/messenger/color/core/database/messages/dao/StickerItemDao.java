/*
 * Declares the data operations for sticker items, which are looked up under a sticker id. It
 * covers single and batch writes, Flow reads of all items or of those under one sticker, and
 * one-shot suspend reads. Going by the continuation types, insert yields a Long and the update and
 * delete variants yield an Integer.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.StickerItemEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * As in StickerDao, methods that take a Continuation are suspend functions whose result type is on
 * the continuation. The load methods return Flow directly.
 */
public interface StickerItemDao {
	Object insert(StickerItemEntity item, Continuation<? super Long> continuation);

	Object insertAll(List<StickerItemEntity> item, Continuation<? super Unit> continuation);

	Object update(StickerItemEntity item, Continuation<? super Integer> continuation);

	Object updateAll(List<StickerItemEntity> items, Continuation<? super Integer> continuation);

	Object delete(StickerItemEntity item, Continuation<? super Integer> continuation);

	Object deleteAll(List<StickerItemEntity> items, Continuation<? super Integer> continuation);

	/**
	 * The observable counterpart of getAllByStickerId: it returns a Flow at once instead of
	 * suspending.
	 */
	Flow<List<StickerItemEntity>> loadAllByStickerId(long stickerId);

	Flow<List<StickerItemEntity>> loadAll();

	Object getAllByStickerId(long stickerId, Continuation<? super List<StickerItemEntity>> continuation);

	Flow<StickerItemEntity> loadItem(int stickerItemId);

	/**
	 * Takes a sticker id rather than an item id, unlike loadItem, which takes an int item id.
	 */
	Object updateDownloaded(long stickerId, boolean isDownloaded, Continuation<? super Unit> continuation);

	Object getAll(Continuation<? super List<StickerItemEntity>> continuation);
}
