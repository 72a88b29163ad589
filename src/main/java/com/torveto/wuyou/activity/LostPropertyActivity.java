/*
 * Lists lost-and-found posts in two tabs by type: 1 for lost items, 2 for found items. On every
 * onResume it shows the loading dialog and asks LostPropertyLoader for the whole list.
 * onLostPropertiesLoaded keeps the full result in allItems and copies the entries of selectedType
 * into lostItems, which backs the ListView. Switching tabs only refilters allItems locally, with
 * no new request, and records the choice so the next reload stays on that tab. The release button
 * opens ReleaseLostActivity, and the reload on return picks up any new post.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.LostPropertyAdapter;
import com.torveto.wuyou.api.LostPropertyLoader;
import com.torveto.wuyou.listener.LostPropertyCallback;
import com.torveto.wuyou.model.LostPropertyMdl;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 失物招领找失物
 */
public class LostPropertyActivity extends Activity implements View.OnClickListener,
		LostPropertyCallback {
	private RelativeLayout backLayout;
	private RelativeLayout releaseLayout;
	private Button lostButton;
	private Button propertyButton;
	private Dialog loadingDialog;

	private ListView lostList;
	/**
	 * Visible subset. It is cleared and refilled in place on each load or tab switch, then wrapped
	 * in a fresh adapter.
	 */
	private List<LostPropertyMdl> lostItems;
	/**
	 * Last full list from the loader. It stays empty until the first successful load, so a tab tap
	 * before then shows an empty list.
	 */
	private List<LostPropertyMdl> allItems;
	private LostPropertyAdapter lostAdapter;
	/** The type the selected tab lists: 1 lost, 2 found; a reload lists it again. */
	private int selectedType = 1;

	private LostPropertyLoader lostPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lost_property);
		initViews();
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");

		backLayout = (RelativeLayout) findViewById(R.id.rllt_lost_back);
		backLayout.setOnClickListener(this);
		releaseLayout = (RelativeLayout) findViewById(R.id.rllt_lost_release);
		releaseLayout.setOnClickListener(this);

		lostList = (ListView) findViewById(R.id.lv_lost);
		lostItems = new ArrayList<LostPropertyMdl>();
		allItems = new ArrayList<LostPropertyMdl>();

		lostButton = (Button) findViewById(R.id.btn_lost);
		lostButton.setOnClickListener(this);
		propertyButton = (Button) findViewById(R.id.btn_property);
		propertyButton.setOnClickListener(this);

		lostPresenter = new LostPropertyLoader(this);
		lostPresenter.callback = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate and again on every return to this screen, so the list is
		// fetched at start and after coming back from the release screen.
		loadingDialog.show();
		lostPresenter.loadHelp();
	}

	/**
	 * 获取网络超时
	 */
	@Override
	public void onNetworkError() {
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络超时");
	}

	/**
	 * 加载失物招领列表信息
	 */
	@Override
	public void onLostPropertiesLoaded(int code, List<LostPropertyMdl> items) {
		loadingDialog.dismiss();
		// Any code other than 1 only shows a toast, leaving both the visible list and allItems as
		// they were.
		if (code == 1) {
			lostItems.clear();
			// The loader's list is kept by reference, not copied.
			allItems = items;
			// Example: loaded types [1, 2, 1] with selectedType 2 leave one entry in lostItems.
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getType() == selectedType) {
					lostItems.add(items.get(i));
				}
			}
			lostAdapter = new LostPropertyAdapter(this, lostItems);
			lostList.setAdapter(lostAdapter);
		} else {
			ToastUtils.show(this, "暂无信息");
		}
	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rllt_lost_back:
			finish();
			break;
		case R.id.btn_lost:
			// 找失物
			selectedType = 1;
			// The selected tab gets the select background with black text and the other tab gets
			// the normal background with white text; the found case mirrors this.
			lostButton.setBackgroundResource(R.drawable.collect_title_goods_btn_select);
			lostButton.setTextColor(Color.parseColor("#000000"));
			propertyButton
					.setBackgroundResource(R.drawable.collect_title_stores_btn_normal);
			propertyButton.setTextColor(Color.parseColor("#ffffff"));
			// Clearing first keeps entries from the previous tab from staying in the list.
			lostItems.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if (allItems.get(i).getType() == 1) {
					lostItems.add(allItems.get(i));
				}
			}
			lostAdapter = new LostPropertyAdapter(this, lostItems);
			lostList.setAdapter(lostAdapter);
			break;
		case R.id.btn_property:
			// 招领
			selectedType = 2;
			lostButton
					.setBackgroundResource(R.drawable.collect_title_stores_btn_normal);
			lostButton.setTextColor(Color.parseColor("#ffffff"));
			propertyButton
					.setBackgroundResource(R.drawable.collect_title_goods_btn_select);
			propertyButton.setTextColor(Color.parseColor("#000000"));
			// Same local refilter as the lost tab, keeping only type 2.
			lostItems.clear();
			for (int i = 0; i < allItems.size(); i++) {
				if (allItems.get(i).getType() == 2) {
					lostItems.add(allItems.get(i));
				}
			}
			lostAdapter = new LostPropertyAdapter(this, lostItems);
			lostList.setAdapter(lostAdapter);
			break;
		case R.id.rllt_lost_release:
			// 发布失物招领
			startActivity(new Intent(this, ReleaseLostActivity.class));
			break;
		}
	}
}
