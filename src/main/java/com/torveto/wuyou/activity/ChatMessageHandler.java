/*
 * Runs chat events on the handler's thread and applies them to ChatActivity: what 0 plays the
 * temporary voice file, what 1 turns a received JSON message into a chat entry, and what 2
 * switches to private chat with a named user. For what 1, the JSON fields are first copied into
 * activity fields and then filtered. Only messages from other users that are broadcast, or
 * addressed to the current user, are added to the adapter and scrolled into view.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息处理
 */
class ChatMessageHandler extends Handler {

    final ChatActivity activity;

    ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {

        String time = "";

        switch (msg.what) {
            case 0:
                activity.playVoiceFile(NaviConstants.tempPath);
                break;

            case 1:
                JSONObject json = (JSONObject) msg.obj;
                try {
                    activity.senderName = json.getString("username");
                    activity.messageContent = json.getString("content");
                    activity.messageType = json.getString("type");
                    activity.sendTime = json.getString("sendtime");
                    activity.toAll = json.getString("all");
                    // "to" is only read for a non-broadcast message, so toUser keeps its
                    // previous value when "all" is "true".
                    if (activity.toAll.equals("false")) {
                        activity.toUser = json.getString("to");
                    }
                } catch (JSONException e) {
                    // A missing field drops the whole message, but fields read before the failure
                    // stay written on the activity.
                    e.printStackTrace();
                    break;
                }
                // The user's own messages are skipped by comparing the sender name with the stored
                // user name.
                if (!activity.senderName.equals(AppPreferences.getUserInfo(activity.getApplication()).getUser_name())) {
                    if (activity.toAll.equals("true")) {
                        time = AppPreferences.formatShortDateTime(activity.sendTime);
                        activity.pendingMessage = new com.torveto.wuyou.model.Message(time,
                                activity.messageContent, activity.messageType,
                                activity.senderName, false, activity.toAll, activity.toUser);
                        activity.adapter.add(activity.pendingMessage);
                        // Selects the last index of activity.messages so the list shows the newest
                        // entry.
                        activity.chatList.setSelection(activity.messages.size() - 1);
                    } else {
                        // A private message is shown only when its target equals the current user
                        // name; the others are dropped without notice.
                        if (activity.toUser.equals(AppPreferences.getUserInfo(activity.getApplication()).getUser_name())) {
                            time = AppPreferences.formatShortDateTime(activity.sendTime);
                            activity.pendingMessage = new com.torveto.wuyou.model.Message(time,
                                    activity.messageContent, activity.messageType,
                                    activity.senderName, false, activity.toAll, activity.toUser);
                            activity.adapter.add(activity.pendingMessage);
                            activity.chatList.setSelection(activity.messages.size() - 1);
                        }
                    }
                }

                break;

            case 2:
                String username = msg.getData().getString("username");
                // The send path reads privateTarget to address the next outgoing message to this
                // user.
                activity.privateTarget = username;
                ToastUtils.show(activity.getApplicationContext(), "你目前对" + username + "进行单聊状态");
                break;

            default:
                break;
        }
    }
}
