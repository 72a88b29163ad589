/*
 * Holds one record of ten values set by the constructor, with no setters: id, user name, licence,
 * phone, address, content, type, a coordinates string, date and state. Getters cover id, username,
 * tel, content, date and state; licence, address, type and lnglats are reachable only as
 * package-visible fields.
 */
package com.torveto.wuyou.model;

public class LovingHeart {

    int id;
    String username;
    String licence;
    String tel;
    String address;
    String content;
    int type;
    String lnglats;
    String date;
    int state;

    public LovingHeart(int id, String username, String licence, String tel, String address, String content,
                       int type, String lnglats, String date, int state) {
        this.id = id;
        this.username = username;
        this.licence = licence;
        this.tel = tel;
        this.address = address;
        this.content = content;
        this.type = type;
        this.lnglats = lnglats;
        this.date = date;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getTel() {
        return tel;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getState() {
        return state;
    }
}
