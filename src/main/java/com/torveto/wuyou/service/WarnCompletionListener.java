/*
 * When the alarm sound finishes, packs the note, type and sendid of the fence at the stored index
 * into a message with what 1 for MessageHandler to speak. The index is read from fenceList only at
 * completion time, so a rebuild in between yields whichever fence now sits at that position.
 */
package com.torveto.wuyou.service;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;

class WarnCompletionListener implements MediaPlayer.OnCompletionListener {
    final LaunchService service;
    final int index;

    WarnCompletionListener(LaunchService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("con", service.fenceList.get(index).getNote());
        b.putInt("type", service.fenceList.get(index).getType());
        b.putInt("sendid", service.fenceList.get(index).getSendid());
        msg.what = 1;
        msg.setData(b);
        service.messageHandler.sendMessage(msg);
    }
}
