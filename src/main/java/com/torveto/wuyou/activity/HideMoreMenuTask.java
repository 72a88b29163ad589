/*
 * Hides the chat more-menu through the activity held by the focus listener that posted this task.
 */
package com.torveto.wuyou.activity;

/**
 * 隐藏更多菜单
 */
class HideMoreMenuTask implements Runnable {

    final InputFocusListener focusListener;

    HideMoreMenuTask(InputFocusListener focusListener){
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.activity.setMoreMenuGone();
    }

}
