/*
 * Swaps the start and end of NavigationActivity's route when a message with what 1 arrives: the
 * two address texts trade places, and so do the NaviConstants waypoint lists and the start and end
 * points.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

import com.torveto.wuyou.util.NaviConstants;

/*
   交换起点和终点
 */
class NavigationHandler extends Handler
{

    final NavigationActivity navigationActivity;

    NavigationHandler(NavigationActivity navigationactivity)
    {

        super();
        navigationActivity = navigationactivity;
    }

    /**
     * Overriding dispatchMessage bypasses posted Runnables and handleMessage, so only what 1 acts
     * and every other value is ignored.
     */
    public void dispatchMessage(Message msg)
    {
        switch(msg.what)
        {
        case 1:
            // Each pair is swapped through an activity field used as the temporary: destination
            // "A" and location "B" end as "B" and "A", and selectedAddress keeps "A".
            navigationActivity.selectedAddress = navigationActivity.destinationText.getText().toString().trim();
            navigationActivity.destinationText.setText(navigationActivity.locationText.getText().toString().trim());
            navigationActivity.locationText.setText(navigationActivity.selectedAddress);
            navigationActivity.naviPoints = NaviConstants.wayPoints;
            NaviConstants.wayPoints = NaviConstants.wayPointList;
            NaviConstants.wayPointList = navigationActivity.naviPoints;
            navigationActivity.selectedPoint = NaviConstants.startPoint;
            NaviConstants.startPoint = NaviConstants.endPoint;
            NaviConstants.endPoint = navigationActivity.selectedPoint;
            break;
        default:
            break;
        }
    }




};
