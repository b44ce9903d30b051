/*
 * Once a MediaPlayer finishes preparing, this listener passes it to ExtentionsKt.setLoopingMuted.
 */
package com.android.messenger.color.core.utility.extensions;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ExtentionsKt.setLoopingMuted(mediaPlayer);
    }
}
