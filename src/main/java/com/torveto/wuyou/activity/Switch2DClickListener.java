/*
 * Click handler that calls MainActivity.switchTo2D on every click, whichever view sent it.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class Switch2DClickListener implements View.OnClickListener {
    final MainActivity activity;

    Switch2DClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTo2D();
    }
}
