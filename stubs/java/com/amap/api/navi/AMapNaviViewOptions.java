/*
 * Stand-in for the AMap navigation SDK's AMapNaviViewOptions: the stand-in view has no drawing to
 * apply them to, so it keeps nothing.
 */
package com.amap.api.navi;

public class AMapNaviViewOptions {
    public void setSettingMenuEnabled(boolean enabled) {
    }

    public void setNaviNight(boolean night) {
    }

    public void setReCalculateRouteForYaw(boolean enabled) {
    }

    public void setReCalculateRouteForTrafficJam(boolean enabled) {
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
    }

    public void setScreenAlwaysBright(boolean enabled) {
    }

    public void setNaviViewTopic(int topic) {
    }
}
