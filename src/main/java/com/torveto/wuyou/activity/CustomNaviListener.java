/*
 * Navigation event listener for NaviCustomActivity that reacts to only three events from the AMap
 * navigation engine. When guidance starts, it picks the map orientation from the activity's
 * mDirectionFlag. When the engine offers an enlarged junction image, it shows that image in
 * showBigCross, and when the engine withdraws it, the view is hidden again. The other callbacks
 * are required by the AMapNaviListener interface and are left empty, so route results, location,
 * voice text and arrival cause no action here.
 */
package com.torveto.wuyou.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

class CustomNaviListener implements AMapNaviListener {
    final NaviCustomActivity activity;

    CustomNaviListener(NaviCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideCross() {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so the surrounding
        // layout does not shift each time a junction image comes and goes.
        activity.showBigCross.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int wayId) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    /**
     * directionFlag 1 starts with the car heading up; any other value starts with north up.
     */
    @Override
    public void onStartNavi(int type) {
        if (activity.mDirectionFlag == 1) {
            activity.switchToCarUpMode();
        } else {
            activity.switchToNorthUpMode();
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
        // The bitmap is set before the view is made visible, so when the view appears it already
        // holds the new junction's image.
        Bitmap bitmap = cross.getBitmap();
        activity.showBigCross.setImageBitmap(bitmap);
        activity.showBigCross.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onTrafficStatusUpdate() {
    }
}
