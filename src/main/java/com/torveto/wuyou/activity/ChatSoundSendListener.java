/*
 * Sends a recorded voice clip as a chat message once recording finishes. It builds the clip's URL
 * from the file name, serialises a SendInfo to JSON, and sends it to the room or the private
 * target. The same message is then added to the local list as one of the user's own, and
 * private-chat mode is left if it was on.
 */
package com.torveto.wuyou.activity;

import com.google.gson.Gson;
import com.torveto.wuyou.customWidget.SoundRecordCallback;
import com.torveto.wuyou.model.Message;
import com.torveto.wuyou.model.SendInfo;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 声音录入完毕，发送录音消息
 */
class ChatSoundSendListener implements SoundRecordCallback {

    final ChatActivity activity;

    ChatSoundSendListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoundRecorded(String audioFileName) {
        // Only the file name varies in the URL; for example, a.amr becomes the fixed sound path
        // followed by a.amr.
        String soundUrl =  "http://app-server.example/Uploads/chatting/sound/" + audioFileName;

        // The room is passed both in the payload and as the send target.
        SendInfo sendInfo = new SendInfo(AppPreferences.getUserInfo(activity.getApplication()).getUser_name(), soundUrl, ChatActivity.ROOM, "sound", AppPreferences.currentTimestampString());
        Gson gson = new Gson();
        String jsonstrinfo = gson.toJson(sendInfo);
        activity.messageSender.send(jsonstrinfo, activity.privateTarget, ChatActivity.ROOM);
        // The local copy is flagged true as the user's own message and marked "true" for all, even
        // when a private target is set.
        Message message = new com.torveto.wuyou.model.Message(AppPreferences.currentShortTime(), soundUrl, "sound", AppPreferences.getUserInfo(activity.getApplication()).getUser_name(),
                true, "true", activity.privateTarget);
        activity.adapter.add(message);
        activity.chatList.setSelection(activity.messages.size() - 1);
        // A private-chat target lasts for one send only: after sending, privateTarget is cleared
        // back to group mode.
        if (!activity.privateTarget.equals("")) {
            activity.privateTarget = "";
            ToastUtils.show(activity.getApplicationContext(), "单聊状态结束");
        }
    }
}
