/*
 * Sends the edited fields of one family entry to the edit endpoint; FamilyEditHandler routes the
 * outcome to the listener field, which must be set before editFamily.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.FamilyEditCallback;
import com.torveto.wuyou.util.HttpHelper;

public class FamilyEditRequest {

    public Context context;

    public FamilyEditRequest(Context context) {
        this.context = context;
    }

    public FamilyEditCallback listener;

    public void editFamily(String username,int id,int uid,String tel,String relation,int isDefault) {
        RequestParams params = new RequestParams();
        params.put("username",username);
        params.put("uid",""+uid);
        params.put("id",""+id);
        params.put("tel",tel);
        params.put("relation",relation);
        // isDefault goes out under the key default, converted like the ids, e.g. 1 becomes "1".
        params.put("default",""+isDefault);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/familyedit", params, new FamilyEditHandler(this));
    }
}
