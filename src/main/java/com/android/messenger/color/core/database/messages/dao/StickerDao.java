package com.android.messenger.color.core.database.messages.dao;

import androidx.paging.n_2;

import com.android.messenger.color.core.database.messages.entities.StickerDetail;
import com.android.messenger.color.core.database.messages.entities.StickerEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import lh.p_2;

import flow.BillingStatusFlow;

/**
 * Methods that return Object and take a Continuation are Kotlin suspend functions, and their
 * result arrives through the continuation's type. Methods that return BillingStatusFlow or n_2
 * take no continuation and return at once.
 */
public interface StickerDao {
    Object insert(StickerEntity sticker, Continuation<? super Long> continuation);

    Object insertAll(List<StickerEntity> stickers, Continuation<? super p_2> continuation);

    Object update(StickerEntity sticker, Continuation<? super Integer> continuation);

    Object updateAll(List<StickerEntity> stickers, Continuation<? super Integer> continuation);

    Object delete(StickerEntity sticker, Continuation<? super Integer> continuation);

    Object deleteAll(List<StickerEntity> stickers, Continuation<? super Integer> continuation);

    Object updateActive(long stickerId, boolean isActive, Continuation<? super p_2> continuation);

    Object updateDownloaded(long stickerId, boolean isDownloaded, Continuation<? super p_2> continuation);

    Object getItem(long stickerId, Continuation<? super StickerEntity> continuation);

    Object getAll(Continuation<? super List<StickerEntity>> continuation);

    BillingStatusFlow loadStickerDownloaded();

    BillingStatusFlow loadNewStickers(int tokenId);

    BillingStatusFlow loadAll();

    BillingStatusFlow loadItem(long stickerId);

    BillingStatusFlow loadStickerDetailAll();

    BillingStatusFlow loadStickerDetailDownloaded();

    BillingStatusFlow loadStickerDetailItem(int stickerId);

    Object loadStickerDetailByIds(List<Integer> stickerIds, Continuation<? super List<StickerDetail>> continuation);

    Object getStickerDetailAll(Continuation<? super List<StickerDetail>> continuation);

    n_2 loadStickerDetailWithPaging();

    BillingStatusFlow loadStickerLimit(int limit);

    /**
     * updateIndex sets one sticker's index by id, while updateStickerIndexes takes a whole list.
     */
    Object updateIndex(long id, int index, Continuation<? super p_2> continuation);

    Object updateStickerIndexes(List<StickerEntity> stickers, Continuation<? super p_2> continuation);

    Object updateStickerUnlock(long id, Continuation<? super p_2> continuation);
}
