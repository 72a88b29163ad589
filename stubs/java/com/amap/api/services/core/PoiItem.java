/*
 * Stand-in for the AMap search SDK's PoiItem: one place of stubs/places.csv. Its text is its name.
 */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String type;
    private final LatLonPoint point;
    private final String address;
    private final String city;

    /**
     * The SDK constructor takes an id, point, title and snippet; this one has no id.
     */
    public PoiItem(String title, String type, LatLonPoint point, String address, String city) {
        this.title = title;
        this.type = type;
        this.point = point;
        this.address = address;
        this.city = city;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTypeDes() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return address;
    }

    public String getCityName() {
        return city;
    }

    @Override
    public String toString() {
        return title;
    }
}
