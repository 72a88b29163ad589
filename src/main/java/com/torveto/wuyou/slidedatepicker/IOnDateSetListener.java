package com.torveto.wuyou.slidedatepicker;

/**
 * Receives the picked date as numbers; month counts from 1.
 */
public interface IOnDateSetListener {
	/**
	 * Month runs 1 to 12, unlike Calendar's 0-based months, so March arrives as 3.
	 */
	void onDateSet(int year, int month, int day);
}
