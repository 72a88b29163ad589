/*
 * Requests the family contacts of one user id. FamilyListHandler writes the contacts and contact
 * fields declared here and reports through callback.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.SetContactCallback;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class FamilyLoader {
	
	public Context context;
	/**
	 * Package-private so the handler can write the parsed results; replaced on each successful
	 * reply.
	 */
	List<SetContact> contacts;
	SetContact contact;
	
	public SetContactCallback callback;
	
	public FamilyLoader(Context context) {
		this.context = context;
	}
	
	public void loadFamily(int uid) {
		RequestParams params = new RequestParams();
		params.put("uid", ""+uid);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/familylist", params, new FamilyListHandler(this));		
	}

}
