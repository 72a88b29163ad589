/*
 * Holds one outgoing message as five strings: the sender's username, the content, a region id, a
 * type and a send time. The constructor sets all five and setters replace them one by one, with
 * nothing parsed or checked. The region id is read and written through getRegoinid and
 * setRegoinid.
 */
package com.torveto.wuyou.model;

public class SendInfo {
    String content;
    String regionid;
    String type;
    String sendtime;
    String username;

    /**
     * Parameter order differs from field order: username comes first, then content, regionid, type
     * and sendtime.
     */
    public SendInfo(String username, String content, String regionid, String type, String sendtime) {
        this.username = username;
        this.content = content;
        this.regionid = regionid;
        this.type = type;
        this.sendtime = sendtime;
    }

    public String getContent() {
        return content;
    }

    public String getRegoinid() {
        return regionid;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRegoinid(String regoinid) {
        this.regionid = regoinid;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
