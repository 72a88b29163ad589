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

	private ImageView trafficToggle , satelliteToggle , nightToggle , scaleToggle , compassToggle ;
	private RelativeLayout backLayout ;
	/**
	 * extraFlag is never read here; the satellite, night, scale and compass toggles start off on
	 * every launch because nothing restores these fields.
	 */
	private boolean extraFlag = false , satelliteOn = false , nightOn = false , scaleOn = false , compassOn = false ;
	
	private void initViews() {
		
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		trafficToggle = (ImageView) findViewById(R.id.imageView1);
		trafficToggle.setOnClickListener(this);
		satelliteToggle = (ImageView) findViewById(R.id.imageView2);
		satelliteToggle.setOnClickListener(this);
		nightToggle = (ImageView) findViewById(R.id.imageView3);
		nightToggle.setOnClickListener(this);
		scaleToggle = (ImageView) findViewById(R.id.imageView4);
		scaleToggle.setOnClickListener(this);
		compassToggle = (ImageView) findViewById(R.id.imageView5);
		compassToggle.setOnClickListener(this);
		
		// Only the traffic toggle gets its initial picture from stored state; the others keep
		// whatever background the layout gives them.
		if (NaviConstants.trafficEnabled)
			trafficToggle.setBackgroundResource(R.drawable.on);
		else
			trafficToggle.setBackgroundResource(R.drawable.off);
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
				
				trafficToggle.setBackgroundResource(R.drawable.off);
				NaviConstants.trafficEnabled = false ;
				
			} else {
				
				trafficToggle.setBackgroundResource(R.drawable.on);
				NaviConstants.trafficEnabled = true ;
				
			}
			
			break;
			
		case R.id.imageView2:
			
			// The other toggles follow the same pattern, but their state lives only in this activity
			// instance.
			if (satelliteOn) {
				
				satelliteToggle.setBackgroundResource(R.drawable.off);
				satelliteOn= false ;
				
			} else {
				
				satelliteToggle.setBackgroundResource(R.drawable.on);
				satelliteOn = true ;
				
			}
			
			break;
			
		case R.id.imageView3:
			
			if (nightOn) {
				
				nightToggle.setBackgroundResource(R.drawable.off);
				nightOn= false ;
				
			} else {
				
				nightToggle.setBackgroundResource(R.drawable.on);
				nightOn = true ;
				
			}
			
			break;
			
		case R.id.imageView4:
			
			if (scaleOn) {
				
				scaleToggle.setBackgroundResource(R.drawable.off);
				scaleOn= false ;
				
			} else {
				
				scaleToggle.setBackgroundResource(R.drawable.on);
				scaleOn = true ;
				
			}
			
			break;
			
		case R.id.imageView5:
			
			if (compassOn) {
				
				compassToggle.setBackgroundResource(R.drawable.off);
				compassOn = false ;
				
			} else {
				
				compassToggle.setBackgroundResource(R.drawable.on);
				compassOn = true ;
				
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
