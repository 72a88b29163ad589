/*
 * Paints a seven-column grid and maps taps back onto it. A header row of week-day names sits above
 * up to six rows of day numbers. The month field always holds day 1 of the month shown.
 * previousMonth and nextMonth shift it and call invalidate, so onDraw repaints with the new month.
 * onDraw places day numbers and onTouchEvent turns a tap back into a day number, and both go
 * through firstColumn, cellWidth and cellHeight. Changing the grid geometry in one place therefore
 * changes drawing and hit-testing together.
 */
package com.torveto.wuyou.customWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * A month grid, Sunday first, starting at the current month. Tapping a day tells the listener its
 * date; previousMonth and nextMonth step the month shown and return it as "yyyy-M".
 */
public class CalendarView extends View {

	private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

	/** First day of the month shown. */
	private Calendar month = Calendar.getInstance();
	/**
	 * Set once when the view is built and afterwards only read, to decide which day is drawn in
	 * red.
	 */
	private Calendar today = Calendar.getInstance();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private DatePickCallback listener;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Pinning day 1 makes DAY_OF_WEEK in firstColumn give the column of the month's first day,
		// and it keeps add(MONTH) from clamping the day.
		month.set(Calendar.DAY_OF_MONTH, 1);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public String getYearAndmonth() {
		return month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1);
	}

	public String previousMonth() {
		month.add(Calendar.MONTH, -1);
		invalidate();
		return getYearAndmonth();
	}

	public String nextMonth() {
		month.add(Calendar.MONTH, 1);
		invalidate();
		return getYearAndmonth();
	}

	public void setOnItemClickListener(DatePickCallback listener) {
		this.listener = listener;
	}

	/** Column of the month's first day, 0 for Sunday. */
	private int firstColumn() {
		// Calendar.SUNDAY is 1, so a month whose first day is a Wednesday (DAY_OF_WEEK 4) starts
		// in column 3.
		return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	private float cellWidth() {
		return getWidth() / 7f;
	}

	/** One row of week-day names, then up to six rows of days. */
	private float cellHeight() {
		return getHeight() / 7f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = cellWidth();
		float height = cellHeight();
		// Text is a third of the row height, and each baseline sits at 0.6 of its cell's height.
		paint.setTextSize(height / 3);
		paint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEK_DAYS[i], width * i + width / 2, height * 0.6f, paint);
		}
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		boolean thisMonth = month.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& month.get(Calendar.MONTH) == today.get(Calendar.MONTH);
		for (int day = 1; day <= days; day++) {
			// Cells are counted from the first day row. If the month starts in column 3, day 10 is
			// cell 12, drawn in column 12 % 7 = 5 of day row 12 / 7 = 1, which is grid row 2 once
			// the header row is added.
			int cell = firstColumn() + day - 1;
			boolean isToday = thisMonth && day == today.get(Calendar.DAY_OF_MONTH);
			paint.setColor(isToday ? Color.RED : Color.BLACK);
			canvas.drawText(String.valueOf(day), width * (cell % 7) + width / 2,
					height * (cell / 7 + 1) + height * 0.6f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming ACTION_DOWN is what lets the view receive the ACTION_UP that follows it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			// Inverts the drawing layout: the row loses one for the header, and the column is
			// capped at 6 for a touch on the right edge.
			int row = (int) (event.getY() / cellHeight()) - 1;
			int column = Math.min(6, (int) (event.getX() / cellWidth()));
			// With the first day in column 3, a tap in day row 1, column 5 gives 7 + 5 - 3 + 1 =
			// 10.
			int day = row * 7 + column - firstColumn() + 1;
			// Taps on the header row or on the blank cells before day 1 or after the last day
			// produce no callback.
			if (row >= 0 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				// The clone is changed so the month being shown keeps day 1.
				Calendar picked = (Calendar) month.clone();
				picked.set(Calendar.DAY_OF_MONTH, day);
				listener.onDateSet(picked.getTime());
			}
		}
		// Every action other than ACTION_DOWN, including a handled ACTION_UP, still goes to View's
		// default handling.
		return super.onTouchEvent(event);
	}
}
