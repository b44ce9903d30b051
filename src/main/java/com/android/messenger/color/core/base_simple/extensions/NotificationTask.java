/*
 * Runnable that posts a message notification through the NotificationHelper obtained from its
 * context. It uses the sender, text, time, avatar and tag captured at construction, and actionId
 * picks between two kinds of notification.
 */
package com.android.messenger.color.core.base_simple.extensions;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.messenger.color.app.notification.NotificationHelper;

public final class NotificationTask implements Runnable {
    public final int actionId;
    public final Context context;
    public final long chatId;
    public final String senderName;
    public final String messageText;
    public final long receivedTime;
    public final Bitmap avatarBitmap;
    public final String tag;

    /**
     * The action id comes last. The imageBitmap and category arguments are stored as avatarBitmap
     * and tag.
     */
    public NotificationTask(Context context, long chatId, String senderName, String messageText, long receivedTime, Bitmap imageBitmap, String category, int action) {
        this.actionId = action;
        this.context = context;
        this.chatId = chatId;
        this.senderName = senderName;
        this.messageText = messageText;
        this.receivedTime = receivedTime;
        this.avatarBitmap = imageBitmap;
        this.tag = category;
    }

    @Override
    public final void run() {
        // Action 0 shows a private-message notification, which does not use chatId. Every other
        // action shows a regular message notification for chatId and passes false as the last
        // argument.
        switch (actionId) {
            case 0 -> {
                // Static method that takes the helper as its first argument, unlike the instance
                // call in the other branch.
                NotificationHelper.showPrivateMessageNotification(ContextKt.getNotificationHelper(context), senderName, messageText, receivedTime, avatarBitmap, tag);
            }
            default -> {
                // A new helper lookup happens on each run; nothing is cached between runs.
                ContextKt.getNotificationHelper(context).showMessageNotification(chatId, senderName, messageText, receivedTime, avatarBitmap, tag, false);
            }
        }
    }
}
