/*
 * Holds one record of eight values set by the constructor, with no setters: two ids, a user name,
 * date, content, phone, state and an on-off flag. Only id, username, date, content, state and
 * onoff have getters; userid and tel are reachable only as package-visible fields.
 */
package com.torveto.wuyou.model;

public class ContactFamilyHelp2 {

    int id;
    int userid;
    String username;
    String date;
    String content;
    String tel;
    int state;
    int onoff;

    public ContactFamilyHelp2(int id, int userid, String username, String date, String content, String tel,
                              int state, int onoff) {
        this.id = id;
        this.userid = userid;
        this.username = username;
        this.date = date;
        this.content = content;
        this.tel = tel;
        this.state = state;
        this.onoff = onoff;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public int getOnoff() {
        return onoff;
    }
}
