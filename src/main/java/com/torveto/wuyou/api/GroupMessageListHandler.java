/*
 * Parses the group-message list reply into LovingHeart objects held on the GroupMessageLoader. It
 * passes the reply's state and the list to onGroupMessagesLoaded; a transport failure calls
 * onGroupMessagesFailed.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.LovingHeart;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupMessageListHandler extends JsonHttpResponseHandler {
	
	GroupMessageLoader loader;
	
	GroupMessageListHandler(GroupMessageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		loader.callback.onGroupMessagesFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// Replaced before parsing, so the callback gets an empty list when state is not 1 or info
		// is empty.
		loader.groupMessages = new ArrayList<LovingHeart>();
		try {
			int state = response.getInt("state");
			// Both branches make the same call; the split only decides whether info is parsed,
			// e.g. state 0 yields (0, []).
			if (state == 1) {
				JSONArray info = response.getJSONArray("info");
				if (info.length() > 0) {
					for (int i = 0; i < info.length(); i++) {
						JSONObject item = (JSONObject) info.get(i);
						// Group entries carry their id under "sid", where the sender's message
						// list reads "id"; it fills the same constructor slot.
						int sid = item.getInt("sid");
						String username = item.getString("username");
						String licence = item.getString("licence");
						String tel = item.getString("tel");
						String address = item.getString("address");
						String content = item.getString("content");
						int type = item.getInt("type");
						String lnglats = item.getString("lnglats");
						String date = item.getString("date");
						// This is the entry's own state, separate from the response-level state
						// read above.
						int istate = item.getInt("state");
						
						LovingHeart msg = new LovingHeart(sid, username, licence, tel, address, content, type, lnglats, date, istate);
						
						loader.groupMessages.add(msg);
					}
				}
				loader.callback.onGroupMessagesLoaded(state, loader.groupMessages);
			} else {
				loader.callback.onGroupMessagesLoaded(state, loader.groupMessages);
			}
		} catch (JSONException e) {
			// A missing field in any entry stops parsing here and skips the callback.
			e.printStackTrace();
		}
	}

}
