/*
 * Sends a finished voice recording to the chat. The file name becomes a full upload URL, which
 * goes into a SendInfo together with the stored user name, the fixed value "service_desk", the
 * type "sound" and the current timestamp. Gson turns that SendInfo into JSON, and the activity's
 * socketMessenger sends it to chatRoomId.
 */
package com.torveto.wuyou.activity;

import com.google.gson.Gson;
import com.torveto.wuyou.customWidget.SoundRecordCallback;
import com.torveto.wuyou.model.SendInfo;
import com.torveto.wuyou.util.AppPreferences;

class SoundSendListener implements SoundRecordCallback {
    final MainActivity activity;

    SoundSendListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoundRecorded(String fileName) {
        // fileName is relative to the chat sound upload folder.
        String soundUrl = "http://app-host.example/Uploads/chatting/sound/" + fileName;
        SendInfo sendInfo = new SendInfo(AppPreferences.getUserInfo(activity.getApplication()).getUser_name(),
                soundUrl, "service_desk", "sound", AppPreferences.currentTimestampString());
        Gson gson = new Gson();
        String sendJson = gson.toJson(sendInfo);
        activity.socketMessenger.send(sendJson, activity.chatRoomId, "service_desk");
    }
}
