/*
 * Sends one family entry id, as decimal text, to the family delete endpoint; FamilyDeleteHandler
 * shows the result as a toast, so no listener is involved.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class FamilyDeleteRequest {

    public Context context;

    public FamilyDeleteRequest(Context context) {
        this.context = context;
    }

    public void deleteFamily(int id) {
        RequestParams params = new RequestParams();
        params.put("id",""+id);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/familydel", params, new FamilyDeleteHandler(this));
    }
}
