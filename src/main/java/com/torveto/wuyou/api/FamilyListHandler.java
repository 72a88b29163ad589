/*
 * Parses the family-list reply into SetContact objects stored on the FamilyLoader, then hands the
 * list to its callback. Any status other than 1 shows the server's info text as a toast instead,
 * and a transport failure calls onFamilyListFailed.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FamilyListHandler extends JsonHttpResponseHandler {
	
	FamilyLoader loader;
	
	FamilyListHandler(FamilyLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		loader.callback.onFamilyListFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			int status = response.getInt("status");
			// The list is replaced before the status check, so a rejected reply leaves
			// loader.contacts empty rather than holding an earlier result.
			loader.contacts = new ArrayList<SetContact>();
			if (status == 1) {
				JSONArray info = response.getJSONArray("info");
				for (int i = 0; i < info.length(); i++) {
					JSONObject item = (JSONObject) info.get(i);
					int id = item.getInt("id");
					int uid = item.getInt("uid");
					String username = item.getString("username");
					String relation = item.getString("relation");
					String tel = item.getString("tel");
					int _default = item.getInt("default");
					loader.contact = new SetContact(id, uid, username, relation, tel, _default);
					loader.contacts.add(loader.contact);
				}
				loader.callback.onFamilyListLoaded(loader.contacts);;
			} else {
				String info = response.getString("info");
				ToastUtils.show(loader.context, info);
			}
		} catch (JSONException e) {
			// A missing field in any entry ends the loop here; the callback is not called and the
			// partial list stays on the loader.
			e.printStackTrace();
		}
		
	}

}
