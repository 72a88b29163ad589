/*
 * Runs a rescue-request screen with three tabs: a form that sends a request, a list of received
 * requests, and the user's own requests. Tapping the received or own tab shows the loading dialog
 * and asks GroupMessageLoader or MessageLoader for that user's entries. The tab switches only when
 * the callback reports code 1. Long presses delete entries through GroupMessageDeleter or
 * MessageDeleter, and each delete callback reloads the matching list. A one-shot AMap fix fills
 * the longitude,latitude string sent with a request, and iFlytek speech recognition can fill the
 * description through a dialog.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.MyHeartAdapter;
import com.torveto.wuyou.adapter.ReceptionHeartAdapter;
import com.torveto.wuyou.api.GroupMessageDeleter;
import com.torveto.wuyou.api.GroupMessageLoader;
import com.torveto.wuyou.api.MessageDeleter;
import com.torveto.wuyou.api.MessageLoader;
import com.torveto.wuyou.api.MessageSender;
import com.torveto.wuyou.listener.MessageDeleteCallback;
import com.torveto.wuyou.listener.GroupMessageDeleteCallback;
import com.torveto.wuyou.listener.LovingHeartCallback;
import com.torveto.wuyou.listener.LovingHeartListCallback;
import com.torveto.wuyou.model.LovingHeart;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;
import com.torveto.wuyou.util.VoiceNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LovingHeartRescueActivity extends Activity implements
		AMapLocationListener, GroupMessageDeleteCallback, LovingHeartCallback,
		MessageDeleteCallback, LovingHeartListCallback {

	/**
	 * Serves the own-requests tab and also reloads it after a deletion succeeds.
	 */
	MessageLoader myPresenter;// 我的列表展示
	private MessageSender sendPresenter;// 发送爱心救援
	MessageDeleter myDeletePresenter;
	private GroupMessageLoader receptionLoadPresenter;
	GroupMessageDeleter deletePresenter;
	private AppPreferences userSession;

	/**
	 * 讯飞语音识别
	 */
	private SpeechRecognizer speechRecognizer; // 语音识别对象
	private RecognizerDialog recognizerDialog; // 语音识别Dialog
	private Dialog loadingDialog;
	/**
	 * Synthesizer shared through getInstance; it is started in initViews and stopped in onDestroy.
	 */
	VoiceNavigator voiceNavigator;// 播报

	private RelativeLayout backLayout;
	private RelativeLayout sendTabLayout;
	private RelativeLayout receptionTabLayout;
	private RelativeLayout myTabLayout;
	private RelativeLayout sendLayout;
	RelativeLayout receptionLayout;
	RelativeLayout myLayout;
	private Button sendButton;
	private Button cleanButton;
	private ListView receptionList;
	private ListView myList;
	private TextView sendTabText;
	private TextView receptionTabText;
	private TextView myTabText;

	private MyHeartAdapter myAdapter;
	private ReceptionHeartAdapter receptionAdapter;

	private EditText nameEdit;
	private EditText addressEdit;
	private EditText phoneEdit;
	private EditText peopleEdit;
	EditText descriptionEdit;

	/**
	 * Each successful load replaces these lists. Long-press positions index into them, so they
	 * must be the same lists the adapters hold.
	 */
	List<LovingHeart> myItems = new ArrayList<LovingHeart>();
	List<LovingHeart> receptionItems = new ArrayList<LovingHeart>();

	/**
	 * 位置
	 */
	public AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	/**
	 * 当前位置
	 */
	private String location;
	
	private void initViews() {
		userSession = new AppPreferences(this);
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
		// While this screen is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// 播报
		voiceNavigator = VoiceNavigator.getInstance(this);
		voiceNavigator.startSynthesizer();

		backLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_back);

		sendTabLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_tab_send);
		receptionTabLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_tab_reception);
		myTabLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_tab_my);

		sendLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_send);
		receptionLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_reception);
		myLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_my);

		sendTabText = (TextView) findViewById(R.id.tv_exigencehelp_tab_send);
		receptionTabText = (TextView) findViewById(R.id.tv_exigencehelp_tab_reception);
		myTabText = (TextView) findViewById(R.id.tv_exigencehelp_tab_my);

		receptionList = (ListView) findViewById(R.id.lv_exigencehelp_help);
		myList = (ListView) findViewById(R.id.lv_exigencehelp_my);

		sendButton = (Button) findViewById(R.id.btn_send);
		cleanButton = (Button) findViewById(R.id.btn_clean);

		nameEdit = (EditText) findViewById(R.id.editText0);
		addressEdit = (EditText) findViewById(R.id.editText2);
		phoneEdit = (EditText) findViewById(R.id.editText5);
		peopleEdit = (EditText) findViewById(R.id.editText3);
		descriptionEdit = (EditText) findViewById(R.id.editText4);

		/**
		 * 讯飞语音识别
		 */
		speechRecognizer = SpeechRecognizer.createRecognizer(this,
				initListener);
		// initListener is a field initializer, assigned while the object is constructed, so it is
		// already set when onCreate calls initViews even though it is declared further down.
		recognizerDialog = new RecognizerDialog(this, initListener);

		sendPresenter = new MessageSender(this);
		myPresenter = new MessageLoader(this);
		myPresenter.callback = this;

		myDeletePresenter = new MessageDeleter(this);
		myDeletePresenter.callback = this;

		receptionLoadPresenter = new GroupMessageLoader(this);
		receptionLoadPresenter.callback = this;

		deletePresenter = new GroupMessageDeleter(this);
		deletePresenter.callback = this;

		// Own entries are deleted only after the confirmation dialog.
		myList.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// 调取删除方法
				showDeleteConfirm(position);
				return true;

			}
		});
		// Received entries are deleted at once, with no confirmation.
		receptionList.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 调取删除方法
				LovingHeart item = receptionItems.get(position);
				deletePresenter.deleteGroupMessage(
						AppPreferences.getUserInfo(LovingHeartRescueActivity.this).getUser_id(), item.getId());

				return true;
			}
		});
	}

	/**
	 * 确认删除
	 * 
	 * @param position
	 */
	void showDeleteConfirm(final int position) {
		// The position is captured here, but the item is looked up in myItems only when OK is
		// pressed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this); // 得到一个对话框框的建造器
		builder.setIcon(android.R.drawable.ic_dialog_alert); // 设置对话框的图标
		builder.setMessage("确定删除吗？"); // 设置对话框显示的内容
		builder.setTitle("提示");
		// 设置对话框的确认按钮和其点击事件
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LovingHeart item = myItems.get(position);
						myDeletePresenter.deleteMessage(AppPreferences.getUserInfo(LovingHeartRescueActivity.this).getUser_id(), item.getId());
					}
				});
		// 设置对话框的取消按钮和其点击事件
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss(); // 拿到这个对话框并消失掉
			}
		});
		AlertDialog dialog = builder.create(); // 生成一个显示框对象
		dialog.show(); // 显示出来
	}

	// 显示发送中心
	private void showSendTab() {
		// Each tab method shows exactly one panel with a white label and hides the other two,
		// setting their labels to text_color.
		sendLayout.setVisibility(View.VISIBLE);
		sendTabText.setTextColor(getResources().getColor(R.color.white));
		receptionLayout.setVisibility(View.GONE);
		receptionTabText.setTextColor(getResources()
				.getColor(R.color.text_color));
		myLayout.setVisibility(View.GONE);
		myTabText.setTextColor(getResources().getColor(R.color.text_color));
	}

	// 显示受理列表
	private void showReceptionTab() {
		sendLayout.setVisibility(View.GONE);
		sendTabText.setTextColor(getResources().getColor(R.color.text_color));
		receptionLayout.setVisibility(View.VISIBLE);
		receptionTabText.setTextColor(getResources().getColor(R.color.white));
		myLayout.setVisibility(View.GONE);
		myTabText.setTextColor(getResources().getColor(R.color.text_color));
	}

	// 显示我的爱心救援列表
	private void showMyTab() {
		sendLayout.setVisibility(View.GONE);
		sendTabText.setTextColor(getResources().getColor(R.color.text_color));
		receptionLayout.setVisibility(View.GONE);
		receptionTabText.setTextColor(getResources()
				.getColor(R.color.text_color));
		myLayout.setVisibility(View.VISIBLE);
		myTabText.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		// 初始化client
		locationClient = new AMapLocationClient(getApplicationContext());
		// 设置定位参数
		locationOption = new AMapLocationClientOption();
		// The client takes a single high-accuracy fix with an address. The interval 1000 * 60 is
		// 60000 ms.
		locationOption
				.setLocationMode(AMapLocationMode.Hight_Accuracy);
		// 设置定位监听
		locationClient.setLocationListener(this);
		// 设置定位参数
		locationOption.setOnceLocation(true);
		locationOption.setNeedAddress(true);
		locationOption.setInterval(1000 * 60);
		// The options must be applied before startLocation for the single fix to use them.
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_lovingheart_rescue);
		initViews();

		// Location starts after initViews, so the form already exists when the fix arrives.
		initLocation();

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Error code 0 means success. The string puts longitude first, so 116.4 and 39.9 give
		// "116.4,39.9". A failed fix keeps the previous value, which is null if no fix has arrived
		// yet.
		if (location.getErrorCode() == 0) {
			this.location = location.getLongitude() + "," + location.getLatitude();
		}
	}

	/**
	 * 初始化监听器。
	 */
	private InitListener initListener = new SpeechInitListener(this);

	/**
	 * 初始化Button点击事件
	 */
	public void clickView(View view) {
		switch (view.getId()) {
		case R.id.rllt_exigencehelp_back:
			finish();
			break;
		case R.id.rllt_exigencehelp_tab_send:
			showSendTab();
			break;
		case R.id.rllt_exigencehelp_tab_reception:
			// onGroupMessagesLoaded or onGroupMessagesFailed dismisses this dialog.
			loadingDialog.show();
			receptionLoadPresenter.loadGroupMessages(AppPreferences.getUserInfo(LovingHeartRescueActivity.this)
					.getUser_id());
			break;
		case R.id.rllt_exigencehelp_tab_my:
			loadingDialog.show();
			myPresenter
					.loadMessages(AppPreferences.getUserInfo(LovingHeartRescueActivity.this).getUser_id());
			break;
		case R.id.imageView4:
			// Earlier results and text are cleared, and the parameters are reset, before each
			// recognition session.
			voiceResults.clear();
			descriptionEdit.setText("");
			configSpeech();
			recognizerDialog.setListener(recognizerListener);
			recognizerDialog.show();
			break;
		case R.id.btn_send:
			// All five trimmed fields must be non-empty before the phone number is checked;
			// otherwise a single toast asks for completion.
			if (!TextUtils.isEmpty(nameEdit.getText().toString()
					.trim())
					&& !TextUtils.isEmpty(addressEdit.getText()
							.toString().trim())
					&& !TextUtils.isEmpty(phoneEdit.getText()
							.toString().trim())
					&& !TextUtils.isEmpty(peopleEdit.getText()
							.toString().trim())
					&& !TextUtils.isEmpty(descriptionEdit.getText()
							.toString().trim())) {		
				if (AppPreferences.isPhoneNumber(phoneEdit.getText().toString().trim())) {
					// Sends the stored user id, the current location string (still null if no fix
					// has arrived) and the five trimmed fields.
					sendPresenter.sendMessage(
							AppPreferences
									.getUserInfo(LovingHeartRescueActivity.this)
									.getUser_id(),
							location,
							addressEdit.getText().toString().trim(),
							nameEdit.getText().toString().trim(), peopleEdit
									.getText().toString().trim(), phoneEdit
									.getText().toString().trim(),
							descriptionEdit.getText().toString().trim());
				} else {
				ToastUtils.show(LovingHeartRescueActivity.this, "请填写正确手机");
			}
			} else {
				ToastUtils.show(LovingHeartRescueActivity.this, "请填写完整");
			}
			break;
		case R.id.btn_clean:
			nameEdit.setText("");
			addressEdit.setText("");
			phoneEdit.setText("");
			peopleEdit.setText("");
			descriptionEdit.setText("");
			break;
		}
	}

	/**
	 * LinkedHashMap keeps entries in insertion order; it is cleared before each recognition
	 * session.
	 */
	HashMap<String, String> voiceResults = new LinkedHashMap<String, String>();

	/**
	 * 参数设置
	 */
	private String engineType = "cloud";

	/**
	 * Passing null for PARAMS clears earlier settings, and then the cloud engine, JSON results and
	 * language are set.
	 */
	public void configSpeech() {
		// 清空参数
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		// 设置识别引擎
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
		// 设置返回结果格式
		String mResultType = "json";
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, mResultType);

		String lag = "zh_cn";
		// lag is fixed to "zh_cn", so the else branch runs and sets both the language and the
		// accent to zh_cn.
		if (lag.equals("en_us")) {
			// 设置语言
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {
			// 设置语言
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置语言区域
			speechRecognizer.setParameter(SpeechConstant.ACCENT, lag);
		}
		// 设置语音前端点:静音超时时间(即用户多长时间不说话则当做超时处理)
		speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点:后端点静音检测时间(即用户停止说话多长时间内即认为不再输入， 自动停止录音)
		speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "1");
	}

	/**
	 * 识别监听器。
	 */
	private RecognizerDialogListener recognizerListener = new SpeechRecognizerListener(
			this);

	/**
	 * 处理列表适配器发来的消息
	 */
	Handler handler = new UserIdHandler(this);

	// 显示列表
	@Override
	public void onGroupMessagesLoaded(int code,
			List<LovingHeart> item) {
		loadingDialog.dismiss();
		if (code == 1) {
			// The tab switches only on success; on failure the list is hidden and the current tab
			// stays in place.
			showReceptionTab();
			receptionItems = item;
			receptionAdapter = new ReceptionHeartAdapter(this,
					receptionItems);
			receptionList.setAdapter(receptionAdapter);
			receptionList.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.show(LovingHeartRescueActivity.this, "没有信息");
			receptionList.setVisibility(View.GONE);
		}
	}

	// 加载我的爱心救援列表
	@Override
	public void onMessagesLoaded(int code, List<LovingHeart> item) {
		loadingDialog.dismiss();
		if (code == 1) {
			showMyTab();
			myItems = item;
			// The handler goes to the adapter, which is how list rows send messages back to this
			// activity.
			myAdapter = new MyHeartAdapter(this, myItems, handler);
			myList.setAdapter(myAdapter);
			myList.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.show(LovingHeartRescueActivity.this, "没有信息");
			myList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onMessageDeleted(String message) {
		ToastUtils.show(LovingHeartRescueActivity.this, message);
		// The reload runs without showing the loading dialog; onMessagesLoaded then refreshes the
		// list and tab.
		myPresenter
				.loadMessages(AppPreferences.getUserInfo(LovingHeartRescueActivity.this).getUser_id());
	}

	@Override
	public void onMessageDeleteFailed() {
		// A failed delete only shows a toast and leaves the list unchanged.
		ToastUtils.show(LovingHeartRescueActivity.this, "网络超时");
	}

	@Override
	public void onGroupMessagesFailed() {
		loadingDialog.dismiss();
		ToastUtils.show(LovingHeartRescueActivity.this, "网络超时");
	}

	@Override
	public void onMessagesFailed() {
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络超时");
	}

	@Override
	public void onGroupMessageDeleted(String message) {
		ToastUtils.show(this, message);
		// Reloads the received list so the deleted entry disappears.
		receptionLoadPresenter
				.loadGroupMessages(AppPreferences.getUserInfo(LovingHeartRescueActivity.this)
						.getUser_id());
	}

	@Override
	public void onGroupMessageDeleteFailed() {
		ToastUtils.show(this, "网络超时");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The recognizer is cancelled before it is destroyed, and the shared synthesizer is
		// stopped as well.
		speechRecognizer.cancel();
		speechRecognizer.destroy();
		VoiceNavigator.getInstance(this).stopVoice();
		VoiceNavigator.getInstance(this).stopPlayback();
	}
}
