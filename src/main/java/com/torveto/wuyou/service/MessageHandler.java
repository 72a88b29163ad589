/*
 * Handler that runs service work posted as messages. Message 0 rebuilds the fences and restarts
 * location. Message 1 speaks a warning whose note, type and sendid arrive in the Bundle.
 */
package com.torveto.wuyou.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    final LaunchService service;

    MessageHandler(LaunchService service) {
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                service.startLocationMonitoring();
                break;
            case 1:
                Bundle b = msg.getData();
                String note = b.getString("con");
                int type = b.getInt("type");
                int sendid = b.getInt("sendid");
                // Type 2 speaks a fixed help prompt that depends on login, then records the
                // sendid, so later entries into that help's fences send no further group message
                // until status 2 clears it.
                if (type == 2) {
                    if (service.preferences.isLoggedIn()) {
                        service.voiceNavigator.speakDirect("您接收到了一条爱心救护信息");
                    } else {
                        service.voiceNavigator.speakDirect("您的周围有人在求助请登录");
                    }
                    service.helpedSendIds.add(sendid);
                } else {
                    service.voiceNavigator.speakDirect(note);
                }
                break;
            default:
                break;
        }
    }
}
