package com.torveto.wuyou.slidedatepicker;

import java.util.Date;

/**
 * Receives the picked date as a Date, or the cancel.
 */
public abstract class DatePickListener {

	/**
	 * The date is the picked day at 00:00:00.000 in the default time zone.
	 */
	public abstract void onDateSet(Date date);

	public abstract void onCancel();
}
