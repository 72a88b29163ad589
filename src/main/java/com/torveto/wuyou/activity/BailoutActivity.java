/*
 * Runs the emergency help screen: a send tab where the user fills in name, phone and help content,
 * typed or dictated through iFlytek voice dictation, and submits it, and a reception tab that
 * lists the user's help contacts. initViews wires the views and creates three request objects, and
 * their results come back through this activity's callback methods. A completed add or delete
 * reloads the contact list, and each successful load builds a new adapter. Dictation fragments
 * build up in resultMap, keyed by sentence number, and are joined into the content box after every
 * partial result. onDestroy releases the recognizer and stops the voice player.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.ContactFamilyHelp2Adapter;
import com.torveto.wuyou.api.ExigencyAddRequest;
import com.torveto.wuyou.api.ExigencyDeleteRequest;
import com.torveto.wuyou.api.ExigencyListRequest;
import com.torveto.wuyou.listener.ExigencyDeleteCallback;
import com.torveto.wuyou.listener.FamilyHelp2Callback;
import com.torveto.wuyou.listener.ExigencyAddCallback;
import com.torveto.wuyou.model.ContactFamilyHelp2;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;
import com.torveto.wuyou.util.VoiceNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 紧急救助
 */
public class BailoutActivity extends Activity implements View.OnClickListener,ExigencyAddCallback,ExigencyDeleteCallback,FamilyHelp2Callback {

	/**
	 * RelativeLayout 组件
	 */
	private RelativeLayout backLayout, sendTabLayout, receptionTabLayout,
			sendLayout, receptionLayout;
	/**
	 * ImageView 组件
	 */
	private ImageView locateImage, clearImage;
	/**
	 * Button 组件
	 */
	private Button sendButton, cleanButton;
	/**
	 * ListView 组件
	 */
	private ListView helpListView;
	/**
	 * TextView 组件
	 */
	private TextView sendTabText, receptionTabText;
	
	/**
	 * Rebuilt on every successful list load and stays null until the first load succeeds.
	 */
	private ContactFamilyHelp2Adapter helpAdapter;
	/**
	 * EditText 组件
	 */
	private EditText nameEdit, addressEdit, phoneEdit, detailEdit, contentEdit;

	
	/**
	 * 讯飞语音识别器
	 */
	private SpeechRecognizer speechRecognizer;
	/**
	 * 语音听写对话框
	 */
	private RecognizerDialog recognizerDialog;
	/**
	 * 删除求助联系人请求
	 */
	ExigencyDeleteRequest deletePresenter;
	/**
	 * 求助列表请求
	 */
	ExigencyListRequest helpListPresenter;
	/**
	 * 发送求助请求
	 */
	private ExigencyAddRequest sendHelpPresenter;
	/**
	 * 求助联系人列表
	 */
	List<ContactFamilyHelp2> helpList = new ArrayList<ContactFamilyHelp2>();
	/**
	 * 语音转文字结果集合
	 */
	HashMap<String, String> resultMap = new LinkedHashMap<String, String>();
	/**
	 * 引擎类型
	 */
	private String engineType = SpeechConstant.TYPE_CLOUD;
	/**
	 * 文字语音管理器
	 */
	VoiceNavigator voiceManager;
	
	/**
	 * 删除紧急联系人
	 */
	void showDeleteDialog(int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(BailoutActivity.this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage("确定删除吗？");
		builder.setTitle("提示");
		// The confirm listener receives this activity and the long-pressed row's position; the
		// negative button only dismisses, so nothing is removed.
		builder.setPositiveButton("确定", new BailoutConfirmListener(this, position));
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 讯飞语音听写监听器
	 */
	private RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
		
		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Each callback carries one JSON fragment, and its text is joined from the first
			// candidate of each word entry, so ws=[{cw:[{w:"你"}]},{cw:[{w:"好"}]}] yields "你好".
			StringBuilder text = new StringBuilder();
            String sn = null;
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                // sn numbers the sentence; a later fragment with the same sn replaces the earlier
                // text for it instead of adding to it.
                sn = resultJson.optString("sn");
                // 拼接每个词的首选识别结果
                JSONArray words = resultJson.optJSONArray("ws");
                if (words != null) {
                    for (int i = 0; i < words.length(); i++) {
                        JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                        text.append(candidates.getJSONObject(0).getString("w"));
                    }
                }
            } catch (JSONException e) {
                // On malformed JSON, sn may still be null and text keeps whatever was appended
                // before the failure; the entry is stored anyway, since HashMap accepts a null
                // key.
                e.printStackTrace();
            }
            resultMap.put(sn, text.toString());
            StringBuffer resultBuffer = new StringBuffer();
            // LinkedHashMap keeps insertion order, so fragments join in arrival order: sn 1 "今天"
            // then sn 2 "下雨" gives "今天下雨". The box is rewritten in full each time rather than
            // appended to.
            for (String key : resultMap.keySet()) {
                resultBuffer.append(resultMap.get(key));
            }
            contentEdit.setText(resultBuffer.toString());
		}
		
		@Override
		public void onError(SpeechError error) {
			ToastUtils.show(BailoutActivity.this, "识别出错");
		}
	};
	/**
	 * 设置语音听写参数
	 */
	public void configureSpeech() {

		// Passing null for PARAMS clears parameters left over from an earlier call before the new
		// ones are set.
		speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
		speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);

		// 设置返回结果格式，目前支持json,xml以及plain 三种格式，其中plain为纯听写文本内容
		speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		// language is fixed to zh_cn here, so the Mandarin branch runs and sets both language and
		// accent.
		String language = "zh_cn";
		if ("en_us".equals(language)) {
			// 设置英文应用场景（支持language、accent、domain三个参数）
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");

		} else {
			// 设置中文应用场景（支持language、accent、domain三个参数）
			speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置返回结果的语言种类，目前中文支持普通话以及方言
			speechRecognizer.setParameter(SpeechConstant.ACCENT, "zh_cn");
		}
		// 设置vad检测前端静音超时时间
		speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");

		// 设置vad监测后段静音超时时间
		speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");

		// 设置是否有标点符号
		speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "1");

	}

	/**
	 * 讯飞语音识别器初始化监听器
	 */
	private InitListener initListener = new InitListener() {

		// The init code is ignored, and nothing waits for this callback before the recognizer or
		// dialog is used.
		@Override
		public void onInit(int code) {
		}
	};
	
	/**
	 * 语音播报并填写求助内容
	 */
	final void fillContent(final String str) {
		voiceManager.speak("正在为你填写"+str);
		contentEdit.setText(str);
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {	
		// Hardware volume keys on this screen adjust STREAM_MUSIC.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		voiceManager = VoiceNavigator.getInstance(this);
		// voiceManager must be set here before fillContent runs, because fillContent speaks
		// through it.
		voiceManager.startSynthesizer();
		
		backLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_back);
		backLayout.setOnClickListener(this);
		
		sendTabLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_tab_send);
		sendTabLayout.setOnClickListener(this);
		
		receptionTabLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_tab_reception);
		receptionTabLayout.setOnClickListener(this);
		
		sendLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_send);
		receptionLayout = (RelativeLayout) findViewById(R.id.rllt_exigencehelp_reception);
		
		sendTabText = (TextView) findViewById(R.id.tv_exigencehelp_tab_send);
		receptionTabText = (TextView) findViewById(R.id.tv_exigencehelp_tab_reception);
		
		helpListView = (ListView) findViewById(R.id.lv_exigencehelp_help);
		
		locateImage = (ImageView) findViewById(R.id.imageView3);
		locateImage.setOnClickListener(this);			
			
			
		clearImage = (ImageView) findViewById(R.id.imageView4);
		clearImage.setOnClickListener(this);
		
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		cleanButton = (Button) findViewById(R.id.btn_clean);
		cleanButton.setOnClickListener(this);
		
		nameEdit = (EditText) findViewById(R.id.editText0);
		addressEdit = (EditText) findViewById(R.id.editText2);
		phoneEdit = (EditText) findViewById(R.id.editText5);
		detailEdit = (EditText) findViewById(R.id.editText3);
		contentEdit = (EditText) findViewById(R.id.editText4);
		
		// The recognizer and the dialog share initListener; the dialog is what the voice image
		// opens.
		speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
		recognizerDialog = new RecognizerDialog(this, initListener);
		// Each request reports back through its listener field, which is set to this activity
		// before the first load starts.
		deletePresenter = new ExigencyDeleteRequest(this);
		deletePresenter.listener = this;
		sendHelpPresenter = new ExigencyAddRequest(this);
		sendHelpPresenter.listener = this;
		helpListPresenter = new ExigencyListRequest(this);
		helpListPresenter.listener = this;	
		// The contact list loads as soon as the views are set up; the result arrives through
		// onExigencyListLoaded.
		helpListPresenter.loadExigencyList(AppPreferences.getUserInfo(this).getUser_id());
		
		helpListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Returning true consumes the long press, so no ordinary item click follows it.
				showDeleteDialog(position);
				return true;
			}
		});
	}

	/**
	 * TAB切换至发送
	 */
	private void showSendTab() {
		// The active tab gets white text and the other gets text_color; both panels are switched
		// together so that only one is visible.
		sendLayout.setVisibility(View.VISIBLE);
        sendTabText.setTextColor(getResources().getColor(R.color.white));
		receptionLayout.setVisibility(View.GONE);
		receptionTabText.setTextColor(getResources().getColor(R.color.text_color));
	}
	/**
	 * TAB切换至接受
	 */
	private void showReceptionTab() {
		sendLayout.setVisibility(View.GONE);
		sendTabText.setTextColor(getResources().getColor(R.color.text_color));
		receptionLayout.setVisibility(View.VISIBLE);
		receptionTabText.setTextColor(getResources().getColor(R.color.white));
	}
	/**
	 * 获取联系人列表
	 */
	@Override
	public void onExigencyListLoaded(int resCode, List<ContactFamilyHelp2> helpList) {
		// Only resCode 1 shows the list; any other code hides the ListView and leaves the previous
		// helpList in place.
		if(resCode == 1){
			this.helpList = helpList;
			// The adapter gets messageHandler so a row's switch can post what=1 to reload the list.
			helpAdapter = new ContactFamilyHelp2Adapter(BailoutActivity.this, this.helpList,messageHandler);
			helpListView.setAdapter(helpAdapter);
			helpListView.setVisibility(View.VISIBLE);
		}else{
			helpListView.setVisibility(View.GONE);
		}
		
	}
	/**
	 * 错误回调
	 */
	@Override
	public void onExigencyAdded(String message) {
		ToastUtils.show(BailoutActivity.this, message);
		// A completed add shows the server's message and then fetches the list again, so the
		// reception tab reflects the change.
		helpListPresenter.loadExigencyList(AppPreferences.getUserInfo(this).getUser_id());
	}
	@Override
	public void onExigencyAddFailure() {
		// On failure only a toast is shown and the list is not reloaded.
		ToastUtils.show(BailoutActivity.this, "网络超时");
		
	}
	@Override
	public void onExigencyDeleted(String message) {
		ToastUtils.show(BailoutActivity.this, message);
		// As with an add, a completed delete shows the message and then reloads the list for the
		// stored user id.
		helpListPresenter.loadExigencyList(AppPreferences.getUserInfo(getApplicationContext()).getUser_id());
	}
	@Override
	public void onExigencyDeleteFailure() {
		ToastUtils.show(BailoutActivity.this, "网络超时");
	}
	@Override
	public void onExigencyListFailure() {
		ToastUtils.show(BailoutActivity.this, "网络超时");
	}

	
	/**
	 * Created once per activity with a reference to it, and handed to every adapter built in
	 * onExigencyListLoaded.
	 */
	Handler messageHandler = new BailoutHandler(this);
	/**
	 * 按钮响应监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rllt_exigencehelp_back:
			finish();
			break;
		case R.id.rllt_exigencehelp_tab_send:
			showSendTab();
			break;
		case R.id.rllt_exigencehelp_tab_reception:
			showReceptionTab();
			break;
		case R.id.imageView3:
			ToastUtils.show(BailoutActivity.this, "定位");
			break;
		case R.id.imageView4:
			// 清除结果
            resultMap.clear();
            contentEdit.setText("");
            configureSpeech();
            recognizerDialog.setListener(recognizerListener);
            recognizerDialog.show();
			break;
		case R.id.btn_send:
			// Name, phone and content must be non-blank after trimming, and only then is the phone
			// format checked; each failure returns before any request is sent.
			if(TextUtils.isEmpty(nameEdit.getText().toString().trim())||
					TextUtils.isEmpty(phoneEdit.getText().toString().trim())||
					TextUtils.isEmpty(contentEdit.getText().toString().trim())){
				ToastUtils.show(BailoutActivity.this, "请填写完整");
				return;
			}
			if(!AppPreferences.isPhoneNumber(phoneEdit.getText().toString().trim())){
				ToastUtils.show(BailoutActivity.this, "请填写正确的手机");
				return;
			}
			// The trimmed texts are sent, and the outcome arrives through onExigencyAdded or
			// onExigencyAddFailure.
			sendHelpPresenter.addExigency(AppPreferences.getUserInfo(BailoutActivity.this).getUser_id(), 
					contentEdit.getText().toString().trim(), 
					nameEdit.getText().toString().trim(), 
					phoneEdit.getText().toString().trim());
			break;
		case R.id.btn_clean:
			
			ToastUtils.show(BailoutActivity.this, "清除");
			// Only name, phone and content are cleared; address and detail keep their text.
			nameEdit.setText("");
			phoneEdit.setText("");
			contentEdit.setText("");
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * onCreate 方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);

		// The layout must be set before initViews, which looks up every view and starts the first
		// list load.
		setContentView(R.layout.activity_bailout);
		
		initViews();

	}
	/**
	 * onDestroy 方法
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel stops any running session before destroy frees the recognizer.
		speechRecognizer.cancel();
		speechRecognizer.destroy();
		// Stops speech started through VoiceNavigator, such as fillContent's prompt.
		VoiceNavigator.getInstance(this).stopVoice();
		VoiceNavigator.getInstance(this).stopPlayback();
	}
}
