/*
 * Requests the help messages received by one user and lets ReceivedHelpListHandler parse the
 * reply; the handler fills helpList and reports through callback, which must be set before
 * fetchReceivedHelpList is called.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.ContactHelpCallback;
import com.torveto.wuyou.model.ContactFamilyHelp;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

/**
 * 接收家人求助列表的主持人
 * 
 */
public class ContactFamilyReceptionPresenter {
	public ContactHelpCallback callback;
	public Context context;
	List<ContactFamilyHelp> helpList;

	public ContactFamilyReceptionPresenter(Context context) {
		this.context = context;
	}

	public void fetchReceivedHelpList(int receiveId) {
		RequestParams params = new RequestParams();
		params.put("receiveid", receiveId + "");
		// The type parameter is always "2" for this request.
		params.put("type", "2");
		HttpHelper.getWithParams("http://api.example/Applicationimport/gmessagelist", params,
				new ReceivedHelpListHandler(this));
	}

}
