/*
 * Stand-in for the AMap search SDK's PoiSearch (a search server). It searches the places of
 * stubs/places.csv (see PlaceFile) by keyword (in the name or address), type (any of a "|" list),
 * city and, when a bound is set, distance from its centre (nearest first), and hands back the page
 * asked for (pages count from 1) on the main looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubsupport.StubSettings;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String types;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.types = types == null ? "" : types.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always reports 1000, even for an empty page. The SDK's server-backed search
                    // can report failure codes instead.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<String> types = Arrays.asList(query.types.split("\\|"));
        String city = PlaceFile.shortCity(query.city);
        List<PoiItem> found = new ArrayList<PoiItem>();
        for (PoiItem item : PlaceFile.read()) {
            // Matching is a plain substring test on name or address, and an exact match on type
            // and short city name. The SDK sends the query to AMap's server instead.
            if (!query.keyword.isEmpty() && !item.toString().contains(query.keyword)
                    && !item.getSnippet().contains(query.keyword)) {
                continue;
            }
            if (!query.types.isEmpty() && !types.contains(item.getTypeDes())) {
                continue;
            }
            if (!city.isEmpty() && !PlaceFile.shortCity(item.getCityName()).equals(city)) {
                continue;
            }
            if (bound != null && distance(item) > bound.radius) {
                continue;
            }
            found.add(item);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(a), distance(b));
                }
            });
        }
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return from < to ? new ArrayList<PoiItem>(found.subList(from, to)) : new ArrayList<PoiItem>();
    }

    private double distance(PoiItem item) {
        return StubSettings.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
    }
}
