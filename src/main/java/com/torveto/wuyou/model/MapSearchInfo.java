/*
 * Holds two strings, address_name and adress: the same pair CollectLocation carries, but without
 * an id or point. It has a full and an empty constructor, setters, and a toString that prints
 * both.
 */
package com.torveto.wuyou.model;

public class MapSearchInfo {
    private String address_name;
    private String adress;

    public MapSearchInfo(String address_name, String adress) {
        this.address_name = address_name;
        this.adress = adress;
    }

    public MapSearchInfo() {
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    @Override
    public String toString() {
        return "MapSearchInfo{" +
                "address_name='" + address_name + '\'' +
                ", adress='" + adress + '\'' +
                '}';
    }
}
