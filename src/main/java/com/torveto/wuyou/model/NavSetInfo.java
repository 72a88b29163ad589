/*
 * Holds twelve settings: five ints (mTraffic, mDirectionFlag, mDayNightFlag, navSpeak, speakMode),
 * six booleans (mCameraFlag, mTrafficFlag, mCarPark, mScreenFlag, mDeviationFlag, mJamFlag) and
 * the string mapView. Values are filled all at once through the twelve-argument constructor, or
 * one by one through setters after the empty constructor. toString lists them in declaration
 * order, and nothing here checks the int values against a range.
 */
package com.torveto.wuyou.model;

public class NavSetInfo {
    /**
     * The five ints have no named constants or bounds in this class; what each number means is
     * settled by the code that writes and reads them.
     */
    private int mTraffic;
    private int mDirectionFlag;
    private int mDayNightFlag;
    private int navSpeak;
    private int speakMode;
    /**
     * Boolean accessors put the is prefix on the m-prefixed names, giving ismCameraFlag and
     * similar. Int accessors use getm, such as getmTraffic.
     */
    private boolean mCameraFlag;
    private boolean mTrafficFlag;
    private boolean mCarPark;
    private boolean mScreenFlag;
    private boolean mDeviationFlag;
    private boolean mJamFlag;
    /**
     * mapView is the only reference-typed field and the only one that can be null.
     */
    private String mapView;

    /**
     * Arguments follow field declaration order: five ints, then six booleans. Swapping two
     * neighbours of the same type, for example mTraffic and mDirectionFlag, compiles and silently
     * stores each value in the other field.
     */
    public NavSetInfo(int mTraffic, int mDirectionFlag, int mDayNightFlag, int navSpeak, int speakMode, boolean mCameraFlag, boolean mTrafficFlag, boolean mCarPark, boolean mScreenFlag, boolean mDeviationFlag, boolean mJamFlag, String mapView) {
        this.mTraffic = mTraffic;
        this.mDirectionFlag = mDirectionFlag;
        this.mDayNightFlag = mDayNightFlag;
        this.navSpeak = navSpeak;
        this.speakMode = speakMode;
        this.mCameraFlag = mCameraFlag;
        this.mTrafficFlag = mTrafficFlag;
        this.mCarPark = mCarPark;
        this.mScreenFlag = mScreenFlag;
        this.mDeviationFlag = mDeviationFlag;
        this.mJamFlag = mJamFlag;
        this.mapView = mapView;
    }

    /**
     * Leaves all ints at 0, all booleans false and mapView null, so any other starting value must
     * be set explicitly.
     */
    public NavSetInfo() {
    }

    public String getMapView() {
        return mapView;
    }

    public int getNavSpeak() {
        return navSpeak;
    }

    public int getSpeakMode() {
        return speakMode;
    }

    public int getmDayNightFlag() {
        return mDayNightFlag;
    }

    public int getmDirectionFlag() {
        return mDirectionFlag;
    }

    public int getmTraffic() {
        return mTraffic;
    }

    public boolean ismCameraFlag() {
        return mCameraFlag;
    }

    public boolean ismCarPark() {
        return mCarPark;
    }

    public boolean ismDeviationFlag() {
        return mDeviationFlag;
    }

    public boolean ismJamFlag() {
        return mJamFlag;
    }

    public boolean ismScreenFlag() {
        return mScreenFlag;
    }

    public boolean ismTrafficFlag() {
        return mTrafficFlag;
    }

    public void setMapView(String mapView) {
        this.mapView = mapView;
    }

    public void setNavSpeak(int navSpeak) {
        this.navSpeak = navSpeak;
    }

    public void setSpeakMode(int speakMode) {
        this.speakMode = speakMode;
    }

    public void setmCameraFlag(boolean mCameraFlag) {
        this.mCameraFlag = mCameraFlag;
    }

    public void setmCarPark(boolean mCarPark) {
        this.mCarPark = mCarPark;
    }

    public void setmDayNightFlag(int mDayNightFlag) {
        this.mDayNightFlag = mDayNightFlag;
    }

    public void setmDeviationFlag(boolean mDeviationFlag) {
        this.mDeviationFlag = mDeviationFlag;
    }

    public void setmDirectionFlag(int mDirectionFlag) {
        this.mDirectionFlag = mDirectionFlag;
    }

    public void setmJamFlag(boolean mJamFlag) {
        this.mJamFlag = mJamFlag;
    }

    public void setmScreenFlag(boolean mScreenFlag) {
        this.mScreenFlag = mScreenFlag;
    }

    public void setmTraffic(int mTraffic) {
        this.mTraffic = mTraffic;
    }

    public void setmTrafficFlag(boolean mTrafficFlag) {
        this.mTrafficFlag = mTrafficFlag;
    }

    @Override
    public String toString() {
        return "NavSetInfo{" +
                "mTraffic=" + mTraffic +
                ", mDirectionFlag=" + mDirectionFlag +
                ", mDayNightFlag=" + mDayNightFlag +
                ", navSpeak=" + navSpeak +
                ", speakMode=" + speakMode +
                ", mCameraFlag=" + mCameraFlag +
                ", mTrafficFlag=" + mTrafficFlag +
                ", mCarPark=" + mCarPark +
                ", mScreenFlag=" + mScreenFlag +
                ", mDeviationFlag=" + mDeviationFlag +
                ", mJamFlag=" + mJamFlag +
                ", mapView='" + mapView + '\'' +
                '}';
    }
}
