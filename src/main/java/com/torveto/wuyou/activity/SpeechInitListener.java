/*
 * Reports a failed speech-engine start on LovingHeartRescueActivity as a toast that carries the
 * returned error code; a successful start shows nothing.
 */
package com.torveto.wuyou.activity;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.torveto.wuyou.util.ToastUtils;

class SpeechInitListener implements InitListener {
    final LovingHeartRescueActivity activity;

    SpeechInitListener(LovingHeartRescueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        if (code != ErrorCode.SUCCESS) {
            ToastUtils.show(activity.getApplicationContext(), "语音初始化失败" + code);
        }
    }
}
