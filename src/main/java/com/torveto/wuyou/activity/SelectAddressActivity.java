/*
 * Lets the user choose a navigation point and reports to the caller, through the result code, how
 * it was chosen. A keyword search around the coordinates passed in the intent fills the list, and
 * tapping a row stores that point and its title in the shared static NaviConstants fields before
 * returning 2. The current-location row returns 3 at once. The favourites row opens
 * CollectActivity (request 1) and the map row opens MainActivity (request 2); onActivityResult
 * turns their return into result 2 or 4 and closes this screen.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.PoiAdapter;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;

public class SelectAddressActivity extends Activity implements
		OnPoiSearchListener {

	/**
	 * Holds the most recent search query; each search replaces it.
	 */
	private PoiSearch.Query query;
	private ListView listView;
	private EditText searchEdit;
	private ImageView searchIcon;
	private RelativeLayout backLayout, collectLayout, locationLayout,
			mapLayout;
	private AppPreferences userSession;
	/**
	 * Read once from the "lat" and "lng" extras, with 0 when an extra is missing; searchPoi treats
	 * either value being exactly 0 as having no location.
	 */
	private double longitude, latitude;
	/**
	 * Taken from the "val" extra and passed on unchanged to MainActivity when the user picks on
	 * the map.
	 */
	private int selectValue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_select_address);
		latitude = getIntent().getDoubleExtra("lat", 0);
		longitude = getIntent().getDoubleExtra("lng", 0);
		initViews();
	}
	
	private void initViews() {
		userSession = new AppPreferences(this);
		selectValue = getIntent().getIntExtra("val", 0);
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		searchIcon = (ImageView) findViewById(R.id.iv_selectaddre_search);
		collectLayout = (RelativeLayout) findViewById(R.id.rllt_selectaddre_collect);
		locationLayout = (RelativeLayout) findViewById(R.id.rllt_selectaddre_location);
		mapLayout = (RelativeLayout) findViewById(R.id.rllt_selectaddre_map);
		searchEdit = (EditText) findViewById(R.id.et_selectaddre_search);
		listView = (ListView) findViewById(R.id.lv_select);
		// A found place is handed back as a picked way point, like a favourite (result 2).
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's items are the PoiItem objects from the last search, so the cast
				// and getLatLonPoint rely on PoiAdapter returning them from getItemAtPosition.
				PoiItem poi = (PoiItem) parent.getItemAtPosition(position);
				NaviConstants.wayPoint = new NaviLatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
				NaviConstants.wayName = poi.getTitle();
				setResult(2);
				finish();
			}
		});
	}
	
	/**
	 * Builds a query for page 1 with up to 30 results, no type filter and the fixed city 保定, and
	 * limits it to a circle of 6000 metres around the passed coordinates. The listener is attached
	 * only when a search is really started. If, for example, the longitude extra was absent, no
	 * request is sent and only the location-failed toast appears.
	 */
	private void searchPoi(String keyword) {
		if (!keyword.equals("") && keyword != null) {
			query = new PoiSearch.Query(keyword, "", "保定");
			query.setPageSize(30);
			query.setPageNum(1);
			PoiSearch poiSearch = new PoiSearch(this, query);
			if (latitude != 0 && longitude != 0) {
				poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
						latitude, longitude), 6000));
				poiSearch.setOnPoiSearchListener(this);
				poiSearch.searchPOIAsyn();
			} else {
				ToastUtils.show(this, "定位失败");
			}
		} else {
			ToastUtils.show(this, "内容不能为空");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Handles clicks by view id; the Intent is created up front but is used only by the favourites
	 * and map branches.
	 */
	public void clickView(android.view.View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.backRelativeLayout:
				finish();
				break;
			case R.id.iv_selectaddre_search:
				// The trimmed text is checked here, so input made only of spaces is refused before
				// searchPoi runs.
				String content = searchEdit.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					ToastUtils.show(this, "内容不能为空");
				} else {
					searchPoi(content);
				}
				break;
			// Finishes with result 3 and stores nothing in NaviConstants; the caller must handle
			// this code itself.
			case R.id.rllt_selectaddre_location:
				setResult(3);
				finish();
				break;
			// Without a login, LoginActivity is started without a request code, so nothing comes
			// back here and this screen stays open.
			case R.id.rllt_selectaddre_collect:
				if (userSession.isLoggedIn()) {
					intent.setClass(this, CollectActivity.class);
					intent.putExtra("val", 1);
					startActivityForResult(intent, 1);
				} else {
					intent.setClass(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.rllt_selectaddre_map:
				intent.setClass(this, MainActivity.class);
				intent.putExtra("val", selectValue);
				startActivityForResult(intent, 2);
				break;
		}
	}
	
	/**
	 * Only the request code is checked, so the result is 2 or 4 whatever the child activity
	 * returned, even when the user simply backed out of it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			setResult(2);
			finish();
		} else if (requestCode == 2) {
			setResult(4);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onPoiItemSearched(PoiItem item, int rCode) {

	}
	
	/**
	 * Runs as the AMap callback for searchPOIAsyn.
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// A failed search (code other than 1000) brings no result.
		if (rCode != 1000) {
			return;
		}
		// A new adapter replaces the earlier list on each successful search, so only the latest
		// results are shown.
		PoiAdapter adapter = new PoiAdapter(this, result.getPois());
		listView.setAdapter(adapter);
	}
	
}
