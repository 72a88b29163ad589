/*
 * Holds the ints id and userid, the strings order_image, start, time, end and km, and a list of
 * ZuoBiao values. It has the same fields and constructor order as OrbitInfo, but unlike that class
 * it is not Serializable and defines no toString.
 */
package com.torveto.wuyou.model;

import java.util.List;

public class CollectLine {

    int id;
    int userid;
    String order_image;
    String start;
    String time;
    String end;
    String km;
    /**
     * The list is stored and returned by reference. Changes made through getList, or to the list
     * passed to the constructor or to setList, show up in this object.
     */
    List<ZuoBiao> list;

    public CollectLine(int id, int userid, String order_image, String start, String time, String end, String km, List<ZuoBiao> list) {
        this.id = id;
        this.userid = userid;
        this.order_image = order_image;
        this.start = start;
        this.time = time;
        this.end = end;
        this.km = km;
        this.list = list;
    }

    public CollectLine() {
    }

    public String getEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public String getKm() {
        return km;
    }

    public List<ZuoBiao> getList() {
        return list;
    }

    public String getOrder_image() {
        return order_image;
    }

    public String getStart() {
        return start;
    }

    public String getTime() {
        return time;
    }

    public int getUserid() {
        return userid;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setList(List<ZuoBiao> list) {
        this.list = list;
    }

    public void setOrder_image(String order_image) {
        this.order_image = order_image;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
