/*
 * Runs a two-tab feedback screen: the left tab holds a form that submits advice, and the right tab
 * lists advice already sent by the stored user. initViews wires every click to onClick and
 * registers this activity as the list request's callback, so the result of requestAdvices comes
 * back through onAdvisesLoaded or onNetworkTimeout. Switching tabs recolors the two labels and
 * swaps which content layout is visible. Each time the right tab is chosen a fresh request is
 * sent, and both requests take the user id from AppPreferences.getUserInfo.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.AdviseAdapter;
import com.torveto.wuyou.api.AdviceApi;
import com.torveto.wuyou.api.AdviceListApi;
import com.torveto.wuyou.listener.AdviseCallback;
import com.torveto.wuyou.model.AdviseMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

import java.util.List;

public class FeedBackActivity extends Activity
		implements View.OnClickListener, AdviseCallback
{
	private RelativeLayout backLayout, leftTabLayout, rightTabLayout;
	
	private TextView leftTextView, rightTextView, emptyTextView;
	
	private RelativeLayout leftContentLayout, rightContentLayout, noIdeaLayout;
	
	private EditText titleEdit, nameEdit, contentEdit, phoneEdit;
	
	private Button sendButton, cleanButton;
	
	private ListView adviseListView;
	
	private AdviceApi adviceApi;
	
	private AdviceListApi adviceListApi;
	
	private AdviseAdapter adviseAdapter;
	
	private void initViews()
	{
		backLayout = (RelativeLayout) this.findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		leftTabLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		leftTabLayout.setOnClickListener(this);
		rightTabLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
		rightTabLayout.setOnClickListener(this);
		leftTextView = (TextView) findViewById(R.id.leftTextView);
		rightTextView = (TextView) findViewById(R.id.rightTextView);
		emptyTextView = (TextView) findViewById(R.id.tv_kongbai);
		
		leftContentLayout = (RelativeLayout) findViewById(R.id.leftRelativeLayout);
		rightContentLayout = (RelativeLayout) findViewById(R.id.rightRelativeLayout);
		noIdeaLayout = (RelativeLayout) findViewById(R.id.noIdeaRelativeLayout);
		
		titleEdit = (EditText) findViewById(R.id.editText2);
		nameEdit = (EditText) findViewById(R.id.editText3);
		contentEdit = (EditText) findViewById(R.id.editText4);
		phoneEdit = (EditText) findViewById(R.id.editText5);
		
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		cleanButton = (Button) findViewById(R.id.btn_clean);
		cleanButton.setOnClickListener(this);
		
		adviseListView = (ListView) findViewById(R.id.lv_list);
		
		adviceApi = new AdviceApi(this);
		adviceListApi = new AdviceListApi(this);
		// Links list results back to onAdvisesLoaded and onNetworkTimeout; the submit API is given
		// no callback in this class.
		adviceListApi.callback = this;
	}

	@Override
	public void onNetworkTimeout()
	{
		ToastUtils.show(getApplicationContext(), "网络超时");
	}

	/**
	 * Shows the list when at least one item arrives and the empty-state text otherwise. A new
	 * adapter is built on every non-empty load, so a repeat request replaces the whole list.
	 * advises must not be null, since size() is called on it straight away.
	 */
	@Override
	public void onAdvisesLoaded(List<AdviseMdl> advises)
	{
	    int size = advises.size();
	    if(size > 0)
	    {
	        emptyTextView.setVisibility(View.GONE);
	        adviseListView.setVisibility(View.VISIBLE);
	        adviseAdapter = new AdviseAdapter(this, advises);
	        adviseListView.setAdapter(adviseAdapter);
	    }
	    else
	    {
	        // An empty result hides the list but leaves any earlier adapter attached to it.
	        emptyTextView.setVisibility(View.VISIBLE);
            adviseListView.setVisibility(View.GONE);  
	    }
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.backRelativeLayout:
			finish();
			break;
		
		case R.id.btn_send:
			// The title is neither checked nor sent; only the name, content and phone must be
			// non-blank after trimming.
			if(TextUtils.isEmpty(nameEdit.getText().toString().trim())
			|| TextUtils.isEmpty(contentEdit.getText().toString().trim())
			|| TextUtils.isEmpty(phoneEdit.getText().toString().trim()))
			{
				// Nothing is sent while any of the three required fields is blank.
				ToastUtils.show(getApplicationContext(), "请填写完整");
			}
			else
			{
				// The phone goes before the content, in the order submitAdvice takes them.
				adviceApi.submitAdvice(AppPreferences.getUserInfo(this).getUser_id(),
						nameEdit.getText().toString().trim(),
						phoneEdit.getText().toString().trim(),
						contentEdit.getText().toString().trim()
						);
			}
			break;
		
		case R.id.btn_clean:
			// Clears the title too, although sending ignores it.
			titleEdit.setText("");
			nameEdit.setText("");
			contentEdit.setText("");
			phoneEdit.setText("");
			break;
		
		case R.id.relativeLayout1:
			// The selected tab's label turns white and the other grey; the right-tab branch
			// mirrors the same pair of colors.
			leftTextView.setTextColor(Color.parseColor("#ffffff"));
			rightTextView.setTextColor(Color.parseColor("#666666"));
			leftContentLayout.setVisibility(View.VISIBLE);
			rightContentLayout.setVisibility(View.GONE);
			break;
		
		case R.id.relativeLayout2:
			rightTextView.setTextColor(Color.parseColor("#ffffff"));
			leftTextView.setTextColor(Color.parseColor("#666666"));
			rightContentLayout.setVisibility(View.VISIBLE);
			leftContentLayout.setVisibility(View.GONE);
			
			// Requested on every selection of the right tab, not once, so returning to this tab
			// reloads the list.
			adviceListApi.requestAdvices(AppPreferences.getUserInfo(this).getUser_id());
			
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_feedback);
		initViews();
	}
	
	/**
	 * Adds nothing beyond the platform's own resume handling.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
