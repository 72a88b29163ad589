/*
 * Not an outside class: reader of stubs/places.csv, the data the POI search and reverse geocoding
 * stand-ins search. Each line is name,type,latitude,longitude,address,city; lines starting with #
 * are comments. System property "places.file" names another file.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import stubsupport.StubSettings;

public final class PlaceFile {
    private PlaceFile() {
    }

    public static List<PoiItem> read() {
        String name = System.getProperty("places.file");
        File file = name != null ? new File(name) : StubSettings.file("places.csv");
        List<PoiItem> items = new ArrayList<PoiItem>();
        if (!file.isFile()) {
            return items;
        }
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split(",", -1);
                if (line.startsWith("#") || f.length < 6) {
                    continue;
                }
                items.add(new PoiItem(f[0].trim(), f[1].trim(), new LatLonPoint(
                        Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim())),
                        f[4].trim(), f[5].trim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /** "北京市" and "北京" name the same city. */
    public static String shortCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
