/*
 * Stand-in for the AMap location SDK's AMapLocation (a device fix). Built by AMapLocationClient from
 * stubs/location.properties; holds only the members the app reads.
 */
package com.amap.api.location;

/**
 * Unlike the SDK class, which extends android.location.Location, this stub is a plain object, so
 * Location methods such as getAccuracy or distanceTo are not available on it.
 */
public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String provider;
    private final int locationType;
    private final String city;
    private final String address;
    private final String streetNum;
    private final String aoiName;

    AMapLocation(int errorCode, double latitude, double longitude, String provider, int locationType,
            String city, String address, String streetNum, String aoiName) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.provider = provider;
        this.locationType = locationType;
        this.city = city;
        this.address = address;
        this.streetNum = streetNum;
        this.aoiName = aoiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvider() {
        return provider;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }
}
