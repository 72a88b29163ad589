/*
 * Holds an int id, the two strings address_name and adress, and a NaviLatLng Point. It implements
 * Serializable, and serialization succeeds only if the Point value is itself serializable at
 * runtime.
 */
package com.torveto.wuyou.model;

import com.amap.api.navi.model.NaviLatLng;

import java.io.Serializable;

public class CollectLocation implements Serializable {
    private int id;
    private String address_name;
    private String adress;
    private NaviLatLng Point;

    /**
     * Parameter order differs from field order: point comes third and adress last, so the two
     * address strings are not next to each other in the call.
     */
    public CollectLocation(int id, String address_name, NaviLatLng point, String adress) {
        this.id = id;
        this.address_name = address_name;
        Point = point;
        this.adress = adress;
    }

    public CollectLocation() {
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAdress() {
        return adress;
    }

    public int getId() {
        return id;
    }

    public NaviLatLng getPoint() {
        return Point;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoint(NaviLatLng point) {
        Point = point;
    }

    @Override
    public String toString() {
        return "CollectLocation{" +
                "id=" + id +
                ", address_name='" + address_name + '\'' +
                ", adress='" + adress + '\'' +
                ", Point=" + Point +
                '}';
    }
}
