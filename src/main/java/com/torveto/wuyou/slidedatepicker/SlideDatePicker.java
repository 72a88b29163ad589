/*
 * Wraps the platform DatePickerDialog in a support DialogFragment, opened on the initial date.
 * When a date is chosen, it calls whichever of the numeric and the Date listener are set, the
 * numeric one first. Cancelling reaches only the Date listener. show needs the FragmentManager
 * passed at construction.
 */
package com.torveto.wuyou.slidedatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The date picker made by DatePickerBuilder; tells the chosen date to both kinds of listener.
 */
public class SlideDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private FragmentManager fragmentManager;
	private Date initialDate;
	IOnDateSetListener dateSetListener;
	DatePickListener pickListener;

	/**
	 * The no-argument constructor leaves every field null. A picker re-created this way has no
	 * listeners and opens on today.
	 */
	public SlideDatePicker() {
	}

	SlideDatePicker(FragmentManager fragmentManager, Date initialDate,
			IOnDateSetListener dateSetListener, DatePickListener pickListener) {
		this.fragmentManager = fragmentManager;
		this.initialDate = initialDate;
		this.dateSetListener = dateSetListener;
		this.pickListener = pickListener;
	}

	public void show() {
		show(fragmentManager, "SlideDatePicker");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar calendar = Calendar.getInstance();
		if (initialDate != null) {
			calendar.setTime(initialDate);
		}
		return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		if (dateSetListener != null) {
			// DatePicker months count from 0, so January arrives as 0 and is passed on as 1.
			dateSetListener.onDateSet(year, month + 1, day);
		}
		if (pickListener != null) {
			Calendar calendar = Calendar.getInstance();
			// clear() zeroes the time fields, so the Date is midnight of the chosen day in the
			// default time zone rather than carrying the current time of day.
			calendar.clear();
			calendar.set(year, month, day);
			pickListener.onDateSet(calendar.getTime());
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// super.onCancel runs first so the fragment's own cancel handling is kept.
		super.onCancel(dialog);
		if (pickListener != null) {
			pickListener.onCancel();
		}
	}
}
