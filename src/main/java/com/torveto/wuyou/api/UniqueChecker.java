/*
 * Asks the server whether a name is unique for a given type, and UniqueCheckHandler reports
 * through callback, passing back the stored type.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.UniqueCheckCallback;
import com.torveto.wuyou.util.HttpHelper;

public class UniqueChecker {
	
	public Context context;
	String type;
	
	public UniqueCheckCallback callback;
	
	public UniqueChecker(Context context) {
		this.context = context;
	}
	
	public void checkUnique(String type, String name) {
		// Kept for the handler; overlapping calls overwrite it, so both replies report the later
		// type.
		this.type = type;
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("name", name);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/checkunique", params, new UniqueCheckHandler(this));	
	}

}
