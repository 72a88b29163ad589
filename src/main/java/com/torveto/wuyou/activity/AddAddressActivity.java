/*
 * Screen for picking an address to save to the collect list. On creation it starts a one-shot,
 * high-accuracy AMap location fix and keeps the fix's coordinates and parsed address. Clicks then
 * run a POI search within 6000 m of that fix, limited to the current city. With an empty search
 * box, onPoiSearched builds a single collect entry from the first POI. A keyword search lists the
 * raw POIs instead. No search can run until onLocationChanged has stored a fix.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.CollectLocationAdapter;
import com.torveto.wuyou.adapter.PoiAdapter;
import com.torveto.wuyou.api.CollectAddRequest;
import com.torveto.wuyou.model.CollectLocation;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LocationParser;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends Activity implements
		AMapLocationListener, PoiSearch.OnPoiSearchListener {

    private AppPreferences preferences;
    CollectAddRequest presenter;
    private RelativeLayout dataCollectLayout;
    private RelativeLayout backLayout;
    EditText searchEdit;
    private ListView listView;

    // AMapLocation
    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Null until the first successful fix. searchPois refuses to search while it is null or either
     * coordinate is exactly 0.
     */
    private NaviLatLng latLng;
    /**
     * Parsed from the same fix as latLng and stored in each collect entry.
     */
    private String address;
    // Poi
    ArrayList<PoiItem> poiItems;
    private PoiSearch.Query poiQuery;

    //others
    List<CollectLocation> collectList=new ArrayList<CollectLocation>();
    private CollectLocationAdapter collectAdapter;
    private String poiName;
    private CollectLocation collectLocation;

    /**
     * view onClick事件
     */
    public void clickView(View view) {
        // Only the map-tab case uses this intent.
        Intent intent=new Intent();
        switch (view.getId()) {

            case R.id.backRelativeLayout:
                finish();
                break;
            case R.id.rllt_addaddress_tab_location://使用详细定位
                searchEdit.setText("");
                collectList.clear();
                // The box was just cleared, so when the result arrives onPoiSearched takes its
                // empty-box branch and builds a collect entry.
                searchPois(latLng, "");
                break;
            case  R.id.rllt_addaddress_tab_map://选择地图定位
                intent.setClass(AddAddressActivity.this,MainActivity.class);
                intent.putExtra("val",5);
                startActivity(intent);
                break;
            case R.id.iv_addaddress_search://点击搜索
                // The list is cleared before validation, so an empty keyword still drops the
                // earlier entries.
                collectList.clear();
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    ToastUtils.show(getApplicationContext(), "搜索内容不能为空");
                } else {
                    // onPoiSearched reads the box again when the result arrives, so the text at
                    // that moment decides how the result is shown.
                    searchPois(latLng, searchEdit.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

	private void initViews() {
        preferences=new AppPreferences(this);
        presenter=new CollectAddRequest(this);
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		searchEdit=(EditText) findViewById(R.id.et_addaddress_search);
		dataCollectLayout=(RelativeLayout) findViewById(R.id.rllt_adds_data_collect);
		listView=(ListView) findViewById(R.id.lv_list);
//开始定位
		startLocating();
        listView.setOnItemLongClickListener(new AddAddressItemLongClickListener(this));
	}

    //弹出框
    final void  showCollectDialog(final int position){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("确定要添加到收藏夹吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new AddAddressConfirmListener(this,position));
        builder.setNegativeButton("取消", new AddAddressDismissListener(this));
        builder.create().show();
    }

	/**
	 * POI周边搜索
	 */
	private void searchPois(NaviLatLng latLng, String search) {
		// The keyword may be empty. The pipe-separated type list limits results to those
		// categories, and the city comes from preferences.
		poiQuery = new PoiSearch.Query(search, "医疗保健服务|餐饮服务|科教文化服务|金融保险服务|风景名胜|政府机构及社会团体",
                preferences.getCurrentCity());
		// Only the first page of up to 20 results is ever requested.
		poiQuery.setPageSize(20);
		poiQuery.setPageNum(1);

		PoiSearch poiSearch = new PoiSearch(this, poiQuery);
		// 设置周边搜索的中心点以及半径
		if (latLng != null && latLng.getLatitude() != 0 && latLng.getLongitude() != 0) {
			poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
					latLng.getLatitude(), latLng.getLongitude()), 6000));
			poiSearch.setOnPoiSearchListener(this);
			poiSearch.searchPOIAsyn();
		} else {
            ToastUtils.show(this, "定位失败");
		}

	}

	/**
	 * 配置并启动定位
	 */
	private void startLocating() {
		// The client is built on the application context rather than the activity.
		locationClient = new AMapLocationClient(this.getApplicationContext());
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为高精度模式
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		// 设置定位监听
		locationClient.setLocationListener(this);
		// 使用高精度定位方式时，true表示只定位一次
		locationOption.setOnceLocation(true);
		// 需要返回地址信息
		locationOption.setNeedAddress(true);
		// 设置定位间隔,单位毫秒
		locationOption.setInterval(60000);
		// 设置定位参数
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_add_address);
		// initViews looks views up, so it must run after setContentView.
		initViews();
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Error code 0 is a successful fix. On any other code the previous latLng and address stay
		// as they were.
		if (aLocation.getErrorCode() == 0) {
			address = LocationParser.parseAddress(aLocation);
			latLng = new NaviLatLng(aLocation.getLatitude(),
					aLocation.getLongitude());
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem item, int rCode) {
	}

    //POI搜索回调
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// A failed search (code other than 1000) brings no result.
		if (rCode != 1000) {
			return;
		}
		dataCollectLayout.setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
			// An empty search box means a nearby search, so only the first POI, if any, is turned
			// into a single collect entry.
			if (result.getPois().size() > 0) {
				// The name is the POI item's string form. The entry gets id 0 and the device's own
				// coordinates and address, not the POI's position.
				poiName = String.valueOf(result.getPois().get(0));
				collectLocation = new CollectLocation(0, poiName, latLng, address);
				collectList.add(collectLocation);
			}
			collectAdapter = new CollectLocationAdapter(collectList, AddAddressActivity.this);
			listView.setAdapter(collectAdapter);
		} else {
			// Keyword results go straight to a PoiAdapter, and poiItems keeps the same list.
			poiItems = result.getPois();
			PoiAdapter adapter = new PoiAdapter(this, result.getPois());
			listView.setAdapter(adapter);
		}

	}

}
