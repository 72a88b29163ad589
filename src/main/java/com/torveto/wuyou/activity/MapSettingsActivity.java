package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.NaviConstants;

/**
 * Settings screen with five on/off toggles. Only the first one is backed by shared state
 * (NaviConstants.trafficEnabled); the other four live in fields and reset each time the screen is created.
 */
public class MapSettingsActivity extends Activity implements View.OnClickListener {

	private ImageView toggleImage1 , toggleImage2 , toggleImage3 , toggleImage4 , toggleImage5 ;
	private RelativeLayout backLayout ;
	/**
	 * extraFlag is never read here; toggles 2 to 5 start off on every launch because nothing
	 * restores these fields.
	 */
	private boolean extraFlag = false , state2 = false , state3 = false , state4 = false , state5 = false ;
	
	private void initViews() {
		
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		toggleImage1 = (ImageView) findViewById(R.id.imageView1);
		toggleImage1.setOnClickListener(this);
		toggleImage2 = (ImageView) findViewById(R.id.imageView2);
		toggleImage2.setOnClickListener(this);
		toggleImage3 = (ImageView) findViewById(R.id.imageView3);
		toggleImage3.setOnClickListener(this);
		toggleImage4 = (ImageView) findViewById(R.id.imageView4);
		toggleImage4.setOnClickListener(this);
		toggleImage5 = (ImageView) findViewById(R.id.imageView5);
		toggleImage5.setOnClickListener(this);
		
		// Only toggle 1 gets its initial picture from stored state; toggles 2 to 5 keep whatever
		// background the layout gives them.
		if (NaviConstants.trafficEnabled)
			toggleImage1.setBackgroundResource(R.drawable.on);
		else
			toggleImage1.setBackgroundResource(R.drawable.off);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout: 
			
			finish();
			
			break;
			
		case R.id.imageView1:
			
			// Flips the shared flag and its picture together, so every other reader of
			// NaviConstants.trafficEnabled sees the change at once.
			if (NaviConstants.trafficEnabled) {
				
				toggleImage1.setBackgroundResource(R.drawable.off);
				NaviConstants.trafficEnabled = false ;
				
			} else {
				
				toggleImage1.setBackgroundResource(R.drawable.on);
				NaviConstants.trafficEnabled = true ;
				
			}
			
			break;
			
		case R.id.imageView2:
			
			// Toggles 2 to 5 follow the same pattern, but their state lives only in this activity
			// instance.
			if (state2) {
				
				toggleImage2.setBackgroundResource(R.drawable.off);
				state2= false ;
				
			} else {
				
				toggleImage2.setBackgroundResource(R.drawable.on);
				state2 = true ;
				
			}
			
			break;
			
		case R.id.imageView3:
			
			if (state3) {
				
				toggleImage3.setBackgroundResource(R.drawable.off);
				state3= false ;
				
			} else {
				
				toggleImage3.setBackgroundResource(R.drawable.on);
				state3 = true ;
				
			}
			
			break;
			
		case R.id.imageView4:
			
			if (state4) {
				
				toggleImage4.setBackgroundResource(R.drawable.off);
				state4= false ;
				
			} else {
				
				toggleImage4.setBackgroundResource(R.drawable.on);
				state4 = true ;
				
			}
			
			break;
			
		case R.id.imageView5:
			
			if (state5) {
				
				toggleImage5.setBackgroundResource(R.drawable.off);
				state5 = false ;
				
			} else {
				
				toggleImage5.setBackgroundResource(R.drawable.on);
				state5 = true ;
				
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
		
		setContentView(R.layout.activity_map_settings);
		initViews();
	}
	

}
