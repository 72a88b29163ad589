/*
 * Click handler that calls MainActivity.switchTo2D on every click, whichever view sent it; it
 * behaves the same as Switch2DClickListener.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class SecondarySwitch2DClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondarySwitch2DClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTo2D();
    }
}
