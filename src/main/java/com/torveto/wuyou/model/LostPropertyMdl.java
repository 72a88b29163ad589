/*
 * Holds eight values: the ints id, type, state and cityid, and the strings date, mainimage,
 * description and contactway. Objects come either from the empty constructor plus setters or from
 * the full constructor, and toString lists every field.
 */
package com.torveto.wuyou.model;

public class LostPropertyMdl {

    /**
     * Fields have package access, so other classes in this package can read and write them without
     * the setters.
     */
    int id;
    /**
     * type, state and cityid are plain ints with no range check; after the empty constructor all
     * three read 0.
     */
    int type;
    /**
     * date is kept as a string and never parsed here, so its format is whatever the caller
     * supplies.
     */
    String date;
    String mainimage;
    String description;
    String contactway;
    int state;
    int cityid;

    public LostPropertyMdl() {
    }

    /**
     * Parameter order matches field order. type comes right after id, and both are ints, so
     * swapping them still compiles.
     */
    public LostPropertyMdl(int id, int type, String date, String mainimage, String description, String contactway, int state, int cityid) {
        this.id = id;
        this.type = type;
        this.date = date;
        this.mainimage = mainimage;
        this.description = description;
        this.contactway = contactway;
        this.state = state;
        this.cityid = cityid;
    }

    public int getCityid() {
        return cityid;
    }

    public String getContactway() {
        return contactway;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getMainimage() {
        return mainimage;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setContactway(String contactway) {
        this.contactway = contactway;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainimage(String mainimage) {
        this.mainimage = mainimage;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LostPropertyMdl{" +
                "id=" + id +
                ", type=" + type +
                ", date='" + date + '\'' +
                ", mainimage='" + mainimage + '\'' +
                ", description='" + description + '\'' +
                ", contactway='" + contactway + '\'' +
                ", state=" + state +
                ", cityid=" + cityid +
                '}';
    }
}
