/*
 * Holds ten values: the strings id, type, targetId, title and latestText, an Object targetInfo, an
 * int unReadMsgCnt, an avatar File, a platform Message and a long lastMsgDate. The class
 * implements Serializable, with latestMessage marked transient.
 */
package com.torveto.wuyou.model;

import java.io.File;
import java.io.Serializable;

public class Conversation implements Serializable {
    /**
     * Fields are protected, so subclasses and classes in the same package can reach them directly.
     */
    protected String id;
    protected String type;
    protected String targetId;
    /**
     * Declared as Object, so any value fits. When a Conversation is serialized, whatever is stored
     * here must itself be serializable at runtime, or writing fails with NotSerializableException.
     */
    protected Object targetInfo;
    protected String title;
    protected int unReadMsgCnt;
    protected File avatar;
    /**
     * This is the platform android.os.Message, not the Message class in this package. The full
     * name avoids the clash. It is not Serializable, so it is left out when a Conversation is.
     */
    protected transient android.os.Message latestMessage;
    /**
     * latestText is an ordinary field and survives serialization, while latestMessage above comes
     * back null after a Conversation is read back.
     */
    protected String latestText;
    protected long lastMsgDate;

    public Conversation(String id, String type, String targetId, Object targetInfo, String title, int unReadMsgCnt, File avatar, android.os.Message latestMessage, String latestText, long lastMsgDate) {
        this.id = id;
        this.type = type;
        this.targetId = targetId;
        this.targetInfo = targetInfo;
        this.title = title;
        this.unReadMsgCnt = unReadMsgCnt;
        this.avatar = avatar;
        this.latestMessage = latestMessage;
        this.latestText = latestText;
        this.lastMsgDate = lastMsgDate;
    }

    /**
     * Leaves every reference field null and both unReadMsgCnt and lastMsgDate at 0.
     */
    public Conversation() {
    }

    public File getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public long getLastMsgDate() {
        return lastMsgDate;
    }

    public android.os.Message getLatestMessage() {
        return latestMessage;
    }

    public String getLatestText() {
        return latestText;
    }

    public String getTargetId() {
        return targetId;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public void setLatestMessage(android.os.Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setLatestText(String latestText) {
        this.latestText = latestText;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetInfo(Object targetInfo) {
        this.targetInfo = targetInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnReadMsgCnt(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }
}
