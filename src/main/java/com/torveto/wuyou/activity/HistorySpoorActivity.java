/*
 * Loads the stored user's history records as soon as the screen is created and shows them in a
 * list. initViews opens a loading dialog and starts SpoorFetcher with this activity as its
 * callback, and either onSuccess or onError closes the dialog.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.SpoorAdapter;
import com.torveto.wuyou.api.SpoorFetcher;
import com.torveto.wuyou.listener.SpoorCallback;
import com.torveto.wuyou.model.Spoor;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

import java.util.List;

//历史轨迹
public class HistorySpoorActivity extends Activity
		implements View.OnClickListener, SpoorCallback
{
	private RelativeLayout backLayout;
	
	private ListView spoorListView;
	
	private SpoorFetcher spoorFetcher;
	
	private SpoorAdapter spoorAdapter;
	
	private AppPreferences preferences;
	
	private List<Spoor> spoors;
	
	private Dialog loadingDialog;
	
	private void initViews()
	{
		preferences = new AppPreferences(this);
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
		backLayout = (RelativeLayout) this.findViewById(R.id.rllt_spoor_back);
		backLayout.setOnClickListener(this);
		
		spoorListView = (ListView) this.findViewById(R.id.lv_spoor);
		
		spoorFetcher = new SpoorFetcher(this);
		// The callback is set before fetchSpoors so that the result can reach this activity.
		spoorFetcher.callback = this;
		loadingDialog.show();
		// The request uses the user id from AppPreferences.getUserInfo rather than the preferences
		// field.
		spoorFetcher.fetchSpoors(AppPreferences.getUserInfo(this).getUser_id());
		
	}
	
	@Override
	public void onError()
	{
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络超时");
	}
	
	/**
	 * A non-empty list is kept in spoors and bound through a new adapter. An empty one leaves the
	 * list without an adapter and shows no message.
	 */
	@Override
	public void onSuccess(List<Spoor> allSpoors)
	{
		loadingDialog.dismiss();
		if (allSpoors.size() > 0)
		{
			spoors = allSpoors;
			spoorAdapter = new SpoorAdapter(this, spoors);
			spoorListView.setAdapter(spoorAdapter);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rllt_spoor_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_history_spoor);
		initViews();
	}
}
