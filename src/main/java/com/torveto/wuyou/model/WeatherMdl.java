/*
 * Holds six strings for one city's weather, set by the constructor and each read through a getter.
 * l_tmp, h_tmp, wd and ws are all kept as strings, so any numeric parsing falls to the code that
 * reads them.
 */
package com.torveto.wuyou.model;

public class WeatherMdl {

    String city;
    String weather;
    String l_tmp;
    String h_tmp;
    String wd;
    String ws;

    public WeatherMdl(String city, String weather, String l_tmp, String h_tmp, String wd, String ws) {
        this.city = city;
        this.weather = weather;
        this.l_tmp = l_tmp;
        this.h_tmp = h_tmp;
        this.wd = wd;
        this.ws = ws;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getL_tmp() {
        return l_tmp;
    }

    public String getH_tmp() {
        return h_tmp;
    }

    public String getWd() {
        return wd;
    }

    public String getWs() {
        return ws;
    }
}
