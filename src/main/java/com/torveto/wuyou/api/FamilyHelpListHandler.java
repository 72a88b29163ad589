/*
 * Parses the sent-help list reply into ContactFamilyHelp objects for the owning presenter. A
 * transport failure calls onHelpListFailed. Any reply that parses calls onHelpListLoaded with the
 * state code and the list, which stays empty unless state is 1.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.ContactFamilyHelp;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求助列表类
 * 
 */
class FamilyHelpListHandler extends JsonHttpResponseHandler {
	final ContactFamilySendsPresenter owner;

	FamilyHelpListHandler(ContactFamilySendsPresenter presenter) {
		owner = presenter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		owner.callback.onHelpListFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A fresh list is made before parsing, so each success callback gets a non-null list, even
		// for a state other than 1, and never sees items from an earlier reply.
		owner.helpList = new ArrayList<ContactFamilyHelp>();
		try {
			int state = response.getInt("state");
			if (state == 1) { // 加载成功

				JSONArray jsonArray = response.getJSONArray("info");
				if (jsonArray.length() > 0) {
					// Each entry must have id, lnglats, address, date and receiveid. The receiver
					// string goes in the last constructor slot, two slots are passed as null, and
					// entries keep the array's order.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = (JSONObject) jsonArray.get(i);
						int id = object.getInt("id");
						String lnglats = object.getString("lnglats");
						String address = object.getString("address");
						String date = object.getString("date");
						String receiver = object.getString("receiveid");
						ContactFamilyHelp help = new ContactFamilyHelp(
								id, null, address, date, null, lnglats, receiver);
						owner.helpList.add(help);
					}
				}

				/**
				 * 获取信息成功
				 */
				owner.callback.onHelpListLoaded(state, owner.helpList);
				
			} else {
				owner.callback.onHelpListLoaded(state, owner.helpList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
