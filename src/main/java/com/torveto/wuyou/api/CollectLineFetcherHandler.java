/*
 * Parses the collected-line reply into CollectLine objects, each with its own list of ZuoBiao
 * points, stores them on the owning CollectLineFetcher and hands them to its callback. A state of
 * 1 means the info array is read; any other state reports an empty list together with that state.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.CollectLine;
import com.torveto.wuyou.model.ZuoBiao;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollectLineFetcherHandler extends JsonHttpResponseHandler {
    private final CollectLineFetcher owner;

    CollectLineFetcherHandler(CollectLineFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // Reports failure with no details; the status code and error body are not passed on.
        owner.callback.onError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // A fresh list on each reply, so results from an earlier request are not mixed into this
        // one.
        owner.collectLines = new ArrayList<>();

        try {
            int status = response.getInt("state");
            if (status == 1){
                JSONArray array = response.getJSONArray("info");
                if (array.length()>0){
                    for (int i=0;i<array.length();i++){
                        JSONObject item = (JSONObject) array.get(i);
                        int id = item.getInt("id");
                        int userId = item.getInt("userid");
                        String start = item.getString("start_address");
                        String date = item.getString("date");
                        String end = item.getString("end_address");
                        // A new point list per line keeps each CollectLine's coordinates separate,
                        // even though the owner field is reused and ends up holding only the last
                        // line's points.
                        owner.zuoBiaos = new ArrayList<>();
                        JSONArray arrayCorrdinate = item.getJSONArray("lnglats");
                        if (arrayCorrdinate.length()>0){
                            for (int j =0;j<arrayCorrdinate.length();j++){
                                JSONObject point = (JSONObject) arrayCorrdinate.get(j);
                                // Each point stores longitude under "log" and latitude under
                                // "lat", and ZuoBiao takes them in that order.
                                double longitude = point.getDouble("log");
                                double latitude = point.getDouble("lat");
                                ZuoBiao zuoBiao = new ZuoBiao(longitude,latitude);
                                owner.zuoBiaos.add(zuoBiao);
                            }
                        }
                        CollectLine collectLine = new CollectLine(id,userId,null,start,date,end,
                                null,owner.zuoBiaos);
                        owner.collectLines.add(collectLine);
                    }

                }

                owner.callback.onSuccess(status,owner.collectLines);

            }else {
                owner.callback.onSuccess(status,owner.collectLines);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
