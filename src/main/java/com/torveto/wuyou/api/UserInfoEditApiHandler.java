/*
 * Maps the user-edit reply to a UserInfoMdl holding the profile as the server returns it, and
 * delivers it to onProfileSaved. Both a transport failure and a state other than 1 call
 * onNetworkTimeout.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.UserInfoMdl;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoEditApiHandler extends JsonHttpResponseHandler {
    private final UserInfoEditApi owner;

    UserInfoEditApiHandler(UserInfoEditApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onNetworkTimeout();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            if (response.getInt("state") == 1) {
                JSONObject info = response.getJSONObject("info");
                // Every listed key must be present. uid and sex are read as ints and the rest as
                // strings.
                owner.callback.onProfileSaved(new UserInfoMdl(info.getInt("uid"), info.getString("username"),
                        info.getString("email"), info.getString("surname"), info.getString("name"), info.getInt("sex"),
                        info.getString("birthday"), info.getString("telphone"), info.getString("qq"),
                        info.getString("register_time"), info.getString("image")));
            } else {
                owner.callback.onNetworkTimeout();
            }
        } catch (JSONException e) {
            // A JSON error ends here with no callback.
            e.printStackTrace();
        }
    }
}
