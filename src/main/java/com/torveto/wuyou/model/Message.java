/*
 * Holds six strings (time, content, username, tpye, all and to) plus the boolean issend, and
 * implements Serializable. Every field is a String or a boolean, both of which serialize directly.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;

public class Message implements Serializable {
    private String time;
    private String content;
    private String username;
    private String tpye;
    private boolean issend;
    private String all;
    private String to;



    /**
     * Parameter order differs from field order: tpye is the third argument and username the
     * fourth. With four strings in a row, a swap compiles without error.
     */
    public Message(String time, String content, String tpye,String username, boolean issend, String all, String to) {
        this.time = time;
        this.content = content;
        this.username = username;
        this.tpye = tpye;
        this.issend = issend;
        this.all = all;
        this.to = to;

    }

    /**
     * Leaves every string null and issend false.
     */
    public Message() {
    }

    public String getAll() {
        return all;
    }

    public String getContent() {
        return content;
    }





    public String getTime() {
        return time;
    }

    public String getTo() {
        return to;
    }

    public String getTpye() {
        return tpye;
    }

    public String getUsername() {
        return username;
    }

    public boolean issend() {
        return issend;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIssend(boolean issend) {
        this.issend = issend;
    }



    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTpye(String tpye) {
        this.tpye = tpye;
    }

    public void setUsername(String username) {
        this.username = username;
    }



    @Override
    public String toString() {
        // Prints fields in declaration order, which puts username before tpye, the reverse of the
        // constructor's order.
        return "Message{" +
                "time='" + time + '\'' +
                ", content='" + content + '\'' +
                ", username='" + username + '\'' +
                ", tpye='" + tpye + '\'' +
                ", issend=" + issend +
                ", all='" + all + '\'' +
                ", to='" + to + '\'' +
                '}';
    }
}
