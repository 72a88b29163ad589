/*
 * Lets the user send a help request to their family contacts and view sent and received help
 * messages across three tabs. Sending needs a location first: tapping the location icon starts a
 * single AMap fix. onLocationChanged turns the fix into "longitude,latitude" and asks
 * AddressRequest for a readable address, which onAddressLoaded stores. When the contact list
 * arrives in onFamilyListLoaded, each contact gets a text message, the message and all numbers go
 * to the server, and the default contact is called. The sent and received tabs load through their
 * presenters behind loadingDialog, and each delete reloads its own list.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.ContactFamilyHelpAdapter;
import com.torveto.wuyou.adapter.ContactFamilyHelpSimpleAdapter;
import com.torveto.wuyou.api.AddressRequest;
import com.torveto.wuyou.api.ContactFamilyReceptionPresenter;
import com.torveto.wuyou.api.ContactFamilySendsPresenter;
import com.torveto.wuyou.api.FMessageDeleteRequest;
import com.torveto.wuyou.api.FamilyLoader;
import com.torveto.wuyou.api.GMessageDeleteRequest;
import com.torveto.wuyou.api.FamilyMessageSender;
import com.torveto.wuyou.listener.ContactHelpCallback;
import com.torveto.wuyou.listener.FamilyHelpCallback;
import com.torveto.wuyou.listener.FMessageDeleteCallback;
import com.torveto.wuyou.listener.AddressLoadCallback;
import com.torveto.wuyou.listener.SetContactCallback;
import com.torveto.wuyou.listener.GMessageDeleteCallback;
import com.torveto.wuyou.model.ContactFamilyHelp;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactFamilyActivity extends Activity implements
		AMapLocationListener, FamilyHelpCallback, ContactHelpCallback,
		GMessageDeleteCallback, FMessageDeleteCallback, AddressLoadCallback,
		SetContactCallback {

	private RelativeLayout backLayout, sendTabLayout, receptionTabLayout,
			sendsTabLayout, sendLayout, receptionLayout,
			sendsLayout;

	private ListView receptionListView, sendsListView;

	private ContactFamilyHelpSimpleAdapter receptionAdapter;
	private ContactFamilyHelpAdapter sendsAdapter;

	List<ContactFamilyHelp> sendsHelps = new ArrayList<>();
	List<ContactFamilyHelp> receptionHelps = new ArrayList<>();

	private Button sendButton, setButton;

	private TextView sendTabText, receptionTabText, locationView, sendsTabText;

	/**
	 * Replaced by a new client on every startLocating call.
	 */
	public AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOptionClient = null;

	private ImageView locationIcon;

	private AppPreferences userManager;

	/**
	 * Covers loading of the sent and received lists; every list callback dismisses it, whether the
	 * load succeeded or failed.
	 */
	private Dialog loadingDialog;
	/**
	 * Covers contacting family; it is dismissed in onFamilyListLoaded and onFamilyListFailed.
	 */
	Dialog progressDialog;

	private AddressRequest addressPresenter;
	private ContactFamilyReceptionPresenter receptionPresenter;
	private ContactFamilySendsPresenter sendsPresenter;
	FamilyLoader familyLoader;
	private FamilyMessageSender sendPresenter;
	FMessageDeleteRequest sendsDeletePresenter;
	GMessageDeleteRequest receptionDeletePresenter;
	Handler handler = new ContactFamilyHandler(this);

	/**
	 * Stays null until onAddressLoaded, and onFamilyListLoaded refuses to send while it is null.
	 */
	private String address;
	/**
	 * Held as "longitude,latitude" and sent with the help message to the server.
	 */
	private String coordinates;

	double latitude, longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_contact_family);

		initViews();

	}

	private void initViews() {
		userManager = new AppPreferences(this);

		progressDialog = LoadingDialogs.createLoadingDialog(this, "正在尝试联系...");
		familyLoader = new FamilyLoader(this);
		familyLoader.callback = this;
		sendPresenter = new FamilyMessageSender(this);
		sendsPresenter = new ContactFamilySendsPresenter(this);
		sendsPresenter.callback = this;
		receptionPresenter = new ContactFamilyReceptionPresenter(this);
		receptionPresenter.callback = this;
		sendsDeletePresenter = new FMessageDeleteRequest(this);
		sendsDeletePresenter.listener = this;
		receptionDeletePresenter = new GMessageDeleteRequest(this);
		receptionDeletePresenter.listener = this;
		addressPresenter = new AddressRequest(this);
		addressPresenter.listener = this;
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		sendTabLayout = (RelativeLayout) findViewById(R.id.rllt_contactfamily_tab_send);
		receptionTabLayout = (RelativeLayout) findViewById(R.id.rllt_contactfamily_tab_reception);
		sendsTabLayout = (RelativeLayout) findViewById(R.id.rllt_contactfamily_tab_sends);
		sendLayout = (RelativeLayout) findViewById(R.id.rllt_contactfamily_send);
		receptionLayout = (RelativeLayout) findViewById(R.id.rllt_contactfamily_reception);
		sendsLayout = (RelativeLayout) findViewById(R.id.rllt_contactfamily_sends);
		receptionListView = (ListView) findViewById(R.id.lv_contactfamily_help);
		sendsListView = (ListView) findViewById(R.id.lv_contactfamily_helps);
		sendButton = (Button) findViewById(R.id.btn_concontactfamily_send);
		setButton = (Button) findViewById(R.id.btn_concontactfamily_set);
		sendTabText = (TextView) findViewById(R.id.tv_contactfamily_tab_send);
		receptionTabText = (TextView) findViewById(R.id.tv_contactfamily_tab_reception);
		sendsTabText = (TextView) findViewById(R.id.tv_contactfamily_tab_sends);
		locationView = (TextView) findViewById(R.id.tv_concontactfamily_location);
		locationIcon = (ImageView) findViewById(R.id.iv_location);
		sendButton
				.setOnLongClickListener(new ContactLongClickListener(this));
		sendsListView
				.setOnItemLongClickListener(new ContactItemLongClickListener(
						this));
		receptionListView
				.setOnItemLongClickListener(new ContactFamilyLongClickListener(
						this));
		receptionListView
				.setOnItemClickListener(new ContactFamilyItemClickListener(this));
	}

	/**
	 * Confirms deleting an entry of the sent list; the position is handed to
	 * ContactFamilyHelpRemoveListener.
	 */
	final void showDeleteSendDialog(int position) {
		AlertDialog.Builder addDialog = new AlertDialog.Builder(this);
		addDialog.setIcon(android.R.drawable.ic_dialog_alert);
		addDialog.setMessage("确定删除吗？");
		addDialog.setTitle("提示");
		addDialog.setPositiveButton("确定", new ContactFamilyHelpRemoveListener(
				this, position));
		addDialog.setNegativeButton("取消",
				new ContactFamilyDialogCloseListener(this));

		AlertDialog dialog = addDialog.create();
		dialog.show();
	}

	/**
	 * Confirms deleting an entry of the received list, through ContactFamilyHelpDeleteListener.
	 */
	final void showDeleteReceptionDialog(int position) {
		AlertDialog.Builder addDialog = new AlertDialog.Builder(this);
		addDialog.setIcon(android.R.drawable.ic_dialog_alert);
		addDialog.setMessage("确定删除吗？");
		addDialog.setTitle("提示");
		addDialog.setPositiveButton("确定", new ContactFamilyHelpDeleteListener(
				this, position));
		addDialog.setNegativeButton("取消",
				new ContactFamilyDialogDismissListener(this));

		AlertDialog dialog = addDialog.create();
		dialog.show();
	}

	private void startLocating() {
		locationClient = new AMapLocationClient(getApplicationContext());
		locationOptionClient = new AMapLocationClientOption();
		locationOptionClient
				.setLocationMode(AMapLocationMode.Hight_Accuracy);
		locationClient.setLocationListener(this);
		// One fix is taken and then reported to onLocationChanged. setNeedAddress asks the SDK for
		// address fields, but the code reads only longitude and latitude from the result.
		locationOptionClient.setOnceLocation(true);
		locationOptionClient.setNeedAddress(true);
		locationOptionClient.setInterval(1000 * 60);
		locationClient.setLocationOption(locationOptionClient);
		locationClient.startLocation();

	}

	/**
	 * Each show method makes one of the three layouts visible with white tab text, and greys out
	 * the other two.
	 */
	private void showSendTab() {
		sendLayout.setVisibility(View.VISIBLE);
		sendTabText.setTextColor(getResources().getColor(R.color.white));
		receptionLayout.setVisibility(View.GONE);
		receptionTabText.setTextColor(getResources().getColor(R.color.hui));
		sendsLayout.setVisibility(View.GONE);
		sendsTabText.setTextColor(getResources().getColor(R.color.hui));

	}

	private void showSendsTab() {
		sendLayout.setVisibility(View.GONE);
		sendTabText.setTextColor(getResources().getColor(R.color.hui));
		receptionLayout.setVisibility(View.GONE);
		receptionTabText.setTextColor(getResources().getColor(R.color.hui));
		sendsLayout.setVisibility(View.VISIBLE);
		sendsTabText.setTextColor(getResources().getColor(R.color.white));
	}

	private void showReceptionTab() {
		sendLayout.setVisibility(View.GONE);
		sendTabText.setTextColor(getResources().getColor(R.color.hui));
		receptionLayout.setVisibility(View.VISIBLE);
		receptionTabText.setTextColor(getResources().getColor(R.color.white));
		sendsLayout.setVisibility(View.GONE);
		sendsTabText.setTextColor(getResources().getColor(R.color.hui));
	}

	// ************** help message send
	private void sendSmsToContact(String phoneNo) {
		String number = userManager.getUserInfo(getApplicationContext())
				.getPhone_tel();
		// onFamilyListLoaded sends nothing until a location lookup has given the address.
		String smsText = "你的朋友" + number + "在" + ":" + address
				+ "通过交通侠平台向你发出了求助信息,请你及时联系";
		SmsManager smsManager = SmsManager.getDefault();
		// One SMS carrying Chinese text holds at most 70 characters, so longer text is split by
		// divideMessage and each part is sent on its own. No sent or delivery intents are passed,
		// so the outcome is not reported back.
		if (smsText.length() > 70) {
			List<String> contents = smsManager.divideMessage(smsText);
			for (String sms : contents) {
				smsManager.sendTextMessage(phoneNo, null, sms, null, null);
			}
		} else {
			smsManager.sendTextMessage(phoneNo, null, smsText, null, null);
		}
	}

	// ********************** phone call
	private void callPhone(String phoneNo) {
		Intent intent = new Intent();
		// ACTION_CALL places the call at once instead of opening the dialer, which needs the
		// CALL_PHONE permission.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:" + phoneNo));
		startActivity(intent);
	}

	// *************************** 回调方法
	@Override
	public void onFMessageDeleteFailure() {
		ToastUtils.show(this, "网络连接超时");
	}

	@Override
	public void onHelpListLoaded(int length, List<ContactFamilyHelp> list) {
		loadingDialog.dismiss();
		// Flag, not count: 1 switches to the sent tab and fills it. Otherwise a toast shows and
		// the list is hidden, but the visible tab does not change.
		if (length == 1) {
			showSendsTab();
			sendsHelps = list;
			sendsAdapter = new ContactFamilyHelpAdapter(this, sendsHelps);
			sendsListView.setAdapter(sendsAdapter);
			sendsListView.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.show(this, "没有信息");
			sendsListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onGMessageDeleted(String msg) {
		ToastUtils.show(this, msg);
		// The delete's reply: the received list is loaded once again.
		receptionPresenter.fetchReceivedHelpList(AppPreferences.getUserInfo(
				getApplicationContext()).getUser_id());
	}

	@Override
	public void onAddressLoaded(String coords, String add) {
		address = add;
		locationView.setText(address);
	}

	@Override
	public void onFamilyListLoaded(List<SetContact> list) {
		progressDialog.dismiss();
		// With no contacts saved, the user is sent to SetContactActivity to add some, and no help
		// is sent.
		if (list.size() > 0) {
			if (address == null) {
				ToastUtils.show(this, "点击图标定位");
				return;
			}
			String phone = null;
			// Collects every number with a trailing comma; for contacts "A" and "B" the result is
			// "A,B,".
			String tel = "";
			for (int i = 0; i < list.size(); i++) {
				// Every contact's number followed by a comma reaches the server.
				tel += list.get(i).getTel() + ",";
				// A contact with getDefau() == 1 is the one called. If none is marked, nobody is
				// called.
				if (list.get(i).getDefau() == 1) {
					// If several contacts are marked, the last one in the list wins.
					phone = list.get(i).getTel();
				}
				// 给联系人发信息
				sendSmsToContact(list.get(i).getTel());
			}

			// 发给后台
			sendPresenter.sendMessage(AppPreferences.getUserInfo(
					getApplicationContext()).getUser_id(), coordinates,
					"你的朋友"
							+ AppPreferences.getUserInfo(getApplicationContext())
									.getPhone_tel() + "在:" + address
							+ "通过交通侠平台向你发出了求助信息,请你及时联系", tel);
			// 呼叫
			if (phone != null) {
				callPhone(phone);
			}

		} else {
			Intent intent = new Intent(this, SetContactActivity.class);
			startActivity(intent);
		}

	}

	@Override
	public void onFMessageDeleted(String msg) {
		// The delete's reply: the sent list is loaded once again.
		sendsPresenter.fetchFamilyHelpList(AppPreferences.getUserInfo(
				getApplicationContext()).getUser_id());
	}

	@Override
	public void onHelpListFailed() {
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络连接超时");
	}

	@Override
	public void onReceivedListLoaded(int length, List<ContactFamilyHelp> list) {
		loadingDialog.dismiss();
		// Same flag handling as onHelpListLoaded, for the received tab.
		if (length == 1) {
			showReceptionTab();
			receptionHelps = list;
			receptionAdapter = new ContactFamilyHelpSimpleAdapter(this,
					receptionHelps);
			receptionListView.setAdapter(receptionAdapter);
			receptionListView.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.show(this, "没有信息");
			receptionListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedListFailed() {
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络连接超时");
	}

	public void clickView(View view) {

		Intent intent = new Intent();

		// The send tab only switches the view. The sent and received tabs show loadingDialog and
		// send a request, and their layouts change only in the list callbacks.
		switch (view.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.rllt_contactfamily_tab_send:
			showSendTab();
			break;
		case R.id.rllt_contactfamily_tab_sends:
			loadingDialog.show();
			sendsPresenter.fetchFamilyHelpList(AppPreferences.getUserInfo(
					getApplicationContext()).getUser_id());
			break;

		case R.id.rllt_contactfamily_tab_reception:
			loadingDialog.show();
			receptionPresenter.fetchReceivedHelpList(AppPreferences.getUserInfo(
					getApplicationContext()).getUser_id());
			break;
		case R.id.iv_location:
			startLocating();
			break;
		case R.id.btn_concontactfamily_set:
			intent.setClass(this, SetContactActivity.class);
			startActivity(intent);
			break;

		}

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Error code 0 is a successful fix. Any other code is dropped silently, so address keeps
		// its earlier value, possibly null.
		if (location.getErrorCode() == 0) {
			// Longitude comes first; for example, longitude 116.4 and latitude 39.9 give
			// "116.4,39.9".
			coordinates = location.getLongitude() + ","
					+ location.getLatitude();

			// The address arrives later through onAddressLoaded. Until then, no help is sent.
			addressPresenter.loadAddress(coordinates);

		}
	}

	@Override
	public void onAddressFailure() {
		ToastUtils.show(this, "网络连接超时");
	}

	@Override
	public void onFamilyListFailed() {
		progressDialog.dismiss();
		ToastUtils.show(this, "网络连接超时");

	}

	@Override
	public void onGMessageDeleteFailure() {
		ToastUtils.show(this, "网络连接超时");
	}

}
