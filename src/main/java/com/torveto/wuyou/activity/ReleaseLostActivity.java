/*
 * Lets a user post a lost-item notice. The notice holds a date picked from a slide date picker, a
 * sort chosen by radio buttons, address, phone and description text, and an optional photo taken
 * or picked through TakePhoto. Sending checks that the four text values are non-blank. Without a
 * photo it submits at once with an empty image URL; with a photo it first uploads the file and
 * submits once the upload returns a URL. A status of 1 from the submission shows a toast and
 * closes the screen, and any other status shows the returned message.
 */
package com.torveto.wuyou.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.util.ImageHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.torveto.wuyou.R;
import com.torveto.wuyou.api.HelpSubmitter;
import com.torveto.wuyou.api.VoiceUploader;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.listener.PhotoUploadCallback;
import com.torveto.wuyou.listener.ReportCallback;
import com.torveto.wuyou.slidedatepicker.DatePickListener;
import com.torveto.wuyou.slidedatepicker.DatePickerBuilder;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 发布寻物启示
 */
public class ReleaseLostActivity extends TakePhotoFragmentActivity implements View.OnClickListener,ReportCallback,PhotoUploadCallback{
	private RelativeLayout topLayout, timeLayout;
	String selectedTime;
	private TextView timeText;
	/**
	 * 时间选择
	 */
	private DatePickListener dateListener = new ReleaseLostDatePickListener(this);
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private ImageView pictureView;
	private RadioGroup sortGroup;
	RadioButton sortOneButton, sortTwoButton;
	private Button sendButton; //发送
	private Button uploadButton;//上传照片
	private EditText describeEdit, telEdit, addressEdit;
	private String[] pickOptions = new String[]{"从手机相册选择", "从相机拍照"};
	/**
	 * 选择的图片的路径
	 */
	private String photoPath = null;
	/**
	 * Starts at 1 while initViews checks the first sort button; its current value is passed as the
	 * sort argument of each submitHelp call.
	 */
	int sortType = 1;
	/**
	 * 是否有选择的图片
	 */
	private boolean hasPhoto = false;
	private HelpSubmitter presenter;
	private VoiceUploader uploadPresenter;
	private Dialog progressDialog;

	private void configureCompress(TakePhoto takePhoto) {
		CompressConfig config = new CompressConfig.Builder().setMaxPixel(102400).setMaxPixel(800).create();
		takePhoto.onEnableCompress(config,false);
	}

	private void showPickDialog(final TakePhoto takePhoto,final Uri imageUri) {
		new AlertDialog.Builder(this)
				.setTitle("上传图片")
				.setItems(pickOptions, new ReleaseLostPhotoSourceListener(this,takePhoto,imageUri))
				.setNegativeButton("取消", new ReleaseLostDismissListener(this))
				.show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_lost);
		initViews();
	}

	/**
	 * Every returned image is drawn into the same ImageView and overwrites photoPath, so with two
	 * images the second is both shown and uploaded; an empty list leaves hasPhoto and the previous
	 * photo as they were.
	 */
	private void showImages(ArrayList<TImage> imageList) {
		for (int i = 0; i < imageList.size(); i++) {
			new ImageHelper(this).displayImage("file://" + imageList.get(i).getPath(), pictureView);
			photoPath = imageList.get(i).getPath();
			hasPhoto = true;
		}
	}

	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		showImages(result.getImages());
	}

	@Override
	public void takeCancel() {
		super.takeCancel();
	}

	@Override
	public void takeFail(TResult result, String msg) {
		super.takeFail(result, msg);
	}

	/**
	 * Package-private, so classes in this package, such as the listeners built with this activity,
	 * can set the date label; the send check reads this label back.
	 */
	final void setTimeText(String text) {
		timeText.setText(text);
	}
	
	private void initViews() {
		// Built first so the send path and the callbacks can show and dismiss the same dialog.
		progressDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
		topLayout = (RelativeLayout) findViewById(R.id.rllt_releaselost_top);
		topLayout.setOnClickListener(this);
		timeLayout = (RelativeLayout) findViewById(R.id.rllt_time);
		timeLayout.setOnClickListener(this);
		timeText = (TextView) findViewById(R.id.tv_time);
		pictureView = (ImageView) findViewById(R.id.iv_picture);
		uploadButton = (Button) findViewById(R.id.btn_up);
		uploadButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		describeEdit = (EditText) findViewById(R.id.et_describe);
		telEdit = (EditText) findViewById(R.id.et_tel);
		addressEdit = (EditText) findViewById(R.id.et_address);
		
		sortGroup = (RadioGroup) findViewById(R.id.rg_sort);
		sortOneButton = (RadioButton) findViewById(R.id.rb_sort_one);
		sortTwoButton = (RadioButton) findViewById(R.id.rb_sort_two);
		sortOneButton.setChecked(true);
		sortGroup.setOnCheckedChangeListener(new ReleaseLostCheckedChangeListener(this));
		// Both helpers report back through callback fields set to this activity, so their results
		// land in the onSuccess overloads and onError below.
		presenter = new HelpSubmitter(this);
		presenter.callback = this;
		uploadPresenter = new VoiceUploader(this);
		uploadPresenter.callback = this;
	}

	@Override
	public void onError() {
		progressDialog.dismiss();
		ToastUtils.show(this,"网络超时");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rllt_releaselost_top:
			finish();
			break;
		case R.id.rllt_time:
			new DatePickerBuilder(getSupportFragmentManager()).setListener(dateListener)
					.setInitialDate(new Date()).build().show();
			break;
		case R.id.btn_up://展示选择照片的载体
			// Each tap gets a new file name from the current millisecond time, under a jtx folder
			// on external storage whose missing parents are created first; its Uri goes with
			// TakePhoto to the source-choice listener.
			File file = new File(Environment.getExternalStorageDirectory(), "/jtx/" + System.currentTimeMillis() + ".jpg");
			if (!file.getParentFile().exists())file.getParentFile().mkdirs();
			Uri imageUri = Uri.fromFile(file);
			configureCompress(getTakePhoto());
			showPickDialog(getTakePhoto(),imageUri);
			break;
		case R.id.btn_send:
			// Date label, address, description and phone must all be non-blank after trimming; a
			// single blank value shows the fill-everything toast and nothing is sent.
			if ((!TextUtils.isEmpty(timeText.getText().toString().trim()))&&
					(!TextUtils.isEmpty(addressEdit.getText().toString().trim()))&&
					(!TextUtils.isEmpty(describeEdit.getText().toString().trim()))&&
					(!TextUtils.isEmpty(telEdit.getText().toString().trim()))) {
				if (!hasPhoto) {
					progressDialog.show();
					presenter.submitHelp("",sortType,
							AppPreferences.getUserInfo(this).getUser_id(),timeText.getText().toString().trim(),addressEdit.getText().toString().trim(),telEdit.getText().toString().trim(),describeEdit.getText().toString().trim());
				} else {
					progressDialog.show();
					// Keeps only the part after the last slash, so /sdcard/jtx/42.jpg gives
					// 42.jpg; a path with no slash gives index 0 and the whole path.
					String file_name = photoPath.substring(photoPath.lastIndexOf("/")+1, photoPath.length());
					uploadPresenter.uploadVoice(photoPath,file_name);
				}
			} else {
				ToastUtils.show(this,"请填写完整");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Upload result: the returned URL takes the place of the empty string used on the no-photo
	 * path, and the other fields are re-read from the views at this point.
	 */
	@Override
	public void onSuccess(String url) {
		progressDialog.dismiss();
		presenter.submitHelp(url,sortType,
				AppPreferences.getUserInfo(this).getUser_id(),timeText.getText().toString().trim(),addressEdit.getText().toString().trim(),telEdit.getText().toString().trim(),describeEdit.getText().toString().trim());
	}

	/**
	 * Submission result: only status 1 counts as accepted and closes the screen; any other status
	 * keeps the form open and shows the server message.
	 */
	@Override
	public void onSuccess(int status, String msg) {
		progressDialog.dismiss();
		if (status == 1) {
			ToastUtils.show(this,"正在审核中...");
			finish();
		} else {
			ToastUtils.show(this,msg);
		}
	}
}
