/*
 * Sends a user's coordinates and place to a receiver through the helper's getWithParams.
 * FamilyMessageSendHandler handles the reply and uses this object's context to show a toast.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class FamilyMessageSender {
    public Context context;

    public FamilyMessageSender(Context context) {
        this.context = context;
    }

    public void sendMessage(int uid, String coordinates, String place , String number){
        RequestParams param = new RequestParams();
        param.put("userid",uid + "");
        param.put("lnglats",coordinates);
        param.put("address",place);
        // The number argument goes out as the receiver id.
        param.put("receiveid",number);
        HttpHelper.getWithParams("http://server.example/Applicationimport/fmessageadd", param, new FamilyMessageSendHandler(this));
    }

}
