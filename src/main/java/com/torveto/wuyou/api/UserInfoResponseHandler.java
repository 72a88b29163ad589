/*
 * Parses a user-info reply into a UserInfoMdl stored on the owning LoginRequest and passes it to
 * the owner's listener. Every other status forwards the server's info text to onMessage, and a
 * transport failure calls onNetworkError.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.UserInfoMdl;

import org.apache.http.Header;
import org.json.JSONObject;

class UserInfoResponseHandler extends JsonHttpResponseHandler {
	
	LoginRequest owner;
	
	UserInfoResponseHandler(LoginRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		owner.listener.onNetworkError();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			int status = response.getInt("status");
			// uid, username, telphone, register_time and email come from arr_member; surname,
			// name, sex and image come from arr_member_info; birthday and qq come from
			// arr_member_life.
			if (status == 1) {
				JSONObject info = response.getJSONObject("info");
				JSONObject arr_member = info.getJSONObject("arr_member");
				JSONObject arr_member_info = info.getJSONObject("arr_member_info");
				JSONObject arr_member_life = info.getJSONObject("arr_member_life");
				int uid = arr_member.getInt("uid");
				String username = arr_member.getString("username");
				String telphone = arr_member.getString("telphone");
				String register_time = arr_member.getString("register_time");
				String email = arr_member.getString("email");
				String surname = arr_member_info.getString("surname");
				String name = arr_member_info.getString("name");
				int sex = arr_member_info.getInt("sex");
				String birthday = arr_member_life.getString("birthday");
				String QQ = arr_member_life.getString("qq");
				String image = arr_member_info.getString("image");
				// Arguments follow the constructor's order, not the reading order, e.g. email
				// comes before surname and telphone after birthday.
				owner.user = new UserInfoMdl(uid, username, email, surname, name, sex, birthday, telphone, QQ, register_time, image);
				owner.listener.onUserInfo(owner.user);
			} else if (status == 100) {
				String info = response.getString("info");
				owner.listener.onMessage(info);
			} else {
				String info = response.getString("info");
				owner.listener.onMessage(info);
			}
		} catch (Exception e) {
			// Catches every Exception in the try, including one thrown by a listener method, so a
			// missing nested object just prints and no listener runs.
			e.printStackTrace();
		}
	}

}
