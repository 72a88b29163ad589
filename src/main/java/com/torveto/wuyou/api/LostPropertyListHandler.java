/*
 * Parses the help endpoint's reply into LostPropertyMdl items stored on the LostPropertyLoader.
 * Every received reply ends with onLostPropertiesLoaded being given the status and the list; a
 * transport failure calls onNetworkError instead.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.LostPropertyMdl;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LostPropertyListHandler extends JsonHttpResponseHandler {
	
	LostPropertyLoader loader;
	
	LostPropertyListHandler(LostPropertyLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		loader.callback.onNetworkError();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		loader.lostProperties = new ArrayList<LostPropertyMdl>();
		// Starts at -1, so a reply without a readable status reports -1 to the callback.
		int status = -1;
		try {
			status = response.getInt("status");
			// Any other status skips parsing and reports that status with an empty list.
			if (status == 1) {
				JSONArray info = response.getJSONArray("info");
				if (info.length() > 0) {
					for (int i = 0; i < info.length(); i++) {
						JSONObject item = (JSONObject) info.get(i);
						int id = item.getInt("id");
						int type = item.getInt("type");
						String date = item.getString("date");
						String mainimage = item.getString("mainimage");
						String description = item.getString("description");
						String contactway = item.getString("contactway");
						int state = item.getInt("state");
						int cityid = item.getInt("cityid");
						
						LostPropertyMdl msg = new LostPropertyMdl(id, type, date, mainimage, description, contactway, state, cityid);
						
						loader.lostProperties.add(msg);
					}
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Outside the try, so the callback still runs after a parse error with the items added
		// before the bad entry; e.g. a bad third entry gives status 1 and two items.
		loader.callback.onLostPropertiesLoaded(status, loader.lostProperties);
	}

}
