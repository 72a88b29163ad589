/*
 * Flips MainActivity.collectEnabled on each click and swaps collectImage between the on and off
 * drawables to match, so after a click the picture reflects the flag.
 */
package com.torveto.wuyou.activity;

import android.view.View;

import com.torveto.wuyou.R;

class ModeToggleListener implements View.OnClickListener {
    final MainActivity activity;

    ModeToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.collectEnabled) {
            activity.collectEnabled = false;
            activity.collectImage.setBackgroundResource(R.drawable.off);
        } else {
            activity.collectImage.setBackgroundResource(R.drawable.on);
            activity.collectEnabled = true;
        }
    }
}
