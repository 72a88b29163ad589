/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption: once or every interval.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;
    long interval = 2000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * Ignored in this stub; the SDK uses the mode to choose its positioning sources.
     */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
