/*
 * Shows a month calendar for signing in, with a header giving the year and month. Taps on days go
 * to SignDatePickListener, and the left and right controls move the calendar by one month and
 * rewrite the header.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.CalendarView;
import com.torveto.wuyou.util.AppManager;

import java.text.SimpleDateFormat;

/**
 * 签到
 *
 */
public class SignActivity extends Activity {
	
	private CalendarView calendar;
	private RelativeLayout backLayout;
	private TextView calendarTitle;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(SignActivity.this);
		setContentView(R.layout.activity_sign);
		initViews();
	}
	
	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		calendar = (CalendarView) findViewById(R.id.calendar);
		calendarTitle = (TextView) findViewById(R.id.calendarCenter);
		// Assumes getYearAndmonth returns the year and month joined by '-', so a value of the form
		// yyyy-MM becomes yyyy年MM月.
		String[] yearAndMonth = calendar.getYearAndmonth().split("-");
		calendar.setOnItemClickListener(new SignDatePickListener(SignActivity.this));
		calendarTitle.setText(yearAndMonth[0] + "年" + yearAndMonth[1] + "月");
	}
	
	public void clickView(android.view.View view) {
		switch (view.getId()) {
			case R.id.backRelativeLayout:
				finish();
				break;
			// previousMonth both moves the calendar and returns the new year-month string used for
			// the header.
			case R.id.calendarLeft:
				String[] previousYearMonth = calendar.previousMonth().split("-");
				calendarTitle.setText(previousYearMonth[0] + "年" + previousYearMonth[1] + "月");
				break;
			// nextMonth works the same way in the other direction.
			case R.id.calendarRight:
				String[] nextYearMonth = calendar.nextMonth().split("-");
				calendarTitle.setText(nextYearMonth[0] + "年" + nextYearMonth[1] + "月");
				break;
		}
	}
}
