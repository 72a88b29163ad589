/*
 * Parses the exigency list reply into ContactFamilyHelp2 objects, stores them on the request's
 * helpList and hands the state code and list to the listener. The list is rebuilt on every
 * success, so an earlier list on the request is replaced, not extended.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.ContactFamilyHelp2;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExigencyListHandler extends JsonHttpResponseHandler {

    ExigencyListRequest request;

    ExigencyListHandler(ExigencyListRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // Network or HTTP errors skip parsing and leave helpList unchanged.
        request.listener.onExigencyListFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        request.helpList = new ArrayList<>();
        try {
            int state = response.getInt("state");
            // Only state 1 reads the info array; any other state still reaches the listener with
            // an empty list, so the caller must check state.
            if (state == 1) {
                JSONArray infoArray = response.getJSONArray("info");
                if (infoArray.length() > 0) {
                    for (int i = 0;i < infoArray.length();i ++) {
                        JSONObject arrayJson = (JSONObject) infoArray.get(i);
                        int id = arrayJson.getInt("id");
                        int userid = arrayJson.getInt("userid");
                        String username = arrayJson.getString("username");
                        String date = arrayJson.getString("date");
                        String content = arrayJson.getString("content");
                        String tel = arrayJson.getString("tel");
                        int statekey = arrayJson.getInt("state");
                        int onoff = arrayJson.getInt("onoff");
                        ContactFamilyHelp2 help = new ContactFamilyHelp2(id,userid,username,date,content,tel,statekey,onoff);
                        request.helpList.add(help);
                    }
                }
            }
            request.listener.onExigencyListLoaded(state,request.helpList);
        } catch (JSONException e) {
            // A missing or mistyped field in any entry aborts the whole parse, so the listener is
            // not called at all, even for entries already read.
            e.printStackTrace();
        }
    }
}
