/*
 * Menu screen that maps each tapped row id to an action. Most rows open another activity, two rows
 * only show a "coming soon" toast, and the back row finishes. The history, favourites,
 * emergency-contact and feedback rows first ask AppPreferences.isLoggedIn and open LoginActivity
 * instead when it is false. The AppPreferences instance is created in initViews, so clickView
 * relies on onCreate having run first.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

public class MoreActivity extends Activity {

	/**
	 * Created once in initViews and queried on every tap of a login-gated row, so a login made in
	 * another screen is seen on the next tap.
	 */
	private AppPreferences userHelper ;
	private TextView addTextView ;
	
	private void initViews() {
		
		userHelper = new AppPreferences(this);
		
		addTextView = (TextView) findViewById(R.id.tv_more_add);

		addTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

	}

	public void clickView(View v) {

		// One Intent is shared by the branches that call setClass. Some branches build their own
		// Intent, and the back and toast rows leave this one unused.
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.backRelativeLayout: // 返回

			finish();

			break;

		case R.id.btnRelativeLayout5: // 个人资料

			intent.setClass(MoreActivity.this, PersonalActivity.class);
			startActivity(intent);

			break;
			
		case R.id.btnRelativeLayout19: //切换首选城市

			intent.setClass(MoreActivity.this, ChangeCityActivity.class);
			startActivity(intent);
			
			break;

		case R.id.btnRelativeLayout6:

			ToastUtils.show(this, "敬请期待");
			
			break;
			
		case R.id.btnRelativeLayout22: //历史足迹
			
			// When not logged in, only the login screen opens. The history screen is not started
			// afterwards, so the user has to tap the row again after logging in.
			if (userHelper.isLoggedIn()) {
				
				intent.setClass(MoreActivity.this, HistorySpoorActivity.class);
				startActivity(intent);
				
			} else {
				
				startActivity(new Intent(MoreActivity.this, LoginActivity.class));
			
			}
			
			break;
			
		case R.id.btnRelativeLayout20:
			
			// Same login gate as the history row: favourites open only for a logged-in user.
			if (userHelper.isLoggedIn()) {
				intent.setClass(MoreActivity.this, CollectActivity.class);
				startActivity(intent);
			} else {
				startActivity(new Intent(MoreActivity.this, LoginActivity.class));
			}
			
			break;
			
		case R.id.btnRelativeLayout7:

			startActivity(new Intent(this, OftenTelActivity.class));
			
			break;
			
		case R.id.btnRelativeLayout8:
			
			intent.setClass(MoreActivity.this, MainActivity.class);
			// The main screen is started again with the integer 7 under "val" for it to read.
			intent.putExtra("val", 7);
			startActivity(intent);
			
			break;
			
		case R.id.btnRelativeLayout15: //路况通告

			intent.setClass(this, RoadNoticeActivity.class);
			startActivity(intent);
			
			break;
			
		case R.id.btnRelativeLayout16: //违章紧急申诉
			
			intent.setClass(MoreActivity.this, FasterAppealActivity.class);
			startActivity(intent);
			
			break;
			
		case R.id.btnRelativeLayout17: //紧急联系人
			
			// Same login gate, but both branches here pass the application context to setClass
			// instead of this activity.
			if (userHelper.isLoggedIn()) {
				
				intent.setClass(getApplicationContext(), ContactFamilyActivity.class);
				startActivity(intent);
				
			} else {
				
				intent.setClass(getApplicationContext() ,LoginActivity.class);
				startActivity(intent);
				
			}
			
			break;
			
		case R.id.btnRelativeLayout18: //电台
			
			intent.setClass(getApplicationContext(), RadioStationActivity.class);
			// The radio page address travels to RadioStationActivity as the "url" extra.
			intent.putExtra("url", "http://radio.example/wap/index");
			startActivity(intent);
			
			break;
			
		case R.id.btnRelativeLayout23:
			
			ToastUtils.show(this, "敬请期待");
			
			break;
			
		case R.id.btnRelativeLayout13: //意见反馈

			// Feedback is gated on login like the other member-only rows.
			if (userHelper.isLoggedIn()) {
				
				intent.setClass(MoreActivity.this, FeedsbackActivity.class);
				startActivity(intent);
				
			} else {
				
				intent.setClass(MoreActivity.this, LoginActivity.class);
				startActivity(intent);
				
			}
			
            break;
            
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_more);
		initViews();
	}

}
