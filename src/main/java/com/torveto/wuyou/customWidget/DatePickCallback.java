/*
 * Receives the Date a picker produces, as CalendarView does on a tap.
 */
package com.torveto.wuyou.customWidget;

import java.util.Date;

public interface DatePickCallback {
	void onDateSet(Date date);
}
