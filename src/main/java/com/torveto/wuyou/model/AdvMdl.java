/*
 * Holds five values: the ints ad_id and click_count and the strings ad_name, ad_link and img_link.
 * An object is built either all at once through the full constructor, or empty and then filled
 * through setters. Objects compare by value: equals checks all five fields, and hashCode is
 * derived from the same five.
 */
package com.torveto.wuyou.model;

public class AdvMdl {

    private int ad_id;
    private String ad_name;
    private String ad_link;
    private int click_count;
    private String img_link;

    public AdvMdl(int ad_id, String ad_name, String ad_link, int click_count, String img_link) {
        this.ad_id = ad_id;
        this.ad_name = ad_name;
        this.ad_link = ad_link;
        this.click_count = click_count;
        this.img_link = img_link;
    }

    public AdvMdl() {
    }

    @Override
    public boolean equals(Object o) {
        AdvMdl other = (AdvMdl) o;
        if(ad_id != other.ad_id) return false;
        if( !ad_name.equals(other.ad_name)) return false;
        if( !ad_link.equals(other.ad_link)) return false;
        if( click_count != other.click_count) return false;
        if( !img_link.equals(other.img_link)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Joins the five fields in declaration order into one string and hashes that string. For
        // example, ad_id 3, ad_name "a", ad_link "b", click_count 7 and img_link "c" hash the
        // string "3ab7c". Equal objects build the same string, so they get the same hash. Setters
        // change these fields, so an object should not be changed while it sits in a hash-based
        // set or map.
        return (ad_id + ad_name + ad_link + click_count + img_link).hashCode();
    }

    public int getAd_id() {
        return ad_id;
    }

    public String getAd_link() {
        return ad_link;
    }

    public String getAd_name() {
        return ad_name;
    }

    public int getClick_count() {
        return click_count;
    }

    public String getImg_link() {
        return img_link;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    @Override
    public String toString() {
        return "AdvMdl{" +
                "ad_id=" + ad_id +
                ", ad_name='" + ad_name + '\'' +
                ", ad_link='" + ad_link + '\'' +
                ", click_count=" + click_count +
                ", img_link='" + img_link + '\'' +
                '}';
    }
}
