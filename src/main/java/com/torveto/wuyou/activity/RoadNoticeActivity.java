/*
 * Shows road notices for one region in four swipeable tabs, each holding its own list. Each time
 * the screen resumes, it resolves a fixed city name to a region id. Once the id arrives, the
 * loading dialog appears and the notices for that id are fetched, returning four lists that fill
 * the tabs. A network failure at either step shows a timeout toast.
 */
package com.torveto.wuyou.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.RoadNoticeAdapter;
import com.torveto.wuyou.api.NoticeFetcher;
import com.torveto.wuyou.api.TrafficPresenter;
import com.torveto.wuyou.customWidget.ViewPagerIndicatorView;
import com.torveto.wuyou.listener.RoadNoticeCallback;
import com.torveto.wuyou.listener.RegionLookupCallback;
import com.torveto.wuyou.model.RoadNotice;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 道路公告
 */
public class RoadNoticeActivity extends android.support.v4.app.FragmentActivity implements RoadNoticeCallback,RegionLookupCallback {
	/**
	 * 返回按钮
	 */
	private RelativeLayout backLayout;
	
	private ViewPagerIndicatorView indicatorView;
	
	private LayoutInflater inflater;
	
	private ListView commonList, highList, exigenceList, nowList;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		userHelper = new AppPreferences(this);
		loadingDialog = LoadingDialogs.createLoadingDialog(this,"正在加载");
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		backLayout = (RelativeLayout)findViewById(R.id.backRelativeLayout);

		indicatorView = (ViewPagerIndicatorView)findViewById(R.id.vg_roadnotice_indicator);
		View commonPage = inflater.inflate(R.layout.road_notice_common, null);
		View highPage = inflater.inflate(R.layout.road_notice_high, null);
		View exigencePage = inflater.inflate(R.layout.road_notice_exigence, null);
		View nowPage = inflater.inflate(R.layout.road_notice_now, null);
		
		// A LinkedHashMap keeps insertion order, so the tabs appear in the order of these four
		// puts, with the keys as their titles.
		Map<String, View> pagerMap = new LinkedHashMap<String, View>();
		pagerMap.put("普通", commonPage);
		pagerMap.put("高速", highPage);
		pagerMap.put("紧急公告", exigencePage);
		pagerMap.put("实时公告", nowPage);
		indicatorView.setupLayout(pagerMap);
		// The lists are looked up inside each inflated page rather than the activity layout,
		// because the pages are separate view trees handed to the indicator.
		commonList = (ListView)commonPage.findViewById(R.id.lv_putong);
		highList = (ListView)highPage.findViewById(R.id.lv_gaosu);
		exigenceList = (ListView)exigencePage.findViewById(R.id.lv_jinji);
		nowList = (ListView)nowPage.findViewById(R.id.lv_n);
		noticePresenter = new NoticeFetcher(this);
		noticePresenter.callback = this;
		notifyPresenter = new TrafficPresenter(this);
		notifyPresenter.callback = this;
	}
	
	/**
	 * 返回事件
	 */
	public void clickView(View v) {
		// Public with a single View argument, the form the layout's android:onClick attribute
		// needs; only the back area has an action.
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_road_notice);
		initViews();
	}

	private NoticeFetcher noticePresenter;

	@Override
	public void onError() {
		loadingDialog.dismiss();
		ToastUtils.show(this,"网络超时");
	}

	private Dialog loadingDialog;

	@Override
	public void onRegionFound(int cityId) {
		// The dialog is shown only once the region is known, which is why onRegionFailure has no
		// dialog to dismiss.
		loadingDialog.show();
		noticePresenter.fetchNotices(cityId);
	}

	private RoadNoticeAdapter commonAdapter, highAdapter, exigenceAdapter, nowAdapter;

	@Override
	public void onSuccess(List<RoadNotice> common, List<RoadNotice> high, List<RoadNotice> exigence, List<RoadNotice> now) {
		loadingDialog.dismiss();
		// An empty list skips its tab and leaves any adapter set on an earlier resume in place; a
		// non-empty one replaces it with a new adapter.
		if (common.size() > 0) {
			commonAdapter = new RoadNoticeAdapter(this,common);
			commonList.setAdapter(commonAdapter);
		}
		if (high.size() > 0) {
			highAdapter = new RoadNoticeAdapter(this,high);
			highList.setAdapter(highAdapter);
		}
		if (exigence.size() > 0) {
			exigenceAdapter = new RoadNoticeAdapter(this,exigence);
			exigenceList.setAdapter(exigenceAdapter);
		}
		if (now.size() > 0) {
			nowAdapter = new RoadNoticeAdapter(this,now);
			nowList.setAdapter(nowAdapter);
		}
	}

	@Override
	public void onRegionFailure() {
		ToastUtils.show(this,"网络超时");
	}

	private AppPreferences userHelper;

	private TrafficPresenter notifyPresenter;

	/**
	 * Running the lookup in onResume rather than onCreate repeats both requests each time the
	 * screen returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		notifyPresenter.lookupRegion("保定");
	}
}
