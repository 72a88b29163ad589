/*
 * Posts a help request with its images, type, user, time, place, contact and description.
 * HelpSubmitterHandler returns the server's status and message through callback, which must be set
 * first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.ReportCallback;
import com.torveto.wuyou.util.HttpHelper;

public class HelpSubmitter {

    public Context context;
    public ReportCallback callback;

    public HelpSubmitter(Context context) {
        this.context = context;
    }

    public void submitHelp (String mainImages, int type, int userId, String happendate,
                        String happenplace, String contactway, String description){
        RequestParams param = new RequestParams();
        // mainImages is sent as one string under a single key.
        param.put("mainimage",mainImages);
        param.put("type",type + "");
        param.put("uid",userId + "");
        param.put("happendate",happendate);
        param.put("happenplace",happenplace);
        param.put("contactway",contactway);
        param.put("description",description);
        // The city id is fixed here rather than taken from the caller.
        param.put("cityid", "139");
        HttpHelper.post("http://server.example/Applicationimport/help_add", param, new HelpSubmitterHandler(this));
    }
}
