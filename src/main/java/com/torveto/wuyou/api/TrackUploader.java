/*
 * Posts a track's coordinate string for a user. TrackUploaderHandler returns the server's state
 * through callback, which must be set before uploadTrack.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.TrackUploadCallback;
import com.torveto.wuyou.util.HttpHelper;

public class TrackUploader {
    public Context context;
    public TrackUploadCallback callback;

    public TrackUploader(Context context) {
        this.context = context;
    }

    public void uploadTrack(String corrdinates, int uid){
        RequestParams param = new RequestParams();
        param.put("userid",uid + "");
        // The coordinates are sent as one preformatted string under "lnglats".
        param.put("lnglats",corrdinates);
        HttpHelper.post("http://server.example/Applicationimport/track", param, new TrackUploaderHandler(this));
    }
}
