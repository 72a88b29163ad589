/*
 * Sends one family contact (name, owning user id, phone, relation, default flag) as request
 * parameters to the server's family endpoint. This adder is passed to a StatusResponseHandler for
 * the reply.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.FamilyAddCallback;
import com.torveto.wuyou.util.HttpHelper;

public class FamilyAdder {
	
	public Context context;
	
	public FamilyAddCallback callback;
	
	public FamilyAdder(Context context) {
		this.context = context;
	}
	
	public void addFamily(String username, int uid, String tel, String relation, int _default) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		// Numbers go as their decimal strings, e.g. uid 42 becomes "42" and a default flag of 1
		// becomes "1".
		params.put("uid", ""+uid);
		params.put("tel", tel);
		params.put("relation", relation);
		params.put("default", ""+_default);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/family", params, new StatusResponseHandler(this));		
	}

}
