/*
 * Sets NavigationActivity.strategy from the checked radio button: the first to fourth strategy
 * buttons give 1 to 4, so strategyThreeButton stores 3. Ids are read from the buttons on each
 * change, and an id that matches none keeps the previous strategy.
 */
package com.torveto.wuyou.activity;

import android.widget.RadioGroup;

class RouteTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final NavigationActivity activity;

    RouteTypeRadioListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.strategyOneButton.getId()) {
            activity.strategy = 1;
        } else if (checkedId == activity.strategyTwoButton.getId()) {
            activity.strategy = 2;
        } else if (checkedId == activity.strategyThreeButton.getId()) {
            activity.strategy = 3;
        } else if (checkedId == activity.strategyFourButton.getId()) {
            activity.strategy = 4;
        }
    }
}
