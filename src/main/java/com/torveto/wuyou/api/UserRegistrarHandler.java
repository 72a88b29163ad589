/*
 * Handles a registration reply. Status 1 builds a UserInfoMdl from the returned account and passes
 * it to the callback; any other status shows the reply's "info" text as a toast and makes no
 * callback.
 */
package com.torveto.wuyou.api;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.UserInfoMdl;

import org.apache.http.Header;
import org.json.JSONObject;

class UserRegistrarHandler extends JsonHttpResponseHandler {
    private final UserRegistrar owner;

    UserRegistrarHandler(UserRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        int status;
        try {
            status = response.getInt("status");
            JSONObject result;
            if (status ==1){
                result = response.getJSONObject("info");
                int id = result.getInt("uid");
                String name = result.getString("username");
                String phone = result.getString("telphone");
                String registerTime = result.getString("register_time");
                String email = result.getString("email");
                // Only id, name, email, phone and registration time come from the reply; the other
                // slots get empty strings and 0.
                owner.userInfo = new UserInfoMdl(id,name,email,"","",0,"",phone,"",registerTime,"");
                owner.callback.onSuccess(owner.userInfo);
            }else if (status == 100){
                String message = response.getString("info");
                Toast.makeText(owner.context,message,Toast.LENGTH_SHORT).show();
            }else {
                String message = response.getString("info");
                Toast.makeText(owner.context,message,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
