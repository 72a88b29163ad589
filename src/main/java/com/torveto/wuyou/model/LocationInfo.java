/*
 * Holds eleven values: geoLat and geoLng as boxed Double, a float precision, and eight strings
 * (code, district, city, province, time, mode, desc and cityCode). Values are stored exactly as
 * passed; nothing is checked or converted.
 */
package com.torveto.wuyou.model;

public class LocationInfo {
    /**
     * The type is Double rather than double, so the coordinate can be null, as it is after the
     * empty constructor. Unboxing a null getGeoLat() or getGeoLng() into a primitive double throws
     * NullPointerException.
     */
    private Double geoLat;		//纬度
    private String code;
    private String district;
    private String city;
    private String province;
    private String time;
    private String mode;
    /**
     * A primitive float, so it is never null and reads 0.0 until set.
     */
    private float precision;
    private String desc;
    private String cityCode;
    private  Double geoLng;		//经度

    /**
     * Parameters follow field declaration order, which puts geoLat first and geoLng last with nine
     * other values between them.
     */
    public LocationInfo(Double geoLat, String code, String district, String city, String province, String time, String mode, float precision, String desc, String cityCode, Double geoLng) {
        this.geoLat = geoLat;
        this.code = code;
        this.district = district;
        this.city = city;
        this.province = province;
        this.time = time;
        this.mode = mode;
        this.precision = precision;
        this.desc = desc;
        this.cityCode = cityCode;
        this.geoLng = geoLng;
    }

    public LocationInfo() {
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistrict() {
        return district;
    }

    public Double getGeoLat() {
        return geoLat;
    }

    public Double getGeoLng() {
        return geoLng;
    }

    public String getMode() {
        return mode;
    }

    public float getPrecision() {
        return precision;
    }

    public String getProvince() {
        return province;
    }

    public String getTime() {
        return time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGeoLat(Double geoLat) {
        this.geoLat = geoLat;
    }

    public void setGeoLng(Double geoLng) {
        this.geoLng = geoLng;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPrecision(float precision) {
        this.precision = precision;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
