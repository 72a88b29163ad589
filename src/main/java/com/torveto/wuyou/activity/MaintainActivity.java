/*
 * Shows a repair-and-inspection list that is fetched once when the screen is created, with the
 * loading dialog up until FixListRequest calls onFixListLoaded or onFixListFailure. The search
 * icon scrolls to the first entry whose title contains the trimmed query, searching the entries
 * already loaded rather than asking the server. Item taps go to NousItemClickListener.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.NousAdapter;
import com.torveto.wuyou.api.FixListRequest;
import com.torveto.wuyou.listener.NousCallback;
import com.torveto.wuyou.model.NousMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//维修检查
public class MaintainActivity extends Activity implements NousCallback {
	private EditText searchInput;
	private ImageView searchButton;
	private RelativeLayout backLayout;
	private ListView maintainList;
	private Dialog loadingDialog;
	/**
	 * Stays empty until a non-empty load arrives; clickView searches this list.
	 */
	List<NousMdl> nousItems; // 条目数据
	private NousAdapter maintainAdapter;

	private FixListRequest maintainPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_maintain);
		initViews();

	}

	private void initViews() {
		nousItems = new ArrayList<NousMdl>();
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);// 返回
		maintainList = (ListView) findViewById(R.id.lv_maintain);// 维修检查列表
		maintainList.setOnItemClickListener(new NousItemClickListener(
				this));
		searchButton = (ImageView) findViewById(R.id.imageView1);// 搜索键
		searchInput = (EditText) findViewById(R.id.editText1);// 搜索框

		maintainPresenter = new FixListRequest(this);
		maintainPresenter.listener = this;
		// The listener is set before the request starts, so the callbacks reach this activity.
		loadingDialog.show();
		maintainPresenter.loadFixList();

	}

	/**
	 * 控件点击事件
	 */
	public void clickView(View view) {
		switch (view.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.imageView1:
			if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
				ToastUtils.show(getApplicationContext(), "请输入搜素内容");
			} else {
				String key = searchInput.getText().toString().trim();
				// Example: with titles ["刹车检查", "轮胎更换"] and key "轮胎", index 1 is selected. The
				// match is a case-sensitive substring test, and no match leaves the scroll
				// position unchanged.
				for (int i = 0; i < nousItems.size(); i++) {
					if (nousItems.get(i).getTitle().contains(key)) {
						maintainList.setSelection(i);
						break;
					}
				}
			}
			break;
		}
	}

	@Override
	public void onFixListLoaded(List<NousMdl> items) {
		loadingDialog.dismiss();
		// An empty result leaves the list without an adapter and nousItems empty, and shows no
		// message.
		if (items.size() > 0) {
			nousItems = items;
			// The adapter is built with the application context, not the activity.
			maintainAdapter = new NousAdapter(getApplicationContext(),
					nousItems);
			maintainList.setAdapter(maintainAdapter);
		}
	}

	@Override
	public void onFixListFailure() {
		loadingDialog.dismiss();
		ToastUtils.show(getApplicationContext(), "网络超时");
	}

}
