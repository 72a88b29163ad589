/*
 * Stand-in for the AMap navigation SDK's AMapNaviViewOptions: it keeps what is set, for the
 * stand-in view to hold; the view has no drawing to apply it to.
 */
package com.amap.api.navi;

public class AMapNaviViewOptions {
    boolean settingMenu, night, reCalculateForYaw, reCalculateForJam, trafficInfo, cameraInfo, screenBright, laneInfo;
    int topic, tilt;

    public void setSettingMenuEnabled(boolean enabled) {
        settingMenu = enabled;
    }

    public void setNaviNight(boolean night) {
        this.night = night;
    }

    public void setReCalculateRouteForYaw(boolean enabled) {
        reCalculateForYaw = enabled;
    }

    public void setReCalculateRouteForTrafficJam(boolean enabled) {
        reCalculateForJam = enabled;
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        trafficInfo = enabled;
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
        cameraInfo = enabled;
    }

    public void setScreenAlwaysBright(boolean enabled) {
        screenBright = enabled;
    }

    public void setNaviViewTopic(int topic) {
        this.topic = topic;
    }

    public void setLaneInfoShow(boolean show) {
        laneInfo = show;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }
}
