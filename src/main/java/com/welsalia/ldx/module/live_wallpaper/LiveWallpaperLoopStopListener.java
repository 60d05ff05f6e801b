/*
 * Once the player is prepared, sets looping off and stops it straight away without playing.
 */
package com.welsalia.ldx.module.live_wallpaper;

import android.media.MediaPlayer;

public final class LiveWallpaperLoopStopListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(false);
        mediaPlayer.stop();
    }
}
