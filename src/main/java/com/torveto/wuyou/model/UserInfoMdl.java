/*
 * Serializable profile of one account: a numeric id, a login name, an email, a surname and full
 * name, gender as an int, a birthday, a phone number, a QQ number, a registration time and a
 * portrait. Every text value is kept as the string supplied, with no parsing or validation.
 * toString lists all eleven fields, which makes it useful for logging a whole profile at once.
 */
package com.torveto.wuyou.model;

import java.io.Serializable;

public class UserInfoMdl implements Serializable{
    //用户id
    private int user_id;
    //用户账号
    private String user_name;
    //邮箱
    private String email;
    //姓
    private String sur_name;
    //姓名
    private String name;
    //性别
    private int gender;
    //生日
    private String birthday;
    //联系方式
    private String phone_tel;
    //QQ
    private String im_qq;
    //注册时间
    private String reg_time;
    //用户头像
    private String portrait;

    /**
     * The explicit super() is the Object constructor; fields stay at 0 or null until setters fill
     * them.
     */
    public UserInfoMdl() {
        super();
    }

    /**
     * Takes two ints (user_id and gender) and nine strings in declaration order; a misplaced
     * string argument still compiles, so callers must follow this order exactly.
     */
    public UserInfoMdl(int user_id, String user_name, String email, String sur_name, String name, int gender, String birthday, String phone_tel, String im_qq, String reg_time, String portrait) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.email = email;
        this.sur_name = sur_name;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.phone_tel = phone_tel;
        this.im_qq = im_qq;
        this.reg_time = reg_time;
        this.portrait = portrait;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Gender is an int code; this class does not limit it to any range.
     */
    public int getGender() {
        return gender;
    }

    public String getIm_qq() {
        return im_qq;
    }

    public String getName() {
        return name;
    }

    public String getPhone_tel() {
        return phone_tel;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getReg_time() {
        return reg_time;
    }

    public String getSur_name() {
        return sur_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIm_qq(String im_qq) {
        this.im_qq = im_qq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_tel(String phone_tel) {
        this.phone_tel = phone_tel;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public void setSur_name(String sur_name) {
        this.sur_name = sur_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes and leaves the ints bare, so a null string
        // prints as 'null' inside quotes.
        return "UserInfoMdl{" +
                "user_id=" + user_id +
                ", user_name='" + user_name + '\'' +
                ", email='" + email + '\'' +
                ", sur_name='" + sur_name + '\'' +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", phone_tel='" + phone_tel + '\'' +
                ", im_qq='" + im_qq + '\'' +
                ", reg_time='" + reg_time + '\'' +
                ", portrait='" + portrait + '\'' +
                '}';
    }
}
