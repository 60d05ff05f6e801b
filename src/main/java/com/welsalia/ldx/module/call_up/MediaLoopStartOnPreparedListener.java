/*
 * Once the player is prepared, turns on looping and starts it, so the clip repeats until stopped
 * elsewhere.
 */
package com.welsalia.ldx.module.call_up;

import android.media.MediaPlayer;

public final class MediaLoopStartOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
}
