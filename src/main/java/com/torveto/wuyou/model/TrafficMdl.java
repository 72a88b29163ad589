/*
 * Serializable record of a traffic notice tied to a city id, holding a title, a date, and the
 * start and end times of the condition, all kept as the strings supplied. It defines no toString
 * or equality of its own, so two copies with equal fields are still different objects to
 * collections.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;

public class TrafficMdl implements Serializable{
    int id;
    int cityid;
    String traffic_start_date;//路况开始时间
    String title;
    String date;
    String traffic_end_date;//路况结束时间

    public TrafficMdl() {
    }

    /**
     * Argument order is id, cityid, start date, title, date, end date; the date arguments are all
     * String, so swapping two of them still compiles.
     */
    public TrafficMdl(int id, int cityid, String traffic_start_date, String title, String date, String traffic_end_date) {
        this.id = id;
        this.cityid = cityid;
        this.traffic_start_date = traffic_start_date;
        this.title = title;
        this.date = date;
        this.traffic_end_date = traffic_end_date;
    }

    public int getCityid() {
        return cityid;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTraffic_end_date() {
        return traffic_end_date;
    }

    public String getTraffic_start_date() {
        return traffic_start_date;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTraffic_end_date(String traffic_end_date) {
        this.traffic_end_date = traffic_end_date;
    }

    public void setTraffic_start_date(String traffic_start_date) {
        this.traffic_start_date = traffic_start_date;
    }
}
