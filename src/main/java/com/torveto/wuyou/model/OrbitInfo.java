/*
 * Holds the ints id and userid, the strings order_image, start, time, end and km, and a list of
 * ZuoBiao values. It matches CollectLine field for field, but implements Serializable and adds a
 * toString.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an OrbitInfo also serializes the list. Both the list object and every ZuoBiao in it
 * must be serializable at runtime, or writing fails with NotSerializableException.
 */
public class OrbitInfo implements Serializable {

    int id;
    int userid;
    String order_image;
    String start;
    String time;
    String end;
    String km;
    List<ZuoBiao> list;

    /**
     * The list argument is stored as the same reference, not a copy, so later changes the caller
     * makes to it also change this object.
     */
    public OrbitInfo(int id, int userid, String order_image, String start, String time, String end, String km, List<ZuoBiao> list) {
        this.id = id;
        this.userid = userid;
        this.order_image = order_image;
        this.start = start;
        this.time = time;
        this.end = end;
        this.km = km;
        this.list = list;
    }

    public OrbitInfo() {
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

    @Override
    public String toString() {
        // The list is appended through its own toString, and a null list prints as null.
        return "OrbitInfo{" +
                "id=" + id +
                ", userid=" + userid +
                ", order_image='" + order_image + '\'' +
                ", start='" + start + '\'' +
                ", time='" + time + '\'' +
                ", end='" + end + '\'' +
                ", km='" + km + '\'' +
                ", list=" + list +
                '}';
    }
}
