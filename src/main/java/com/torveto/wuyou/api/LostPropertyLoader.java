/*
 * Fetches the help list with no parameters. LostPropertyListHandler fills lostProperties and
 * reports through callback, which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.torveto.wuyou.listener.LostPropertyCallback;
import com.torveto.wuyou.model.LostPropertyMdl;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class LostPropertyLoader {
	
	public Context context;
	List<LostPropertyMdl> lostProperties;
	
	public LostPropertyCallback callback;
	
	public LostPropertyLoader(Context context) {
		this.context = context;
	}
	
	public void loadHelp() {
		HttpHelper.get("http://app-server.example/Applicationimport/help", new LostPropertyListHandler(this));
	}

}
