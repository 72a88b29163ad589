/*
 * Reports playback errors as unhandled by returning false, which makes MediaPlayer call the
 * completion listener, so the warning is still spoken.
 */
package com.torveto.wuyou.service;

import android.media.MediaPlayer;

class WarnErrorListener implements MediaPlayer.OnErrorListener {

    final LaunchService service;

    WarnErrorListener(LaunchService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }
}
