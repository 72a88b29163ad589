/*
 * Holds a notice's title, contents, city id, date and type from the constructor. Only title,
 * contents and date have getters; cityid and type stay package-visible fields.
 */
package com.torveto.wuyou.model;

public class RoadNotice {

    String title;
    String contents;
    int cityid;
    String date;
    String type;

    public RoadNotice(String title, String contents, int cityid, String date, String type) {
        this.title = title;
        this.contents = contents;
        this.cityid = cityid;
        this.date = date;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getDate() {
        return date;
    }
}
