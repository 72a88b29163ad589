/*
 * Holds seven values: the ints id, uid and state, and the strings connections, contactway,
 * contents and answer. They are set through the full constructor, or through setters after the
 * empty constructor. No equals or hashCode is defined, so two objects compare by identity even
 * when every field matches.
 */
package com.torveto.wuyou.model;

public class AdviseMdl {

    /**
     * Fields have package access, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    int id;
    int uid;
    int state;
    String connections;
    String contactway;
    String contents;
    String answer;

    public AdviseMdl(int id, int uid, int state, String connections, String contactway, String contents, String answer) {
        this.id = id;
        this.uid = uid;
        this.state = state;
        this.connections = connections;
        this.contactway = contactway;
        this.contents = contents;
        this.answer = answer;
    }

    /**
     * Leaves the three ints at 0 and the four strings null until setters run.
     */
    public AdviseMdl() {
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getState() {
        return state;
    }

    public String getAnswer() {
        return answer;
    }

    public String getConnections() {
        return connections;
    }

    public String getContactway() {
        return contactway;
    }

    public String getContents() {
        return contents;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setConnections(String connections) {
        this.connections = connections;
    }

    public void setContactway(String contactway) {
        this.contactway = contactway;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null string prints as null inside the quotes.
        return "AdviseMdl{" +
                "id=" + id +
                ", uid=" + uid +
                ", state=" + state +
                ", connections='" + connections + '\'' +
                ", contactway='" + contactway + '\'' +
                ", contents='" + contents + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
