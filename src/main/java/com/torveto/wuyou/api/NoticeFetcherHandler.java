/*
 * Parses a notice reply holding four arrays into RoadNotice lists on the owning NoticeFetcher and
 * passes them to the callback. The first three arrays share one item layout with title, contents,
 * city, date and type. Items in "jin" carry only a note and a date, so their title, city and type
 * are filled in by code. A missing array or key stops parsing, and then no callback is made.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.RoadNotice;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeFetcherHandler extends JsonHttpResponseHandler {
    private final NoticeFetcher owner;

    NoticeFetcherHandler(NoticeFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        //加载失败回调错误提示
        owner.callback.onError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // All four lists are recreated before parsing so a reply does not mix with lists from an
        // earlier one; after a parse error they hold whatever was added before it.
        owner.pNotices = new ArrayList<>();
        owner.jNotices = new ArrayList<>();
        owner.gNotices = new ArrayList<>();
        owner.jinNotices = new ArrayList<>();
        try {
            JSONArray arrayP = response.getJSONArray("p");
            // An empty array just leaves its list empty.
            if (arrayP.length() >0){
                for (int i=0;i< arrayP.length();i++){
                    JSONObject pItem = (JSONObject) arrayP.get(i);
                    String title = pItem.getString("title");
                    String contents = pItem.getString("contents");
                    int cityId = pItem.getInt("cityid");
                    String date = pItem.getString("date");
                    String type = pItem.getString("type");
                    RoadNotice noticeP = new RoadNotice(title,contents,cityId,date,type);
                    owner.pNotices.add(noticeP);
                }

            }

            JSONArray arrayG = response.getJSONArray("g");
            if (arrayG.length() >0){
                for (int i=0;i< arrayG.length();i++){
                    JSONObject gItem = (JSONObject) arrayG.get(i);
                    String title = gItem.getString("title");
                    String contents = gItem.getString("contents");
                    int cityId = gItem.getInt("cityid");
                    String date = gItem.getString("date");
                    String type = gItem.getString("type");
                    RoadNotice noticeG = new RoadNotice(title,contents,cityId,date,type);
                    owner.gNotices.add(noticeG);
                }

            }

            JSONArray arrayJ = response.getJSONArray("j");
            if (arrayJ.length() >0){
                for (int i=0;i< arrayJ.length();i++){
                    JSONObject jItem = (JSONObject) arrayJ.get(i);
                    String title = jItem.getString("title");
                    String contents = jItem.getString("contents");
                    int cityId = jItem.getInt("cityid");
                    String date = jItem.getString("date");
                    String type = jItem.getString("type");
                    RoadNotice noticeJ = new RoadNotice(title,contents,cityId,date,type);
                    owner.jNotices.add(noticeJ);
                }

            }

            JSONArray arrayJin = response.getJSONArray("jin");
            if (arrayJin.length() >0){
                for (int i=0;i< arrayJin.length();i++){
                    JSONObject jinItem = (JSONObject) arrayJin.get(i);
                    // The title is a fixed prefix plus the item's index, so the third item gets
                    // the prefix followed by 2.
                    String title = "实时路况"+ i;
                    String contents = jinItem.getString("note");
                    // These items have no city or type in the reply, so 0 and null fill those
                    // slots.
                    int cityId = 0;
                    String date = jinItem.getString("date");
                    String type = null;
                    RoadNotice noticeJin = new RoadNotice(title,contents,cityId,date,type);
                    owner.jinNotices.add(noticeJin);
                }

            }
            // The argument order is p, g, j, jin, unlike the p, j, g order of the fields, so the
            // callback's parameters must match this order.
            owner.callback.onSuccess(owner.pNotices,owner.gNotices,owner.jNotices,owner.jinNotices);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
