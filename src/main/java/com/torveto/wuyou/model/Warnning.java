/*
 * One warning as received: an id, a note to speak, a radius in distance, a type, and a list of map
 * coordinates. LaunchService turns each coordinate of each warning into its own circular geofence
 * that uses the warning's distance as its radius. A warning with three points therefore yields
 * three fences.
 */
package com.torveto.wuyou.model;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class Warnning {
    //警报id
    private int id;
    //警报语
    private String note;
    //距离
    private int distance;
    //坐标集合
    private List<LatLng> list_zuobiao;
    //类型
    private int type;

    /**
     * Argument order (note, distance, list, type, id) differs from field order; the list is stored
     * by reference, so later changes to the caller's list show up here.
     */
    public Warnning(String note, int distance, List<LatLng> list_zuobiao, int type, int id) {
        this.note = note;
        this.distance = distance;
        this.list_zuobiao = list_zuobiao;
        this.type = type;
        this.id = id;
    }

    public int getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public List<LatLng> getList_zuobiao() {
        return list_zuobiao;
    }

    public String getNote() {
        return note;
    }

    public int getType() {
        return type;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList_zuobiao(List<LatLng> list_zuobiao) {
        this.list_zuobiao = list_zuobiao;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Warnning{" +
                "id=" + id +
                ", note='" + note + '\'' +
                ", distance=" + distance +
                ", list_zuobiao=" + list_zuobiao +
                ", type=" + type +
                '}';
    }
}
