/*
 * Once the player is prepared, sets looping on and starts it, so the clip plays repeatedly.
 */
package com.welsalia.ldx.module.live_wallpaper;

import android.media.MediaPlayer;

public final class LiveWallpaperLoopStartListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }
}
