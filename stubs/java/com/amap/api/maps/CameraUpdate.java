/*
 * Stand-in for the AMap map SDK's CameraUpdate: a camera target and zoom, or a tilt.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final Float tilt;

    CameraUpdate(LatLng target, float zoom, Float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }
}
