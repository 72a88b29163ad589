/*
 * Shows a toast with the returned error code when the speech engine fails to initialise; success
 * shows nothing.
 */
package com.torveto.wuyou.activity;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 语音初始化监听
 */
class BailoutSpeechInitListener implements InitListener {
    final BailoutActivity activity;

    BailoutSpeechInitListener(BailoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {

        if (code != ErrorCode.SUCCESS) {
            ToastUtils.show(activity.getApplicationContext(), "语音初始化失败" + code);
        }

    }
}
