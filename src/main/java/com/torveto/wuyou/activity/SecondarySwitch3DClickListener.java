/*
 * Click handler that calls MainActivity.switchTo3D on every click, whichever view sent it; it
 * behaves the same as Switch3DClickListener.
 */
package com.torveto.wuyou.activity;

import android.view.View;

class SecondarySwitch3DClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondarySwitch3DClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTo3D();
    }
}
