/*
 * Looks up traffic restrictions for a typed city in two chained requests. The city name is first
 * resolved to a numeric id, and then the restriction record for that id is fetched. The result
 * fills a panel with the city, a title and start and end dates. The panel stays visible until its
 * confirm button hides it. A failure in either request shows the same timeout toast.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.TrafficApi;
import com.torveto.wuyou.api.TrafficPresenter;
import com.torveto.wuyou.listener.RegionLookupCallback;
import com.torveto.wuyou.listener.TrafficMdlCallback;
import com.torveto.wuyou.model.TrafficMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 限行查询
 */
public class RestrictionTrafficQueryActivity extends Activity implements View.OnClickListener,TrafficMdlCallback,RegionLookupCallback{
	/**
	 * 初始化控件
	 */
	private void initViews() {
		backLayout = (RelativeLayout)findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		resultLayout = (RelativeLayout)findViewById(R.id.dialog_base_layout);
		cityEdit = (EditText)findViewById(R.id.et_traffic_query_search);
		searchButton = (ImageView)findViewById(R.id.iv_traffic_query_search);
		searchButton.setOnClickListener(this);
		cityText = (TextView)findViewById(R.id.tv_tilte);
		titleText = (TextView)findViewById(R.id.textView1);
		startDateText = (TextView)findViewById(R.id.textView3);
		endDateText = (TextView)findViewById(R.id.textView6);
		confirmButton = (Button)findViewById(R.id.dialog_base_confirm_btn);
		confirmButton.setOnClickListener(this);

		// Each presenter calls back through a callback field set to this activity; onRegionFound
		// is the only link that passes the first request's result into the second.
		trafficPresenter = new TrafficPresenter(this);
		trafficPresenter.callback = this;
		queryPresenter = new TrafficApi(this);
		queryPresenter.callback = this;
	}

	/**
	 * 被点击的控件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.iv_traffic_query_search:
			// A blank or whitespace-only name is rejected before any network call.
			if (TextUtils.isEmpty(cityEdit.getText().toString().trim())) {
				ToastUtils.show(getApplicationContext(),"请输入查询的城市");
			} else {
				trafficPresenter.lookupRegion(cityEdit.getText().toString().trim());
			}
			break;
		case R.id.dialog_base_confirm_btn:
			// INVISIBLE rather than GONE keeps the panel's space in the layout.
			resultLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * 返回按钮
	 */
	private RelativeLayout backLayout;
	/**
	 * 结果信息布局
	 */
	private RelativeLayout resultLayout;
	/**
	 * 结果信息
	 */
	private TextView cityText, titleText, startDateText, endDateText;
	/**
	 * 查询城市
	 */
	private EditText cityEdit;
	/**
	 * 查询
	 */
	private ImageView searchButton;
	/**
	 * 确定
	 */
	private Button confirmButton;
	private TrafficPresenter trafficPresenter;
	private TrafficApi queryPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_restriction_traffic_query);
		initViews();
	}

	@Override
	public void onRegionFailure() {
		ToastUtils.show(getApplicationContext(),"网络超时");
	}

	@Override
	public void onRegionFound(int cityId) {
		queryPresenter.requestTraffic(cityId);
	}

	@Override
	public void onTrafficLoaded(TrafficMdl trafficMdl) {
		// A null record ends the chain with no message, and the panel keeps its previous text and
		// visibility.
		if (trafficMdl != null) {
			// The city label is read from the input at callback time, so text edited after the
			// search is what gets shown.
			cityText.setText(cityEdit.getText().toString().trim());
			titleText.setText(trafficMdl.getTitle());
			// The record's dates are passed to the formatter as seconds, so a value of 86400 is
			// one day after the epoch.
			startDateText.setText(AppPreferences.formatDateTimeFromSeconds(trafficMdl.getTraffic_start_date()));
			endDateText.setText(AppPreferences.formatDateTimeFromSeconds(trafficMdl.getTraffic_end_date()));
			resultLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTrafficFailed() {
		ToastUtils.show(getApplicationContext(),"网络超时");
	}
}
