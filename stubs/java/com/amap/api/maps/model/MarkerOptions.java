/*
 * Stand-in for the AMap map SDK's MarkerOptions.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
    BitmapDescriptor icon;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
