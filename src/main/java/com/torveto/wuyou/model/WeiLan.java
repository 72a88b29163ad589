/*
 * One active geofence, built by LaunchService from a single coordinate of a warning. It keeps the
 * request id used with the location client, plus the warning's note, radius and type, and the
 * warning's id in sendid. Fence events find their entry by comparing id, and the completion
 * listener later reads note, type and sendid from it to choose what to speak.
 */
package com.torveto.wuyou.model;

//警示区域信息
public class WeiLan {
    /**
     * Request id of the form "id" + warning index + "_" + point index, for example id1_2;
     * fenceIndex matches events on this value.
     */
    private String id;
    private String note;
    private int distance;
    private double longitude;
    private double latitude;
    private int type;//标识 2.爱心救护
    private int sendid;

    public WeiLan() {
    }

    /**
     * Parameter order puts longitude before distance and latitude after it, unlike the field
     * order.
     */
    public WeiLan(String id, String note, double longitude, int distance, double latitude, int type, int sendid) {
        this.id = id;
        this.note = note;
        this.longitude = longitude;
        this.distance = distance;
        this.latitude = latitude;
        this.type = type;
        this.sendid = sendid;
    }

    public int getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNote() {
        return note;
    }

    public int getSendid() {
        return sendid;
    }

    public int getType() {
        return type;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSendid(int sendid) {
        this.sendid = sendid;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WeiLan{" +
                "id='" + id + '\'' +
                ", note='" + note + '\'' +
                ", distance=" + distance +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", type=" + type +
                ", sendid=" +sendid+
                '}';
    }
}
