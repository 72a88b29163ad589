/*
 * Edits one name. The screen opens with the "name" extra in the text box. On confirm it returns
 * the trimmed text to the caller with result code 4 under the same "name" key, unless the text is
 * unchanged.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

public class ModifyRealNameActivity extends Activity implements View.OnClickListener {

	private RelativeLayout backLayout;
	private TextView confirmText;
	private EditText nameEditText;
	
	private void initViews() {

		nameEditText = (EditText) findViewById(R.id.modify_name_et);
		// A missing extra gives null, and TextView shows null as an empty box.
		nameEditText.setText(getIntent().getStringExtra("name"));
		
		confirmText = (TextView) findViewById(R.id.modify_name_tv);
		confirmText.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.rllt_name_r_back);
		backLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rllt_name_r_back:

			this.finish();

			break;

		case R.id.modify_name_tv:
			
			// Trimming happens before the comparison. So "abc " against an original "abc" counts
			// as unchanged and finishes without setting a result, which the caller receives as
			// RESULT_CANCELED.
			if (nameEditText.getText().toString().trim().equals(getIntent().getStringExtra("name"))) {
				
				finish();
				
			} else {
				
				// Reuses the launching intent, so the reply also carries whatever other extras it
				// came with; only "name" is overwritten.
				Intent intent = getIntent();
				intent.putExtra("name", nameEditText.getText().toString().trim());
				setResult(4 ,intent);
				
				finish();
				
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
		setContentView(R.layout.activity_modify_real_name);
		initViews();
	}

}
