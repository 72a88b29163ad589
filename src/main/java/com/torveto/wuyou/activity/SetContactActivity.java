/*
 * Manages a user's family contacts through two panels, switched by tabs: one for adding contacts
 * and one listing existing ones. Opening the manage tab asks FamilyLoader to load the contacts for
 * the stored user id, and the loader reports back through onFamilyListLoaded or
 * onFamilyListFailed. Only a non-empty result moves the screen to the manage panel. onResume
 * repeats the load while that panel is showing, so the list is refreshed after returning from
 * another screen.
 */
package com.torveto.wuyou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.SetContactAdapter;
import com.torveto.wuyou.listener.SetContactCallback;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.api.FamilyLoader;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SetContactActivity extends Activity implements SetContactCallback {
	
	private RelativeLayout backLayout, addTabLayout, manageTabLayout,
			addsLayout, addLayout, manageLayout;
	private TextView addTabText, manageTabText;
	private ListView listView;
	private List<SetContact> contacts;
	private SetContactAdapter contactAdapter;
	/**
	 * Its callback is set to this activity in initViews; that must happen before any loadFamily
	 * call, or results have nowhere to go.
	 */
	FamilyLoader contactPresenter;
	/**
	 * Passed to each new SetContactAdapter so the list rows can send messages back to this
	 * activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new SetContactHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_set_contact);
		initViews();
	}
	
	private void initViews() {
		contacts = new ArrayList<SetContact>();
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		addTabLayout = (RelativeLayout) findViewById(R.id.rllt_setcontact_tab_add);
		manageTabLayout = (RelativeLayout) findViewById(R.id.rllt_setcontact_tab_manage);
		addsLayout = (RelativeLayout) findViewById(R.id.rllt_setcontact_adds);
		addLayout = (RelativeLayout) findViewById(R.id.rllt_setcontact_add);
		manageLayout = (RelativeLayout) findViewById(R.id.rllt_setcontact_manage);
		addTabText = (TextView) findViewById(R.id.tv_setcontact_tab_add);
		manageTabText = (TextView) findViewById(R.id.tv_setcontact_tab_manage);
		listView = (ListView) findViewById(R.id.lv_setcontact_manage);
		contactPresenter = new FamilyLoader(this);
		contactPresenter.callback = this;
	}
	
	@Override
	public void onFamilyListFailed() {
		ToastUtils.show(this, "网络连接超时");
	}
	
	/**
	 * Replaces the stored list with the loaded one. On a non-empty list it builds a new adapter
	 * and shows the manage panel with its tab highlighted.
	 */
	@Override
	public void onFamilyListLoaded(List<SetContact> contacts) {
		this.contacts = contacts;
		if (this.contacts.size() > 0) {
			contactAdapter = new SetContactAdapter(this, this.contacts, handler);
			listView.setAdapter(contactAdapter);
			listView.setVisibility(View.VISIBLE);
			addsLayout.setVisibility(View.GONE);
			addTabText.setTextColor(getResources().getColor(R.color.hui));
			manageLayout.setVisibility(View.VISIBLE);
			manageTabText.setTextColor(getResources().getColor(R.color.white));
		} else {
			// On an empty list the panels are left as they were, and only the list is hidden.
			listView.setVisibility(View.INVISIBLE);
			ToastUtils.show(this, "联系人为空");
		}
	}
	
	/**
	 * Reloads only when the manage panel is visible. Before the first successful load it is not,
	 * so nothing is fetched on the first resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (manageLayout.getVisibility() == View.VISIBLE) {
			contactPresenter.loadFamily(AppPreferences.getUserInfo(
					getApplication()).getUser_id());
		}
	}
	
	public void clickView(android.view.View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.backRelativeLayout:
				finish();
				break;
			// Switches panels locally by showing the add panel, hiding the manage panel and
			// swapping the tab text colours.
			case R.id.rllt_setcontact_tab_add:
				addsLayout.setVisibility(View.VISIBLE);
				addTabText.setTextColor(getResources().getColor(R.color.white));
				manageLayout.setVisibility(View.GONE);
				manageTabText.setTextColor(getResources().getColor(R.color.hui));
				break;
			// Does not switch panels itself; onFamilyListLoaded switches only when the list has
			// entries.
			case R.id.rllt_setcontact_tab_manage:
				contactPresenter.loadFamily(AppPreferences.getUserInfo(this)
						.getUser_id());
				break;
			case R.id.rllt_setcontact_add:
				intent.setClass(this, AddContactActivity.class);
				startActivity(intent);
				break;
		}
	}
	
}
