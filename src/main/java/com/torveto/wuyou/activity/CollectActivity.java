/*
 * Shows the user's saved places and saved routes as two tabs, and each tab has an empty-state
 * layout and a list layout. Address data comes from CollectListApi and route data from
 * CollectLineFetcher. Their answers arrive in the callback methods here, and those methods decide
 * which of the four layouts is visible. Address deletion is confirmed through showCollectDialog,
 * and each delete's answer (address or route) triggers a reload of its list. Every request uses
 * the user id read from AppPreferences, and the add buttons open AddAddressActivity or
 * OrbitActivity.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.CollectLineAdapter;
import com.torveto.wuyou.adapter.CollectLocationAdapter;
import com.torveto.wuyou.api.CollectLineFetcher;
import com.torveto.wuyou.api.CollectListApi;
import com.torveto.wuyou.api.CollectRemovePresenter;
import com.torveto.wuyou.api.TCollectDeleteRequest;
import com.torveto.wuyou.listener.AddressCallback;
import com.torveto.wuyou.listener.CollectLineCallback;
import com.torveto.wuyou.listener.CollectLocationCallback;
import com.torveto.wuyou.listener.DeleteCallback;
import com.torveto.wuyou.model.CollectLine;
import com.torveto.wuyou.model.CollectLocation;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends Activity implements CollectLineCallback,
		CollectLocationCallback, AddressCallback, DeleteCallback {

	/**
	 * Remembers what the address tab showed after its last answer: 1 for the empty-state layout,
	 * MODE_DATA for the list. clickView uses it to restore the tab without a new request.
	 */
	private int addTabMode = MODE_DATA;
	/**
	 * Route-tab counterpart of addTabMode, set only in onSuccess.
	 */
	private int lineTabMode = MODE_DATA;

	private static final int MODE_DATA = 2;

	private CollectLineAdapter lineAdapter;
	/**
	 * Replaced as a whole by each loaded list, never merged.
	 */
	List<CollectLine> lines = new ArrayList<>();

	private CollectLocationAdapter addressAdapter;
	List<CollectLocation> addresses = new ArrayList<>();

	int initialTab;

	double latitude, longitude;

	private RelativeLayout backLayout, tabAddLayout, tabLineLayout,
			addListLayout, lineListLayout,
			addButtonLayout, lineButtonLayout, addDataButtonLayout,
			lineDataButtonLayout;

	RelativeLayout addDataLayout, lineDataLayout;

	private ListView addDataListView, lineDataListView;

	private TextView tabAddText, tabLineText;

	private CollectListApi addressPresenter;
	CollectRemovePresenter removePresenter;
	private CollectLineFetcher linePresenter;
	TCollectDeleteRequest lineDeletePresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_collect);

		Intent intent = getIntent();
		// 1 is pick mode (CollectItemClickListener); the address tab is always loaded first.
		initialTab = intent.getIntExtra("val", 0);

		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Whichever tab is visible, with data or empty, is reloaded on return, so entries added in
		// AddAddressActivity or OrbitActivity appear.
		if (addDataLayout.getVisibility() == View.VISIBLE || addListLayout.getVisibility() == View.VISIBLE) {
			addressPresenter.requestCollects(AppPreferences.getUserInfo(this)
					.getUser_id(), "1");

		} else if (lineDataLayout.getVisibility() == View.VISIBLE || lineListLayout.getVisibility() == View.VISIBLE) {
			linePresenter.fetchCollectLines(AppPreferences.getUserInfo(this)
					.getUser_id());

		}

	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		tabAddLayout = (RelativeLayout) findViewById(R.id.rllt_collect_tab_add);
		tabLineLayout = (RelativeLayout) findViewById(R.id.rllt_collect_tab_line);
		addListLayout = (RelativeLayout) findViewById(R.id.rllt_collect_adds);
		lineListLayout = (RelativeLayout) findViewById(R.id.rllt_collect_lines);
		addDataLayout = (RelativeLayout) findViewById(R.id.rllt_collect_adds_data);
		lineDataLayout = (RelativeLayout) findViewById(R.id.rllt_collect_lines_data);
		addButtonLayout = (RelativeLayout) findViewById(R.id.rllt_collect_add);
		lineButtonLayout = (RelativeLayout) findViewById(R.id.rllt_collect_line);
		addDataButtonLayout = (RelativeLayout) findViewById(R.id.rllt_collect_adds_data_btn);
		lineDataButtonLayout = (RelativeLayout) findViewById(R.id.rllt_collect_lines_data_btn);

		addDataListView = (ListView) findViewById(R.id.lv_collect_adds_data);
		lineDataListView = (ListView) findViewById(R.id.lv_collect_lines_data);

		tabAddText = (TextView) findViewById(R.id.tv_collect_tab_add);
		tabLineText = (TextView) findViewById(R.id.tv_collect_tab_line);

		addDataListView
				.setOnItemLongClickListener(new CollectItemLongClickListener(
						this));
		lineDataListView
				.setOnItemLongClickListener(new CollectLineLongClickListener(
						this));
		//搜藏点点击事件
		addDataListView.setOnItemClickListener(new CollectItemClickListener(this));
		// Each request object gets this activity as its callback before the first request is sent
		// below, so even the first answer has a receiver.
		removePresenter = new CollectRemovePresenter(this);
		removePresenter.callback = this;
		addressPresenter = new CollectListApi(this);
		addressPresenter.callback = this;
		linePresenter = new CollectLineFetcher(this);
		linePresenter.callback = this;
		lineDeletePresenter = new TCollectDeleteRequest(this);
		lineDeletePresenter.listener = this;
		// The address tab is the one loaded at start, and its answer decides between the empty
		// state and the list.
		addressPresenter.requestCollects(AppPreferences.getUserInfo(this)
				.getUser_id(), "1");

	}

	/**
	 * 删除前弹出确认对话框
	 */
	final void showCollectDialog(int position) {
		AlertDialog.Builder addDialog = new AlertDialog.Builder(this);
		addDialog.setIcon(android.R.drawable.ic_dialog_alert);
		addDialog.setMessage("确定删除吗？");
		addDialog.setTitle("提示");
		addDialog.setPositiveButton("确定", new CollectDeleteConfirmListener(
				this, position));
		addDialog.setNegativeButton("取消", new CollectDismissListener(this));
		AlertDialog dialog = addDialog.create();
		dialog.show();
	}

	// ************* 回调函数
	@Override
	public void onAddressTimeout() {
		// Timeouts only show a toast, so the lists and visible layouts stay as they were.
		ToastUtils.show(this, "网络超时");
	}

	@Override
	public void onDeleteResult(int code, String message) {
		ToastUtils.show(this, message);
		// The delete's answer is followed by one reload of the list; the reload's answer goes to
		// onAddressesLoaded or onAddressTimeout, which request nothing.
		addressPresenter.requestCollects(AppPreferences.getUserInfo(this)
				.getUser_id(), "1");

	}

	@Override
	public void onAddressesLoaded(int length, List<CollectLocation> list) {
		// length works as a flag, not a count: 1 shows the list, and any other value shows the
		// empty state and ignores list. For example, length 0 makes addListLayout visible and sets
		// addTabMode to 1.
		if (length == 1) {
			addresses = list;
			addressAdapter = new CollectLocationAdapter(addresses, this);
			addDataListView.setAdapter(addressAdapter);
			// The tab colours are set here too, because this answer also switches the screen to
			// the address tab.
			tabAddText.setTextColor(getResources().getColor(R.color.white));
			tabLineText.setTextColor(getResources().getColor(R.color.hui));
			addListLayout.setVisibility(View.GONE);
			lineListLayout.setVisibility(View.GONE);
			addDataLayout.setVisibility(View.VISIBLE);
			lineDataLayout.setVisibility(View.GONE);
			addTabMode = MODE_DATA;
		} else {
			tabAddText.setTextColor(getResources().getColor(R.color.white));
			tabLineText.setTextColor(getResources().getColor(R.color.hui));
			addListLayout.setVisibility(View.VISIBLE);
			lineListLayout.setVisibility(View.GONE);
			addDataLayout.setVisibility(View.GONE);
			lineDataLayout.setVisibility(View.GONE);
			addTabMode = 1;
		}

	}

	@Override
	public void onError() {
		ToastUtils.show(this, "网络超时");

	}

	@Override
	public void onCollectDeleteResult(int length, String msg) {
		ToastUtils.show(this, msg);
		// The same single reload as for addresses.
		linePresenter.fetchCollectLines(AppPreferences.getUserInfo(this)
				.getUser_id());

	}

	@Override
	public void onSuccess(int length, List<CollectLine> list) {
		// Same flag as for addresses: length 1 sets lineTabMode to MODE_DATA, so the switch below
		// shows lineDataLayout; anything else sets 1 and shows the empty route layout.
		if (length == 1) {
			lines = list;
			lineAdapter = new CollectLineAdapter(this, lines);
			lineDataListView.setAdapter(lineAdapter);
			lineTabMode = MODE_DATA;

		} else {
			lineTabMode = 1;
		}
		switch (lineTabMode) {
		case 0:
			break;
		case 1:
			addListLayout.setVisibility(View.GONE);
			lineListLayout.setVisibility(View.VISIBLE);
			addDataLayout.setVisibility(View.GONE);
			lineDataLayout.setVisibility(View.GONE);
			break;
		case MODE_DATA:
			addListLayout.setVisibility(View.GONE);
			lineListLayout.setVisibility(View.GONE);
			addDataLayout.setVisibility(View.GONE);
			lineDataLayout.setVisibility(View.VISIBLE);
			break;
		}

	}

	@Override
	public void onDeleteFailed() {
		ToastUtils.show(this, "网络超时");

	}

	public void clickView(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.rllt_collect_tab_add:
			tabAddText.setTextColor(getResources().getColor(R.color.white));
			tabLineText.setTextColor(getResources().getColor(R.color.hui));
			// Pressing the address tab sends no request; it shows whatever the last address answer
			// left in addTabMode.
			switch (addTabMode) {
			case 0:
				break;
			case 1:
				addListLayout.setVisibility(View.VISIBLE);
				lineListLayout.setVisibility(View.GONE);
				addDataLayout.setVisibility(View.GONE);
				lineDataLayout.setVisibility(View.GONE);
				break;
			case MODE_DATA:
				addListLayout.setVisibility(View.GONE);
				lineListLayout.setVisibility(View.GONE);
				addDataLayout.setVisibility(View.VISIBLE);
				lineDataLayout.setVisibility(View.GONE);
				break;

			}

			break;
		case R.id.rllt_collect_tab_line:
			tabAddText.setTextColor(getResources().getColor(R.color.hui));
			tabLineText.setTextColor(getResources().getColor(R.color.white));

			// The route tab, by contrast, always reloads, and its layouts change only when
			// onSuccess arrives.
			linePresenter.fetchCollectLines(AppPreferences.getUserInfo(this)
					.getUser_id());

			break;
		// Both the empty-state and the list add buttons open OrbitActivity with "col" set to 1.
		case R.id.rllt_collect_line:
		case R.id.rllt_collect_lines_data_btn:
			intent.setClass(this, OrbitActivity.class);
			intent.putExtra("col", 1);
			startActivity(intent);
			break;
		// Both address add buttons open AddAddressActivity with no extras; onResume reloads the
		// list on return.
		case R.id.rllt_collect_add:
		case R.id.rllt_collect_adds_data_btn:
			intent.setClass(this, AddAddressActivity.class);
			startActivity(intent);
			break;

		}

	}

	@Override
	public void onCollectDeleteFailure() {
		ToastUtils.show(this, "网络超时");

	}

}
