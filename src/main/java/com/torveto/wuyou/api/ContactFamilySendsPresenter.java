/*
 * Requests the help messages sent by one user, passing the id as the userid query parameter;
 * FamilyHelpListHandler parses the reply, stores it in helpList and reports through callback,
 * which must be set first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.FamilyHelpCallback;
import com.torveto.wuyou.model.ContactFamilyHelp;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

/**
 * 联系家人功能主持人 功能：查看求助列表的接口的回调
 * 
 */
public class ContactFamilySendsPresenter {
	public FamilyHelpCallback callback;
	public Context context;
	/**
	 * The handler replaces this with a new list on each successful reply, so a list given to the
	 * callback earlier is not reused.
	 */
	List<ContactFamilyHelp> helpList;

	public ContactFamilySendsPresenter(Context context) {
		this.context = context;
	}

	public void fetchFamilyHelpList(int id){
		RequestParams params = new RequestParams();
		params.put("userid", id + "");
		HttpHelper.getWithParams("http://api.example/Applicationimport/fmessagelist",
				params, new FamilyHelpListHandler(this));
	}
	

}
