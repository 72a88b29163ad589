/*
 * Stand-in for the AMap map SDK's Marker: a recorded marker with a position.
 */
package com.amap.api.maps.model;

public final class Marker {
    final MarkerOptions options;
    LatLng position;
    boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void remove() {
        removed = true;
    }
}
