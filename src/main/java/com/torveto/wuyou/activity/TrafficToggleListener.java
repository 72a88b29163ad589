/*
 * Toggles the traffic layer of MainActivity's aMap on each click, using conditionEnabled as the
 * current state. conditionEnabled and trafficEnabled are set to the new state together, and the
 * switch image and traffic-lights icon are swapped to match, so all four change together on every
 * click.
 */
package com.torveto.wuyou.activity;

import android.view.View;

import com.torveto.wuyou.R;

class TrafficToggleListener implements View.OnClickListener {
    final MainActivity activity;

    TrafficToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.conditionEnabled) {
            activity.aMap.setTrafficEnabled(false);
            activity.conditionEnabled = false;
            activity.trafficEnabled = false;
            activity.conditionImage.setBackgroundResource(R.drawable.off);
            activity.trafficLightsImage.setBackgroundResource(R.drawable.traffic_lights_normal);
        } else {
            activity.aMap.setTrafficEnabled(true);
            activity.conditionImage.setBackgroundResource(R.drawable.on);
            activity.trafficLightsImage.setBackgroundResource(R.drawable.traffic_lights);
            activity.conditionEnabled = true;
            activity.trafficEnabled = true;
        }
    }
}
