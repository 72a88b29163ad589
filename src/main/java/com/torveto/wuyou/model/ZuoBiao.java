/*
 * Serializable pair of doubles, log and lat, set by the constructor and read through getters.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;

public class ZuoBiao implements Serializable {

    double log;
    double lat;

    public ZuoBiao(double log, double lat) {
        this.log = log;
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public double getLat() {
        return lat;
    }
}
