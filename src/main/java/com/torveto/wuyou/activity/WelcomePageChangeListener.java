/*
 * Keeps the ad pager's indicator dots and auto-switch timer in step with user scrolling. Going
 * idle schedules message 1 after 3 seconds, and dragging sends message 2. Each selected page
 * highlights its dot and sends its position as message 4.
 */
package com.torveto.wuyou.activity;

import android.os.Message;
import android.support.v4.view.ViewPager;

import com.torveto.wuyou.R;

/**
 * 广告滑动事件监听
 */
class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    // ViewPager滚动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Going idle restarts the 3-second auto switch, and dragging sends message 2.
            case ViewPager.SCROLL_STATE_IDLE:
                // 开始延时消息，3秒后切换广告
                activity.autoSwitchHandler.sendEmptyMessageDelayed(1, 3000L);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 发送消息，停止定时切换
                activity.autoSwitchHandler.sendEmptyMessage(2);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    // 当前滚动页面的position,positionOffset--滑动页面的百分比，positionOffsetPixels--实际像素
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each pass ends with only the dot at position % length highlighted. For example, with 3
        // dots and position 4, currentPoint is 1, so dots 0 and 2 are reset while dot 1 keeps the
        // highlight.
        for (int i = 0; i < activity.pointViews.length; i++) {
            activity.currentPoint = position % activity.pointViews.length;
            if (activity.currentPoint == 1) {
                activity.pointViews[i].setBackgroundResource(R.drawable.feature_point_cur);
            } else {
                activity.pointViews[activity.currentPoint].setBackgroundResource(R.drawable.feature_point_cur);
            }
            if (activity.currentPoint != i) {
                activity.pointViews[i].setBackgroundResource(R.drawable.feature_point);
            }
        }
        // arg1 carries the raw pager position, not the dot index, so the auto switch continues
        // from the page the user reached.
        activity.autoSwitchHandler.sendMessage(Message.obtain(activity.autoSwitchHandler, 4, position, 0));
    }

    ;
}
