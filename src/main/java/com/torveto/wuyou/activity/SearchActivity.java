/*
 * Searches map points of interest by keyword with the AMap search service and lists the results.
 * The keyword comes from the typed text, from one of several fixed category buttons, or from an
 * intent extra when the caller asks for an immediate search. Each keyword goes through searchPoi.
 * Its asynchronous result arrives in onPoiSearched, which replaces the list adapter and the items
 * the click listener uses.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.PoiAdapter;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;

/**
 * 搜索
 */
public class SearchActivity extends Activity implements PoiSearch.OnPoiSearchListener {
    /**
     * 搜索输入框
     */
    private EditText searchEdit;
    /**
     * listView
     */
    private ListView resultList;
    /**
     * 返回
     */
    private RelativeLayout backLayout;
    private void initViews() {
        userHelper = new AppPreferences(this);
        // Starts empty so the item click listener has a list before the first search completes.
        poiItems = new ArrayList<>();
        searchEdit = (EditText) findViewById(R.id.et_search_search);
        backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
        resultList = (ListView) findViewById(R.id.lv_seach);
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
        // A sign extra of 1 starts a search at once, with the vel extra as the keyword; any other
        // value, or no extra, waits for a tap.
        if (getIntent().getIntExtra("sign", 0) == 1) {
            searchPoi(getIntent().getStringExtra("vel"));
        }
    }

    private AppPreferences userHelper;

    private void searchPoi(String content) {
        if (!content.equals("") && content != null) {
            // Searches by keyword with an empty category, limited to the city stored in
            // preferences; it asks for one page of up to 50 results, with page numbering starting
            // at 1.
            poiQuery = new PoiSearch.Query(content, "", userHelper.getCurrentCity());
            poiQuery.setPageSize(50);
            poiQuery.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(SearchActivity.this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // The call returns at once; results come back through onPoiSearched because this
            // activity is registered as the listener.
            poiSearch.searchPOIAsyn();
        } else {
            ToastUtils.show(SearchActivity.this, "内容不能为空");
        }
    }

    /**
     * 点击事件转移
     */
    public void clickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.backRelativeLayout:
                finish();
                break;
            case R.id.iv_search_search:
                // The typed text is trimmed and checked here; the fixed category buttons below
                // skip this check because their keywords are constants.
                String selectStr = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(selectStr)) {
                    ToastUtils.show(SearchActivity.this, "内容不能为空");
                } else {
                    searchPoi(selectStr);
                }
                break;
            case R.id.iv_search_mic:
                ToastUtils.show(SearchActivity.this, "语音");
                break;
            case R.id.iv_search_hotel:
                searchPoi("酒店");
                break;
            case R.id.iv_search_food:
                searchPoi("美食");
                break;
            case R.id.iv_search_fallow:
                searchPoi("加油站");
                break;
            case R.id.iv_search_spot:
                searchPoi("景点");
                break;
            case R.id.iv_search_bus:
                searchPoi("公交站");
                break;
            case R.id.iv_search_bank:
                searchPoi("银行");
                break;
            case R.id.iv_search_collect:
                ToastUtils.show(SearchActivity.this, "收藏");
                break;
            case R.id.iv_search_other:
                ToastUtils.show(SearchActivity.this, "其他");
                break;
            default:
                break;
        }
    }

    private PoiSearch.Query poiQuery;
    private double latitude, longitude;
    double extraLatitude, extraLongitude;
    int selectValue = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_search);
        // Missing coordinate extras default to 0, and a missing selectVal also gives 0, replacing
        // the field's starting value of -1.
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lng", 0);
        selectValue = getIntent().getIntExtra("selectVal", 0);
        initViews();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    ArrayList<PoiItem> poiItems;

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A failed search (rCode other than 1000) brings no result; the list held here backs the
        // item click listener.
        if (rCode != 1000) {
            return;
        }
        // The list is replaced rather than appended to, so each search shows only its own page of
        // results.
        poiItems = poiResult.getPois();
        PoiAdapter adapter = new PoiAdapter(this, poiResult.getPois());
        resultList.setAdapter(adapter);
    }
}
