/*
 * Serializable record of one contact: its own id, a uid, a name, a relation, a phone number and a
 * defau flag. Every value is stored exactly as passed, and toString prints all six fields, quoting
 * the string ones, for logging.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;

//联系人
public class SetContact implements Serializable{
    /**
     * The contact's own id, kept separate from uid.
     */
    int id;
    int uid;
    String name;
    String relation;//关系
    String tel;
    /**
     * Stored as an int flag, not a boolean; this class keeps whatever value it is given.
     */
    int defau;//是否为默认

    /**
     * The no-argument form leaves the ints at 0 and the strings null until setters fill them.
     */
    public SetContact() {
    }

    public SetContact(int id, int uid, String name, String relation, String tel, int defau) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.relation = relation;
        this.tel = tel;
        this.defau = defau;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getTel() {
        return tel;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDefau() {
        return defau;
    }

    public void setDefau(int defau) {
        this.defau = defau;
    }

    @Override
    public String toString() {
        return "SetContact{" +
                "id=" + id +
                ", uid=" + uid +
                ", name='" + name + '\'' +
                ", relation='" + relation + '\'' +
                ", tel='" + tel + '\'' +
                ", defau=" + defau +
                '}';
    }
}
