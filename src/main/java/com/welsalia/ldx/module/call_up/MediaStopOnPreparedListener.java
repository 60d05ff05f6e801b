/*
 * Once the player is prepared, turns off looping and stops it at once, so nothing is heard.
 */
package com.welsalia.ldx.module.call_up;

import android.media.MediaPlayer;

public final class MediaStopOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(false);
        mediaPlayer.stop();
    }
}
