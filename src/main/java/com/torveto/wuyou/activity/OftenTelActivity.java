/*
 * Lists named phone numbers from two string arrays and opens the dialer with the number of the
 * tapped row.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**
 * 常用电话页面：点击一行拨打该号码
 */
public class OftenTelActivity extends Activity implements AdapterView.OnItemClickListener {

	private String[] telNumbers;

	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ACTION_DIAL only fills the number into the dialer; the user still places the call.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumbers[position])));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_often_tel);
		// The arrays are matched by index: row n shows often_tel_names[n] and dials
		// often_tel_numbers[n], so they must keep the same order and length.
		telNumbers = getResources().getStringArray(R.array.often_tel_numbers);
		ListView telList = (ListView) findViewById(R.id.lv_often_tel);
		telList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.often_tel_names)));
		telList.setOnItemClickListener(this);
	}
}
