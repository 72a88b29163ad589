/*
 * Drives the ad pager's automatic switching through delayed messages. Message 1 advances one page
 * and schedules the next in 3 seconds, 3 restarts the timer, and 4 syncs the page index. Every
 * message first clears pending 1 messages.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 广告自动切换控制，使用弱引用持有 activity 防止内存泄漏
 */
class WelcomeWeakHandler extends Handler {

    /**
     * 当前页索引
     */
    private int pageIndex = 0;

    private WeakReference<WelcomeActivity> activityRef;

    protected WelcomeWeakHandler(WeakReference<WelcomeActivity> activity) {
        activityRef = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        WelcomeActivity activity = activityRef.get();
        // Once the activity has been collected, every message is dropped.
        if (activity != null) {
            // 收到任意消息时先移除待处理的切换消息
            if (activity.autoSwitchHandler.hasMessages(1)) {
                activity.autoSwitchHandler.removeMessages(1);
            }
            switch (msg.what) {
                case 1:
                    pageIndex++;
                    // 切换到下一页并继续定时切换
                    activity.advPager.setCurrentItem(pageIndex);
                    activity.autoSwitchHandler.sendEmptyMessageDelayed(1, 3000L);
                    break;
                case 3:
                    activity.autoSwitchHandler.sendEmptyMessageDelayed(1, 3000L);
                    break;
                case 4:
                    pageIndex = msg.arg1;
                    break;
                // Message 2 lands here; together with the removal above, it stops the automatic
                // switching.
                default:
                    break;
            }
        }
    }
}
