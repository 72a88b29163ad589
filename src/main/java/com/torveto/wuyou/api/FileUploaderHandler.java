/*
 * Turns an upload reply into a callback: a true "state" gives the file's URL, while a false one or
 * a failed request gives onError.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FileUploaderHandler extends JsonHttpResponseHandler {
    private final FileUploader owner;

    FileUploaderHandler(FileUploader owner) {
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

        try {
            // org.json's getBoolean also accepts the strings "true" and "false"; any other value
            // throws, and the catch below skips the callback.
            boolean state = response.getBoolean("state");
            if (state){
                // "url" is read only when state is true, so failure replies may leave it out.
                String url = response.getString("url");
                owner.callback.onSuccess(url);
            } else {
                owner.callback.onError();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
