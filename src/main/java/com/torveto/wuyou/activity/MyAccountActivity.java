/*
 * Lets a logged-in user view and edit the cached profile: name, gender, birthday and portrait.
 * initViews fills the views from the stored UserInfoMdl. The name row round-trips through
 * ModifyRealNameActivity, and the birthday comes from a slide date picker. Save sends the fields
 * through UserInfoEditApi, whose callbacks on this ProfileCallback dismiss the loading dialog and,
 * on success, cache the returned profile and close the screen. Gallery and camera results are
 * shrunk, written as JPEGs under PHOTO_DIR, then sent to the system crop, whose 180 by 180 result
 * is saved again.
 */
package com.torveto.wuyou.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.FileUploader;
import com.torveto.wuyou.api.UserInfoEditApi;
import com.torveto.wuyou.listener.ProfileCallback;
import com.torveto.wuyou.customWidget.ConfirmDialog;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.slidedatepicker.DatePickerBuilder;
import com.torveto.wuyou.slidedatepicker.IOnDateSetListener;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ImageHelper;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Profile editor. Request codes used by onActivityResult: 0 gallery pick, 1 camera shot, 2 crop
 * result, 3 the name editor.
 */
public class MyAccountActivity extends FragmentActivity implements ProfileCallback {

	private RelativeLayout headLayout, nameLayout, sexLayout, ageLayout,
			rankLayout, signLayout, bindLayout, backLayout, saveLayout;
	private Button exitButton;
	private ImageView headImage;
	private TextView nameText, ageText ;
	private RadioGroup sexGroup ;
	private RadioButton manButton, womanButton  ;
	/**
	 * Birthday as whole seconds since the epoch in text form, set by the date picker. Save sends
	 * ageText's text, not this value.
	 */
	String birthday ;
	
	private FileUploader profilePresenter ;
	private UserInfoEditApi profileUpdater;
	AppPreferences userHelper ;
	private UserInfoMdl userInfo ;
	private ImageHelper networkHelper;
	private Dialog loadingDialog ;
	/**
	 * Parses the picker's "year-month-day" text. SimpleDateFormat's default lenient parsing also
	 * accepts single-digit months and days.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String[] photoOptions = new String[] { "从手机相册选择", "从相机拍照" };
	/**
	 * Starts at 0 and is sent as the gender string on save. loadUserInfo checks a radio button but
	 * does not write this field.
	 */
	int gender = 0 ;
	
	/**
	 * Reads the cropped bitmap that cropImage asked to be returned in the "data" extra. It writes
	 * that bitmap at full JPEG quality under PHOTO_DIR with a timestamp name.
	 */
	private void saveCropResult(Intent picdata, String bitName) {
		Bundle extras = picdata.getExtras();
		File file = null ;
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			// 新建一个文件夹
			String path = NaviConstants.PHOTO_DIR ; 
			File mFolder = new File(path);
			// mkdirs also creates missing parent folders, and its result is not checked. A failure
			// then surfaces as an exception from FileOutputStream, caught below.
			if (!mFolder.exists()) {
				mFolder.mkdirs();
			}

			DateFormat df = new DateFormat();
			// Names have one-second resolution, so two saves within the same second write to the
			// same file.
			String name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
			file = new File(mFolder, name);
			try {
				FileOutputStream outStream;
				outStream = new FileOutputStream(file);

				// A missing "data" value makes photo null, so compress throws here. The catch
				// prints it, leaving the file as created.
				photo.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
				outStream.flush();
				outStream.close();
			} catch (Exception e) {		
				e.printStackTrace();
			}
		}
		// If extras were null, file is still null here and this line throws; onActivityResult
		// catches it for request 2.
		String head = file.getAbsolutePath();
		head = head.substring(head.indexOf("bxtx/") + 5, head.indexOf(".jpg"));
	}
	/**
	 * Stores a shrunk gallery image at JPEG quality 30, building the folder and timestamp name the
	 * same way saveCropResult does.
	 */
	private void saveBitmap(Bitmap bitmap){
		// 新建一个文件夹
		String path = NaviConstants.PHOTO_DIR ;
		File mFolder = new File(path);
		if (!mFolder.exists()) {
			mFolder.mkdirs();
		}
		DateFormat df = new DateFormat();
		String name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		File file = new File(mFolder, name);
		try {
			FileOutputStream outStream = new FileOutputStream(file);
			// A null bitmap throws NullPointerException here, which is not an IOException. It
			// propagates to the gallery branch's catch in onActivityResult.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outStream);
			outStream.flush();
			outStream.close();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		
		String head = file.getAbsolutePath();
		head = head.substring(head.indexOf("bxtx/") + 5, head.indexOf(".jpg"));
	}
	void setAgeText(String string) {
		ageText.setText(string);
	}
	/**
	 * Picker callback. It rejects dates later than now with a toast; otherwise it stores the date
	 * as seconds in birthday and shows it as yyyy-MM-dd.
	 */
	private IOnDateSetListener dateListener = new IOnDateSetListener() {

		@Override
		public void onDateSet(int year, int month, int day) {
			// Example: 1990, 5, 1 gives "1990-5-1", which parses to local midnight on that day.
			// The month goes into the text exactly as received.
			String dateText = "" + year + "-" + month + "-" + day;
			try {
				Date date = dateFormat.parse(dateText);
				// Both sides are truncated to whole seconds. Today's date parses to its midnight,
				// which is not later than now, so today is accepted.
				long seconds = date.getTime() / 1000;
				long now = System.currentTimeMillis() / 1000;
				if (seconds > now) {
					Toast.makeText(MyAccountActivity.this , "年龄不能大于当前日期", Toast.LENGTH_SHORT).show();
				} else {

					birthday = "" + seconds;
					setAgeText(DateFormat.format("yyyy-MM-dd", date
							.getTime()).toString());
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

	};
	/**
	 * Creates the helpers, binds the views, then fills them from the cached profile. loadUserInfo
	 * must come last because it writes to the views found above.
	 */
	private void initViews() {

		networkHelper = new ImageHelper(this);
		profilePresenter = new FileUploader(this) ;
		
		userHelper = new AppPreferences(this);
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "");
		
		headImage = (ImageView) findViewById(R.id.iv_account_herd);
		headLayout = (RelativeLayout) findViewById(R.id.rllt_account_head);
		nameLayout = (RelativeLayout) findViewById(R.id.rllt_account_name);
		sexLayout = (RelativeLayout) findViewById(R.id.rllt_account_sex);
		ageLayout = (RelativeLayout) findViewById(R.id.rllt_account_age);
		rankLayout = (RelativeLayout) findViewById(R.id.rllt_account_rank);
		signLayout = (RelativeLayout) findViewById(R.id.rllt_account_sign);
		bindLayout = (RelativeLayout) findViewById(R.id.rllt_account_bangding);
		backLayout = (RelativeLayout) findViewById(R.id.rllt_account_back);
		saveLayout = (RelativeLayout) findViewById(R.id.rllt_account_save);
		exitButton = (Button) findViewById(R.id.btn_account_exit);
		nameText = (TextView) findViewById(R.id.tv_account_name) ;
		ageText = (TextView) findViewById(R.id.tv_account_age) ;
		
		sexGroup = (RadioGroup) findViewById(R.id.rg_account_sex);
		manButton = (RadioButton) findViewById(R.id.rb_account_man);
		womanButton = (RadioButton) findViewById(R.id.rb_account_woman);
		// The listener is attached before loadUserInfo checks a button, so it also receives that
		// initial change.
		sexGroup.setOnCheckedChangeListener(new GenderRadioListener(this));
		profileUpdater = new UserInfoEditApi(this) ;
		// Results of editUserInfo come back to this activity through onProfileSaved and
		// onNetworkTimeout.
		profileUpdater.callback = this ;
		
		loadUserInfo() ;
	}
	
	private void loadUserInfo() {
		
		// When no profile is cached, nothing is filled in and userInfo stays null.
		if (AppPreferences.getUserInfo(this) != null) {
			
			userInfo = AppPreferences.getUserInfo(this) ;
			
			// An empty portrait shows the default head picture; a non-empty one leaves the image
			// as the layout set it.
			if (userInfo.getPortrait().equals("")) {
				
				headImage.setImageDrawable(getResources().getDrawable(R.drawable.head_bg)) ;
				
			}
			
			nameText.setText(userInfo.getName());
			// Gender 1 checks the man button and 2 checks the woman button; any other value leaves
			// both unchecked.
			if (userInfo.getGender() == 1) {
				
				manButton.setChecked(true);
				
			} else if (userInfo.getGender() == 2) {
				
				womanButton.setChecked(true);
				
			}
			
			if (!userInfo.getBirthday().equals("")){
				
				// The stored birthday is in seconds and is turned into a display date here.
				ageText.setText(AppPreferences.formatDateFromSeconds(userInfo.getBirthday()));
				
			}
			
		}
		
	}

	private void showExitDialog() {
		// Arguments are title, message and two button labels. The listener is set after show and
		// receives both the activity and the dialog.
		final ConfirmDialog dialog = new ConfirmDialog(MyAccountActivity.this, "温馨提示", "您即将退出登录", "容我三思", "拂袖而去");
		dialog.show();
		dialog.setOnDialogClickListener(new LogoutDialogListener(MyAccountActivity.this , dialog));
	}
	
	@Override
	public void onNetworkTimeout() {
		// Closes the loading dialog that the save click opened.
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络超时");
		
	}
	
	/** 调用系统裁剪头像*/
	public void cropImage(Uri uri) {  
		if (uri ==null)     {   
			Toast.makeText(MyAccountActivity.this, "选择图片文件出错!", Toast.LENGTH_LONG).show(); 
		}                                                                                                                                                                                                      
	    Intent intent = new Intent("com.android.camera.action.CROP");   
	    intent.setDataAndType(uri, "image/*");
	    intent.putExtra("crop", "true"); 
	    // A 1:1 aspect with 180 by 180 output and return-data makes the crop activity hand back a
	    // small bitmap in its extras. saveCropResult reads that bitmap under request 2.
	    intent.putExtra("aspectX", 1);
	    intent.putExtra("aspectY", 1);
	    intent.putExtra("outputX", 180); 
	    intent.putExtra("outputY", 180);
	    intent.putExtra("return-data", true);
	    startActivityForResult(intent, 2);
	}
	
	@Override
	public void onProfileSaved(UserInfoMdl info) {

		loadingDialog.dismiss();
		
		// The returned profile replaces the cached one before the screen closes, so the next
		// loadUserInfo shows it.
		AppPreferences.saveUserInfo(this, info);
		ToastUtils.show(this, "修改成功");
		this.finish();
		
	}
	
	public void clickView(View v) {
		Intent intent = new Intent();
		
		switch (v.getId()) {
		case R.id.rllt_account_back:
			this.finish();
			break;
			
		case R.id.rllt_account_save:
			loadingDialog.show();
			
			// Sends the user id, name, gender and displayed birthday text; the other fields go out
			// as empty strings.
			profileUpdater.editUserInfo(String.valueOf(userInfo.getUser_id()), "", nameText.getText().toString(), String.valueOf(gender), ageText.getText().toString().trim(), "");
			
			break;
			
		case R.id.rllt_account_name:
			
			intent.setClass(getApplicationContext(), ModifyRealNameActivity.class);
			intent.putExtra("name", nameText.getText().toString());
			// Request 3: the name editor returns result 4 with "name".
			startActivityForResult(intent, 3);
			
			break;
			
		case R.id.rllt_account_age:
			
			// The picker opens on today's date, and dateListener receives the chosen date.
			new DatePickerBuilder(getSupportFragmentManager())
					.setListener(dateListener).setInitialDate(new Date()).build().show();
			
			break;
			
		case R.id.rllt_account_sign:
			ToastUtils.show(getApplicationContext(), "敬请期待");
			break;
			
		case R.id.btn_account_exit:
			
			showExitDialog();
			
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// Any result code but RESULT_CANCELED is handled, including 4 from the name editor.
		if (resultCode == RESULT_CANCELED) {
    		
    	} else {
    		switch (requestCode){
    		
    		// Gallery pick: the image is loaded, shrunk to a fifth of each side (4000 by 3000
    		// becomes 800 by 600) and stored. The original URI, not the shrunk copy, then goes to
    		// the crop.
    		case 0:
    			
    			ContentResolver resolver = getContentResolver();
	    		Uri originalUri = intent.getData(); // 获得图片的uri
				Bitmap photo = null ;
				try {
		             Bitmap original = MediaStore.Images.Media.getBitmap(resolver, originalUri); // 显得到bitmap图片
		            if (original != null) {
		            	photo = AppPreferences.scaleBitmap(original, original.getWidth()/5, original.getHeight()/5); 
		            	// The full-size bitmap is recycled right after scaling, since only the
		            	// shrunk one is kept.
		            	original.recycle();
		            }
		            saveBitmap(photo);
		         } catch (Exception e) {
		                  e.printStackTrace();
		         }
			// Runs even when loading failed, because it sits outside the try.
			cropImage(intent.getData());
			break;
			
    		case 1:
    			
    			// Without mounted storage, only a toast is shown and no crop starts.
    			if(AppPreferences.isSdCardMounted()){
    				Bitmap takePicPhoto=null;
    				// Expects the camera to have written bxtx_image.jpg into PHOTO_DIR. If
    				// decoding fails, takePicPhoto stays null and nothing is written.
    				Bitmap original =BitmapFactory.decodeFile(NaviConstants.PHOTO_DIR+"bxtx_image.jpg");
    					if(original!=null){
    					     takePicPhoto= AppPreferences.scaleBitmap(original, original.getWidth()/5, original.getHeight()/5); 
    					     original.recycle();
    					}
    					// 存放拍摄的照片的目录
    					String path = NaviConstants.PHOTO_DIR ;
    					File dir = new File(path);
    					if (!dir.exists()) {
    						dir.mkdirs();
    					}
    					DateFormat df = new DateFormat();
    					String fileName = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
    					// The shrunk shot is stored under a new timestamp name, and that file, not
    					// the camera's own, is handed to the crop.
    					File cameraFile = new File(dir, fileName);
    					try {
    						// createNewFile leaves an existing file alone, and the stream below
    						// truncates it anyway. If takePicPhoto is null, the file ends up empty
    						// but is still sent to the crop.
    						cameraFile.createNewFile();
    						
    						FileOutputStream outStream = new FileOutputStream(cameraFile);     					
    						if (takePicPhoto != null) {
    							takePicPhoto.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
    						}
    						outStream.flush();
    						outStream.close();
    						
    					} catch (IOException e) {
    						e.printStackTrace();
    					}
    		    		cropImage(Uri.fromFile(cameraFile));
    			}else{
    				Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片", Toast.LENGTH_SHORT).show();
    			}

            	
            	break;
    		case 3:
    			// Reached only with a non-canceled result; the name editor sets one only when the
    			// name changed.
    			nameText.setText(intent.getStringExtra("name"));
    			break;
    		case 2:
                // A null intent is skipped. Exceptions from saving, including the null-file case,
                // are printed and dropped.
                if (intent != null) {
                        try {
                                saveCropResult(intent, "thumbnail");
                        } catch (Exception e1) {
                              e1.printStackTrace();
                        }
                }
    			break;
    		}
    	}
		// super runs for every result, whether handled above or not.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_my_account);
		initViews();
		
	}

	

}
