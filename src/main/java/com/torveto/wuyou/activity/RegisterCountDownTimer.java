/*
 * Countdown for the register screen's get-code button. Each tick disables the button and shows the
 * whole seconds left. When time runs out, the retry label returns, serverCode is emptied and the
 * button becomes clickable again.
 */
package com.torveto.wuyou.activity;

import android.os.CountDownTimer;

/**
 * 倒计时器
 */
class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity registerActivity;
    public RegisterCountDownTimer(RegisterActivity registerActivity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.registerActivity = registerActivity;
    }
    @Override
    public void onFinish() {
        registerActivity.getCodeButton.setText("重新获取");
        registerActivity.serverCode = "";
        registerActivity.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        registerActivity.getCodeButton.setClickable(false);
        // Integer division drops the fraction: with 59500 ms left, the button shows 59.
        registerActivity.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
