/*
 * Holds an int id and six strings: name, address_con, time, head_image, lnglats and receiveid.
 * They are filled through the full constructor, or through setters after the empty one. There is
 * no equals, hashCode or toString, so comparison is by identity and printing shows the default
 * class-and-hash text.
 */
package com.torveto.wuyou.model;

public class ContactFamilyHelp {
    /**
     * Fields have package access, so classes in the same package can set them without the setters.
     * id is an int, while receiveid is kept as a string.
     */
    int id;
    String name;
    String address_con;
    String time;
    String head_image;
    String lnglats;
    String receiveid;

    public ContactFamilyHelp(int id, String name, String address_con, String time, String head_image, String lnglats, String receiveid) {
        this.id = id;
        this.name = name;
        this.address_con = address_con;
        this.time = time;
        this.head_image = head_image;
        this.lnglats = lnglats;
        this.receiveid = receiveid;
    }

    public ContactFamilyHelp() {
    }

    public String getAddress_con() {
        return address_con;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return id;
    }

    public String getLnglats() {
        return lnglats;
    }

    public String getName() {
        return name;
    }

    public String getReceiveid() {
        return receiveid;
    }

    public String getTime() {
        return time;
    }

    public void setAddress_con(String address_con) {
        this.address_con = address_con;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLnglats(String lnglats) {
        this.lnglats = lnglats;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiveid(String receiveid) {
        this.receiveid = receiveid;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
