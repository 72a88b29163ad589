/*
 * Serializable holder of a title, content and date, set by the constructor and each read through a
 * getter.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;

public class NousMdl implements Serializable {

    String title;
    String content;
    String date;

    public NousMdl(String title, String content, String date) {
        this.title = title;
        this.content = content;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
