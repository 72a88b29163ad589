/*
 * Holds one point record: two ids, two doubles log and lat, a date and an address. Only date and
 * address have getters.
 */
package com.torveto.wuyou.model;

public class Spoor {

    int id;
    int userid;
    double log;
    double lat;
    String date;
    String address;

    public Spoor(int id, int userid, double log, double lat, String date, String address) {
        this.id = id;
        this.userid = userid;
        this.log = log;
        this.lat = lat;
        this.date = date;
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }
}
