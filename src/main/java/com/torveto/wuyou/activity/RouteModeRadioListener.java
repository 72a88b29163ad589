/*
 * Sets NavigationActivity.calcType from the checked radio button, comparing against the buttons'
 * ids at each change. methodOneButton gives 0, methodTwoButton gives 1, and an unknown id keeps
 * the previous value.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class RouteModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final NavigationActivity activity;

    RouteModeRadioListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.methodOneButton.getId()) {
            activity.calcType = 0;
        } else if (checkedId == activity.methodTwoButton.getId()) {
            activity.calcType = 1;
        }
    }
}
