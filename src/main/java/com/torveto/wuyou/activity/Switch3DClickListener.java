/*
 * Click handler that calls MainActivity.switchTo3D on every click, whichever view sent it.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class Switch3DClickListener implements View.OnClickListener {
    final MainActivity activity;

    Switch3DClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTo3D();
    }
}
