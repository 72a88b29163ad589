/*
 * Shows the user's saved addresses of collect type "2". CollectListApi loads them on every resume
 * and reports to onAddressesLoaded, which rebuilds the adapter and shows or hides the empty text.
 * A long press opens showDeleteDialog, and deletePresenter reports the outcome to onDeleteResult,
 * which reloads the list. The add button opens MainActivity in mode 6 so a new point can be picked
 * on the map.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.CollectLocationAdapter;
import com.torveto.wuyou.api.CollectListApi;
import com.torveto.wuyou.api.CollectRemovePresenter;
import com.torveto.wuyou.listener.AddressCallback;
import com.torveto.wuyou.listener.CollectLocationCallback;
import com.torveto.wuyou.model.CollectLocation;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址：收藏类型 "2" 的地址列表，点击在地图上显示，长按删除，标题栏的添加在地图上选点（val=6）
 */
public class OftenAddressActivity extends Activity implements CollectLocationCallback, AddressCallback {

	/**
	 * Reports deletions to onDeleteResult and onDeleteFailed of this activity.
	 */
	CollectRemovePresenter deletePresenter;
	private CollectListApi listPresenter;
	/**
	 * Replaced on each load rather than changed in place, so positions from the list refer to the
	 * latest load.
	 */
	List<CollectLocation> locations = new ArrayList<CollectLocation>();
	double lat, lng;
	private ListView addressList;
	private TextView emptyText;

	final void showDeleteDialog(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage("确定删除吗？");
		builder.setTitle("提示");
		// The position goes to the confirm listener, so it refers to locations as they were loaded
		// when the dialog opened.
		builder.setPositiveButton("确定", new OftenAddressDeleteConfirmListener(this, position));
		builder.setNegativeButton("取消", new OftenAddressDismissListener(this));
		builder.create().show();
	}

	private void loadAddresses() {
		// Type "2" selects the common addresses among the user's collects.
		listPresenter.requestCollects(AppPreferences.getUserInfo(this).getUser_id(), "2");
	}

	@Override
	public void onAddressTimeout() {
		ToastUtils.show(this, "网络超时");
	}

	@Override
	public void onAddressesLoaded(int length, List<CollectLocation> list) {
		// Only 1 means the list has data; anything else shows the empty text.
		locations = length == 1 ? list : new ArrayList<CollectLocation>();
		addressList.setAdapter(new CollectLocationAdapter(locations, this));
		emptyText.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDeleteResult(int code, String message) {
		// The server's message is shown as given, and the list is reloaded whatever the code is.
		ToastUtils.show(this, message);
		loadAddresses();
	}

	@Override
	public void onDeleteFailed() {
		ToastUtils.show(this, "网络超时");
	}

	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.tv_often_address_add:
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("val", 6);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_often_address);
		addressList = (ListView) findViewById(R.id.lv_often_address);
		emptyText = (TextView) findViewById(R.id.tv_often_address_empty);
		addressList.setOnItemClickListener(new OftenAddressItemClickListener(this));
		addressList.setOnItemLongClickListener(new OftenAddressItemLongClickListener(this));
		deletePresenter = new CollectRemovePresenter(this);
		deletePresenter.callback = this;
		listPresenter = new CollectListApi(this);
		listPresenter.callback = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every return, so an address added on the map shows.
		loadAddresses();
	}
}
