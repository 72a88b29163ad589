/*
 * Navigation event listener for NavigationActivity that reacts only to the outcome of route
 * calculation. Success and failure both dismiss the activity's progress indicator. On success,
 * navigationMode picks the next screen: 0 opens NaviEmulatorActivity, 1 opens NaviRouteActivity,
 * and any other value opens nothing. A failure shows no message here, so the user stays on the
 * current screen. The remaining callbacks are required by AMapNaviListener and do nothing.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

class NavigationNaviListener implements AMapNaviListener {
    final NavigationActivity activity;

    NavigationNaviListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // errorInfo is not inspected, so every failure code is handled the same way.
        activity.dismissProgress();
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    @Override
    public void onCalculateRouteSuccess() {
        // The progress is dismissed first on both paths, so it does not remain over the screen
        // when the next activity opens, or when the mode matches no case.
        activity.dismissProgress();
        Intent intent;
        // The next screen is started without finishing this one, so NavigationActivity stays below
        // it and pressing back returns here.
        switch (activity.navigationMode) {
            case 0:
                intent = new Intent(activity, NaviEmulatorActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity, NaviRouteActivity.class);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }
}
